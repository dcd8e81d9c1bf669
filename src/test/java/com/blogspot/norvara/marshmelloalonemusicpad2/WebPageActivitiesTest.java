/*
 * Robolectric tests that each web-page activity loads its own fixed URL into the webView, and that
 * pressing back starts MainActivity and finishes the activity.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivitiesTest {

    /**
     * The URL is checked before the back press, since pressing back is expected to start
     * MainActivity and finish the activity.
     */
    static void showsPageAndGoesBackToMain(Activity activity, String url) {
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listenToMusicShowsTheMusicPage() {
        // setup() runs the activity through create, start and resume, so any page load done there
        // has happened before the check.
        showsPageAndGoesBackToMain(Robolectric.buildActivity(ListenToMusicActivity.class).setup().get(),
                "http://padstudio.example/music.html");
    }

    @Test
    public void readLyricsShowsTheLyricsPage() {
        showsPageAndGoesBackToMain(Robolectric.buildActivity(ReadLyricsActivity.class).setup().get(),
                "http://padstudio.example/lyrics.html");
    }
}
