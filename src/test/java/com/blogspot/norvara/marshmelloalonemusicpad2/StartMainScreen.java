/*
 * Opens the app's launcher activity under Robolectric and prints every text on its first screen.
 * The test resolves the package's launch intent and loads the named class as an Activity. It
 * builds that activity with the same intent and walks the content view depth-first. Buttons are
 * TextViews, so their labels print as well.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: opens the app as the launcher does, on Robolectric, and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainScreen {

    /**
     * Prints a TextView's text and recurses into ViewGroups. Any other kind of view prints
     * nothing.
     */
    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the package declares no launcher activity, in which case the next line
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        print(activity.findViewById(android.R.id.content));
    }
}
