/*
 * Robolectric tests that drive MainActivity through its buttons and dialogs. Each test seeds or
 * reads the shared-preference balance under "gameData"/"key" and the purchase flags, then checks
 * started intents, the finishing state, toasts and the counter text. The helpers split the work:
 * `store` must run before `launch`, because the screen shows its balance on creation. `press`
 * fires touch-driven buttons, `tap` clicks inside the newest dialog, and `next` consumes one
 * started intent per call. Several helpers are static so the pad test classes can reuse them.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Prefix that is joined to a package name to give the exact store-page data string expected in
     * ACTION_VIEW intents.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    static final String OTHER_APP = "com.euro.wall.antistressrelaxationcattoys";

    /**
     * commit() writes synchronously, so an activity launched on the next line already reads the
     * value. Mode 0 is Context.MODE_PRIVATE.
     */
    static void store(String file, String key, int value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putInt(key, value).commit();
    }

    /**
     * Returns 0 for an absent key, which matches the zero balance a fresh launch shows.
     */
    static int stored(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getInt(key, 0);
    }

    /**
     * Sends only an ACTION_DOWN, with no matching up, because these buttons react on touch down.
     * Idling the main looper then runs anything the handler posted, such as showing a dialog.
     */
    static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A missing id makes findViewById return null and performClick throw, so every tap also checks
     * that the dialog holds that view.
     */
    static void tap(int id) {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() carries the activity through create, start, post-create, resume and becoming
     * visible, so views and listeners are ready.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock and runs the callbacks due within that span. This is
     * how the 13-second share credit and the 6.5-second toast are reached without real waiting.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String counter(Activity activity) {
        return ((TextView) activity.findViewById(R.id.counter)).getText().toString();
    }

    /**
     * Each call removes the intent it returns from the shadow's queue. Two calls therefore see two
     * different starts, and null means nothing more was started.
     */
    static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A null active network is what the screens treat as offline, as the internet-error toasts
     * below show.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void assertOpened(MainActivity activity, Class<?> screen, boolean finishes) {
        // Compares only the target class name, so extras and flags on the intent are not checked.
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
        assertEquals(finishes, activity.isFinishing());
    }

    static void assertViews(MainActivity activity, String url) {
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void firstLaunchShowsZeroBalance() {
        assertEquals("Mello's:  0", counter(launch()));
    }

    @Test
    public void padAOpensPad1ThroughTheAdAndWithoutIt() {
        MainActivity activity = launch();
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadA);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertOpened(activity, Pad1Activity.class, true);

        activity = launch();
        // Showing the ad starts no activity of its own, and pad A still opens Pad1 with the main
        // screen finishing.
        activity.mInterstitialAd.show();
        assertNull(next(activity));
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadA);
        assertOpened(activity, Pad1Activity.class, true);
    }

    @Test
    public void padsBAndCCostOneHundredThousandOnce() {
        // 99999 is one short of the 100000 price, so the refusal toast quotes the balance and
        // nothing starts.
        store("gameData", "key", 99999);
        MainActivity activity = launch();
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadB);
        assertEquals("U need 100k Mello's to play this, you currently have 99999", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // 230000 − 100000 leaves 130000, and pad B's flag becomes 1. The second tap finds the
        // flag, charges nothing and opens Pad2 again, without finishing the main screen.
        store("gameData", "key", 230000);
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadB);
        assertEquals(130000, stored("gameData", "key"));
        assertEquals(1, stored("pData", "pkey"));
        assertOpened(activity, Pad2Activity.class, false);
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadB);
        assertEquals(130000, stored("gameData", "key"));
        assertOpened(activity, Pad2Activity.class, false);

        // Pad C has its own flag in a separate file: 130000 − 100000 = 30000. Owning B does not
        // unlock C.
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadC);
        assertEquals(30000, stored("gameData", "key"));
        assertEquals(1, stored("p2Data", "p2key"));
        assertOpened(activity, Pad3Activity.class, false);
        // Even with an ad loaded, the already-bought pad C opens directly and the balance stays at
        // 30000.
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadC);
        assertEquals(30000, stored("gameData", "key"));
        assertOpened(activity, Pad3Activity.class, false);
    }

    @Test
    public void musicVideosAndLyricsOpenOnlyWhenOnline() {
        MainActivity activity = launch();
        // Each press starts a fresh view intent for the video search and leaves the main screen
        // open. Opening the music screen, by contrast, finishes it.
        press(activity.findViewById(R.id.wvbutton));
        assertViews(activity, "https://www.youtube.com/results?search_query=marshmello");
        press(activity.findViewById(R.id.wvbutton));
        assertViews(activity, "https://www.youtube.com/results?search_query=marshmello");
        assertFalse(activity.isFinishing());
        press(activity.findViewById(R.id.ltmbutton));
        assertOpened(activity, ListenToMusicActivity.class, true);

        activity = launch();
        press(activity.findViewById(R.id.rlbutton));
        assertOpened(activity, ReadLyricsActivity.class, true);

        // The balance here is 0, yet buying pad B below shows the network toast rather than the
        // price toast. The connection is therefore checked before the price.
        offline();
        activity = launch();
        for (int id : new int[] {R.id.ltmbutton, R.id.wvbutton, R.id.rlbutton, R.id.vmbutton}) {
            // Clearing toasts each round stops the previous button's toast from satisfying this
            // round's assertion.
            ShadowToast.reset();
            press(activity.findViewById(id));
            assertEquals("Error, need internet connection.", ShadowToast.getTextOfLatestToast());
        }
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.dubsteppadB);
        assertEquals("Error, need internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void seventyFiveThousandMellosNeedTheOtherAppAndComeOnce() {
        MainActivity activity = launch();
        press(activity.findViewById(R.id.vmbutton));
        // The download choice opens the other app's store page. Opening without the app installed
        // only toasts and credits nothing.
        tap(R.id.downloadG);
        assertViews(activity, STORE + OTHER_APP);
        tap(R.id.openG);
        assertEquals("Error, please download the app first!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("gameData", "key"));

        // Registering a launcher activity for the other package lets the package manager build its
        // launch intent. After that, openG launches it and credits the balance.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = OTHER_APP;
        info.activityInfo.name = OTHER_APP + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(OTHER_APP), info);
        press(activity.findViewById(R.id.unityadsbutton));
        // getM in the pad dialog leads to the same download-or-open choice as the vmbutton dialog.
        tap(R.id.getM);
        tap(R.id.openG);
        assertEquals(OTHER_APP, next(activity).getComponent().getPackageName());
        assertEquals(75000, stored("gameData", "key"));
        assertEquals("Mello's:  75000", counter(activity));
        // The confirmation toast is posted with a delay, and 6.5 seconds of looper time covers it.
        idleFor(6500);
        assertEquals("75 000 Mellos have been added", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // After the one credit, both entry points refuse with a toast and the balance stays at
        // 75000.
        press(activity.findViewById(R.id.vmbutton));
        assertEquals("You have already got 75 000 Mellos :)", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        press(activity.findViewById(R.id.unityadsbutton));
        tap(R.id.getM);
        assertEquals("You have already got 75 000 Mellos :)", ShadowToast.getTextOfLatestToast());
        assertEquals(75000, stored("gameData", "key"));
    }

    @Test
    public void firstShareCreditsThirteenThousandAfterThirteenSeconds() {
        // Worked timing: the share flag is stored at once, but the credit is delayed. At 12
        // seconds the balance is still 5000; at 13 seconds it is 5000 + 13000 = 18000.
        store("gameData", "key", 5000);
        MainActivity activity = launch();
        press(activity.findViewById(R.id.smbutton));
        tap(R.id.snbutton);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals(1, stored("shareData", "sharekey"));
        idleFor(12000);
        assertEquals(5000, stored("gameData", "key"));
        idleFor(1000);
        assertEquals(18000, stored("gameData", "key"));
        assertEquals("Mello's:  18000", counter(activity));

        press(activity.findViewById(R.id.smbutton));
        AlertDialog shared = ShadowAlertDialog.getLatestAlertDialog();
        // With the flag set, the dialog no longer has a share button, so sharing cannot pay twice.
        assertNull(shared.findViewById(R.id.snbutton));
        tap(R.id.noButton);
        assertFalse(shared.isShowing());
        assertNull(next(activity));
    }

    /**
     * Depth-first search that returns the first Button whose text equals the label exactly, or
     * null when none matches. The tests use it to reach buttons by label.
     */
    static View withText(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void moreGamesWallpapersAndStoreLinksOpenTheirPages() {
        MainActivity activity = launch();
        View screen = activity.findViewById(android.R.id.content);
        // "More games" and "Wallpapers" open dialogs on click. Each assertViews consumes one
        // intent, so the final null check proves no extra start happened.
        withText(screen, "More games").performClick();
        tap(R.id.tskc);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertViews(activity, "https://play.google.com/store/apps/details?id=com.example.drumstudio.cutetalkingkittycat");
        withText(screen, "Wallpapers").performClick();
        tap(R.id.dubsteppadA);
        assertViews(activity, STORE + "com.example.padstudio.marshmellowallpapers");
        // The mtbw button opens its store page directly, without a dialog.
        withText(screen, "mtbw").performClick();
        assertViews(activity, STORE + "com.example.padstudio.marshmelloslushiitwinbowlaunchpad");
        assertNull(next(activity));
    }

    @Test
    public void noButtonClosesEachDialog() {
        MainActivity activity = launch();
        View screen = activity.findViewById(android.R.id.content);
        // The five openers whose dialogs offer a noButton. Both a press and a click are sent to
        // every opener, so a single loop covers both kinds.
        View[] openers = {activity.findViewById(R.id.unityadsbutton), activity.findViewById(R.id.vmbutton),
                activity.findViewById(R.id.smbutton), withText(screen, "More games"), withText(screen, "Wallpapers")};
        for (View opener : openers) {
            // The first three open their dialogs on touch, the other two on click.
            press(opener);
            opener.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            tap(R.id.noButton);
            assertFalse(dialog.isShowing());
        }
        assertNull(next(activity));
    }

    @Test
    public void backEndsTheProcess() {
        // Back finishes the screen and kills its own process. ShadowProcess records that kill, so
        // the test JVM keeps running.
        MainActivity activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
