/*
 * Loads a fixed lyrics page into the layout's WebView on creation. On Back, it starts MainActivity
 * and then finishes itself, so the main screen reappears.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the lyrics page. MainActivity finishes itself to open this screen, so Back starts it again.
 */
public class ReadLyricsActivity extends Activity {

    final String lyricsurl = "http://padstudio.example/lyrics.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_lyrics);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(lyricsurl);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen. Starting MainActivity afterwards is what
        // keeps the user inside the app.
        super.onBackPressed();
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
