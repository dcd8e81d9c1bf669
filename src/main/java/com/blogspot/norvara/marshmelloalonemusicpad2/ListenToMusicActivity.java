/*
 * Loads a fixed web page into the layout's WebView when the screen is created. On Back, it starts
 * MainActivity again and finishes itself, so the user returns to the main screen.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the music page. MainActivity finishes itself to open this screen, so Back starts it again.
 */
public class ListenToMusicActivity extends Activity {

    final String musicurl = "http://padstudio.example/music.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_to_music);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(musicurl);
    }

    @Override
    public void onBackPressed() {
        // The default Back handling already finishes this activity. The start that follows is what
        // brings the user back to the main screen.
        super.onBackPressed();
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
