/*
 * Robolectric tests for Pad1, whose pads play on touch down and add 7 to the stored balance per
 * press (14 → 21 → 28). SoundPool pads start a sound and swap the pad's background. Lifting mo2
 * stops its long stream, which a custom SoundPool shadow records in a static list. MediaPlayer
 * pads loop while held and are released on lift or on Back. Further tests cover the Video link
 * with and without an ad and the return to MainActivity.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.counter;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.store;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Installs the recording shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pad1ActivityTest.StopRecordingSoundPool.class)
public class Pad1ActivityTest {
    static final String VIDEO = "https://www.youtube.com/watch?v=vv_TKzrTYag";
    Pad1Activity activity;

    @Before
    public void open() {
        // Gives every data source a 1000 ms duration and zero preparation delay, so the pads'
        // players can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Stored before the build because the screen reads the balance while it is created.
        store("gameData", "key", 14);
        activity = Robolectric.buildActivity(Pad1Activity.class).setup().get();
    }

    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Returns the drawable resource the background was inflated from, so it can be compared with
     * R.drawable ids.
     */
    int background(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Records the streams that the pads stop, which the platform's SoundPool keeps to itself. */
    @Implements(SoundPool.class)
    public static class StopRecordingSoundPool extends ShadowSoundPool {
        /**
         * Static, so it survives across instances and tests. Tests clear it before asserting.
         */
        static final List<Integer> stopped = new ArrayList<>();

        /**
         * Replaces stop entirely: the stream id is recorded and nothing else happens.
         */
        @Implementation
        protected void stop(int streamID) {
            stopped.add(streamID);
        }
    }

    @Test
    public void openingShowsStoredBalance() {
        assertEquals("Mello's:  14", counter(activity));
    }

    @Test
    public void soundPoolPadsPlayWhilePressedAndCount() {
        touch(activity.findViewById(R.id.mo2), MotionEvent.ACTION_DOWN);
        assertTrue(shadowOf(activity.mySound).wasResourcePlayed(R.raw.mo2));
        assertEquals(R.drawable.mello12, background(R.id.mo2));
        // One press adds 7: 14 + 7 = 21, and a second pad gives 28.
        assertEquals(21, stored("gameData", "key"));
        assertEquals("Mello's:  21", counter(activity));
        touch(activity.findViewById(R.id.mon5), MotionEvent.ACTION_DOWN);
        // The mon5 pad plays the raw resource mon53, not one named after the pad.
        assertTrue(shadowOf(activity.mySound).wasResourcePlayed(R.raw.mon53));
        assertEquals(28, stored("gameData", "key"));

        StopRecordingSoundPool.stopped.clear();
        touch(activity.findViewById(R.id.mo2), MotionEvent.ACTION_UP);
        // Lifting mo2 stops exactly its long stream id. Lifting mon5 stops nothing, leaving the
        // list unchanged, though its background still resets.
        assertEquals(List.of(activity.mo2longid), StopRecordingSoundPool.stopped);
        assertEquals(R.drawable.mello1, background(R.id.mo2));
        touch(activity.findViewById(R.id.mon5), MotionEvent.ACTION_UP);
        assertEquals(List.of(activity.mo2longid), StopRecordingSoundPool.stopped);
        assertEquals(R.drawable.mello1, background(R.id.mon5));
    }

    @Test
    public void mediaPlayerPadsLoopWhileHeldAndReleaseOnLift() {
        for (int id : new int[] {R.id.mo1, R.id.mo15}) {
            touch(activity.findViewById(id), MotionEvent.ACTION_DOWN);
        }
        for (android.media.MediaPlayer player : new android.media.MediaPlayer[] {activity.mo1media, activity.mo15media}) {
            assertTrue(player.isLooping());
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        }
        // Two held pads add 7 each: 14 + 14 = 28.
        assertEquals(28, stored("gameData", "key"));
        touch(activity.findViewById(R.id.mo1), MotionEvent.ACTION_UP);
        // Lifting releases only that pad's player, while the other one keeps playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mo1media).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mo15media).getState());
        assertEquals(R.drawable.mello1, background(R.id.mo1));
    }

    @Test
    public void videoLinkOpensThroughTheAdAndWithoutIt() {
        // With no ad loaded, the Video button opens the video and finishes the screen, and sbindex
        // stays 0.
        MainActivityTest.withText(activity.findViewById(android.R.id.content), "Video").performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIDEO, video.getDataString());
        assertTrue(activity.isFinishing());
        assertEquals(0, activity.sbindex);

        activity = Robolectric.buildActivity(Pad1Activity.class).setup().get();
        // A fresh, never-loaded ad replaces the screen's own. sb accepts a null view; it opens the
        // video but leaves this screen running.
        activity.mInterstitialAd = new InterstitialAd(activity);
        activity.sb(null);
        assertEquals(VIDEO, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.sbindex);
    }

    @Test
    public void backReleasesPlayersAndReturnsToMain() {
        // A held MediaPlayer pad is released by Back, not just by lifting.
        touch(activity.findViewById(R.id.mo15), MotionEvent.ACTION_DOWN);
        activity.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mo15media).getState());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(Pad1Activity.class).setup().get();
        // With a fresh, unloaded ad, Back still returns to MainActivity and finishes.
        activity.mInterstitialAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
