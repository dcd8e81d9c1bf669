/*
 * Robolectric tests for Pad2. Pad2 waits a splash delay, then prepares 21 network streams on a
 * background thread. The loading view ltv stays visible until the pads' layout smalltl replaces
 * it. The tests check that fetching avoids the main thread, that one failed stream gives a single
 * toast while the rest load, and that a pad plays, counts 7 and animates for its own span. They
 * also check that the ad loads only after the pads show, and that Back releases every player and
 * closes the ad. Pad3ActivityTest reuses the static helpers.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.counter;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.idleFor;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.store;
import static com.blogspot.norvara.marshmelloalonemusicpad2.MainActivityTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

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
public class Pad2ActivityTest {
    Pad2Activity activity;

    /** Set when a stream is fetched on the main thread, which a slow network would freeze. */
    static boolean fetchedOnMainThread;

    @Before
    public void sounds() {
        // Must run before the activity is built, since loading begins from its creation.
        playableSounds();
    }

    static void playableSounds() {
        // Static state outlives a test, so it is reset here. The provider then sets it from
        // whichever thread prepares a stream.
        fetchedOnMainThread = false;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            // The OR keeps a single main-thread fetch among the 21 visible as true.
            fetchedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        store("gameData", "key", 14);
    }

    /** Starts loading SPLASH_TIME_OUT after opening, then waits for its thread to show the pads. */
    static void loadSounds(Activity activity) throws InterruptedException {
        // 3000 ms of looper time fires the posted start of loading. The loading itself runs on a
        // real thread, so the loop sleeps 10 ms and idles the main looper to run what that thread
        // posts. It gives up after 500 rounds, about 5 seconds.
        idleFor(3000);
        View pads = activity.findViewById(R.id.smalltl);
        for (int i = 0; i < 500 && pads.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void open() {
        activity = Robolectric.buildActivity(Pad2Activity.class).setup().get();
    }

    MediaPlayer[] players() {
        Pad2Activity a = activity;
        // The 21 players in pad order, matching the ms1…ms21 pads.
        return new MediaPlayer[] {a.mpms1, a.mpms2, a.mpms3, a.mpms4, a.mpms5, a.mpms6, a.mpms7, a.mpms8, a.mpms9,
                a.mpms10, a.mpms11, a.mpms12, a.mpms13, a.mpms14, a.mpms15, a.mpms16, a.mpms17, a.mpms18, a.mpms19,
                a.mpms20, a.mpms21};
    }

    @Test
    public void padsShowOnceAllTwentyOneSoundsAreLoaded() throws InterruptedException {
        open();
        assertEquals("Mello's:  14", counter(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ltv).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
        // The players exist only once loading runs, so right after opening they are still null.
        assertNull(activity.mpms1);
        loadSounds(activity);
        assertFalse(fetchedOnMainThread);
        for (MediaPlayer player : players()) {
            assertEquals(State.PREPARED, shadowOf(player).getState());
        }
        // The sixteenth player streams exactly the activity's ms16url.
        assertEquals(DataSource.toDataSource(activity.ms16url), shadowOf(activity.mpms16).getDataSource());
        assertEquals(View.GONE, activity.findViewById(R.id.ltv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smalltl).getVisibility());
    }

    @Test
    public void aStreamThatFailsIsReportedAndTheOthersLoad() throws InterruptedException {
        // Registers an IOException for the fifth stream's address, so preparing that one source
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                "http://padsounds.example/wp-content/uploads/2017/03/ms5.ogg"), new IOException());
        open();
        loadSounds(activity);
        assertEquals("Not all sounds were loaded. Please restart the app.", ShadowToast.getTextOfLatestToast());
        // Only one toast appears, and streams after the fifth still prepare, so a failure neither
        // stops loading nor repeats its message.
        assertEquals(1, ShadowToast.shownToastCount());
        // The failed player never gets past IDLE.
        assertEquals(State.IDLE, shadowOf(activity.mpms5).getState());
        assertEquals(State.PREPARED, shadowOf(activity.mpms6).getState());
        assertEquals(State.PREPARED, shadowOf(activity.mpms21).getState());
    }

    @Test
    public void pressingAPadPlaysAnimatesAndCountsUntilItsDelay() throws InterruptedException {
        open();
        loadSounds(activity);
        View ms1 = activity.findViewById(R.id.ms1);
        View ms21 = activity.findViewById(R.id.ms21);
        Pad1ActivityTest.touch(ms1, MotionEvent.ACTION_DOWN);
        Pad1ActivityTest.touch(ms21, MotionEvent.ACTION_DOWN);
        assertEquals(State.STARTED, shadowOf(activity.mpms1).getState());
        assertEquals(State.STARTED, shadowOf(activity.mpms21).getState());
        // Two presses add 7 each: 14 + 14 = 28.
        assertEquals(28, stored("gameData", "key"));
        assertEquals("Mello's:  28", counter(activity));
        AnimationDrawable anim1 = (AnimationDrawable) ms1.getBackground();
        AnimationDrawable anim21 = (AnimationDrawable) ms21.getBackground();
        // ms21's animation stops between 3 and 4 seconds, ms1's between 4 and 7 seconds. Each pad
        // keeps its own stop delay.
        idleFor(3000);
        assertTrue(anim1.isRunning());
        assertTrue(anim21.isRunning());
        idleFor(1000);
        assertTrue(anim1.isRunning());
        assertFalse(anim21.isRunning());
        idleFor(3000);
        assertFalse(anim1.isRunning());
    }

    /** Pads show SPLASH_TIME_OUT after opening, the ad requests SPLASH_TIME_OUT2 after that. */
    static void assertAdsFollowThePads(Activity activity, InterstitialAd ad) throws InterruptedException {
        loadSounds(activity);
        // Right when the pads show, the ad is not yet loaded. A further 3000 ms loads it.
        assertFalse(ad.isLoaded());
        idleFor(3000);
        assertTrue(ad.isLoaded());
    }

    /** Stands in for the listener that ends the process, which would end the tests too. */
    static boolean[] recordClose(InterstitialAd ad) {
        // One-element array so the anonymous listener can set a flag the caller still reads.
        final boolean[] closed = {false};
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        return closed;
    }

    @Test
    public void adsAreRequestedAfterThePadsShow() throws InterruptedException {
        open();
        assertAdsFollowThePads(activity, activity.mInterstitialAd);
    }

    @Test
    public void backReleasesThePlayersAndShowsTheAdThatEndsTheProcess() throws InterruptedException {
        open();
        loadSounds(activity);
        // Waits until the ad is loaded, so Back has an ad to show.
        idleFor(3000);
        boolean[] closed = recordClose(activity.mInterstitialAd);
        activity.onBackPressed();
        for (MediaPlayer player : players()) {
            assertEquals(State.END, shadowOf(player).getState());
        }
        assertTrue(activity.isFinishing());
        // The flag shows that the ad's close callback ran during Back.
        assertTrue(closed[0]);
    }
}
