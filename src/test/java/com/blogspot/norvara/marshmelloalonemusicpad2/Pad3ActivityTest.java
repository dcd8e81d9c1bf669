/*
 * Robolectric tests for Pad3, which follows Pad2's loading flow with 15 streams and an "Animals:"
 * counter. Because the players are private, `states` reads them by reflection in pad order. The
 * tests check that loading stays off the main thread, that a failing stream is only logged with no
 * toast while the pads still appear, and that a pad animates for 7 seconds. They also check that
 * the ad follows the pads and that Back releases all players and closes the ad.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.counter;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.idleFor;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Pad3ActivityTest {
    Pad3Activity activity;

    @Before
    public void sounds() {
        // Reuses Pad2's provider, main-thread flag and starting balance of 14.
        Pad2ActivityTest.playableSounds();
    }

    void create() {
        activity = Robolectric.buildActivity(Pad3Activity.class).setup().get();
    }

    /** The fifteen players that the pads play; the screen keeps them private. */
    List<State> states() throws Exception {
        List<State> states = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            // Fields mpkim1…mpkim14 fill indices 0–13, and mpmkim1 is placed last at index 14.
            // setAccessible is needed because the fields are private.
            Field field = Pad3Activity.class.getDeclaredField(i == 15 ? "mpmkim1" : "mpkim" + i);
            field.setAccessible(true);
            states.add(shadowOf((MediaPlayer) field.get(activity)).getState());
        }
        return states;
    }

    @Test
    public void padsShowOnceTheSoundsAreLoaded() throws Exception {
        create();
        assertEquals("Animals:  14", counter(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ltv).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
        Pad2ActivityTest.loadSounds(activity);
        assertFalse(Pad2ActivityTest.fetchedOnMainThread);
        // All 15 players must reach PREPARED before the pads replace the loading view.
        assertEquals(Collections.nCopies(15, State.PREPARED), states());
        assertEquals(View.GONE, activity.findViewById(R.id.ltv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
    }

    @Test
    public void aStreamThatFailsIsOnlyLogged() throws Exception {
        // The failing address is the seventh stream, so index 6 stays IDLE. Unlike Pad2, no toast
        // is shown.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                "http://www.music-pad.example/wp-content/uploads/2017/03/msc7.ogg"), new IOException());
        create();
        Pad2ActivityTest.loadSounds(activity);
        assertEquals(0, ShadowToast.shownToastCount());
        List<State> expected = new ArrayList<>(Collections.nCopies(15, State.PREPARED));
        expected.set(6, State.IDLE);
        assertEquals(expected, states());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
    }

    @Test
    public void pressingAPadPlaysAnimatesAndCountsForSevenSeconds() throws Exception {
        create();
        Pad2ActivityTest.loadSounds(activity);
        View pad = activity.findViewById(R.id.mkim1);
        Pad1ActivityTest.touch(pad, MotionEvent.ACTION_DOWN);
        // The mkim1 pad drives mpmkim1, the entry at index 14. One press adds 7: 14 + 7 = 21.
        assertEquals(State.STARTED, states().get(14));
        assertEquals(21, stored("gameData", "key"));
        assertEquals("Animals:  21", counter(activity));
        AnimationDrawable anim = (AnimationDrawable) pad.getBackground();
        // Still running at 7 seconds and stopped by 8, so the pad's span is between the two.
        idleFor(7000);
        assertTrue(anim.isRunning());
        idleFor(1000);
        assertFalse(anim.isRunning());
    }

    @Test
    public void adsAreRequestedAfterThePadsShow() throws InterruptedException {
        create();
        Pad2ActivityTest.assertAdsFollowThePads(activity, activity.mInterstitialAd);
    }

    @Test
    public void backReleasesThePlayersAndShowsTheAdThatEndsTheProcess() throws Exception {
        create();
        Pad2ActivityTest.loadSounds(activity);
        // Lets the ad load after the pads show, so Back has an ad to show and close.
        idleFor(3000);
        boolean[] closed = Pad2ActivityTest.recordClose(activity.mInterstitialAd);
        activity.onBackPressed();
        assertEquals(Collections.nCopies(15, State.END), states());
        assertTrue(activity.isFinishing());
        assertTrue(closed[0]);
    }
}
