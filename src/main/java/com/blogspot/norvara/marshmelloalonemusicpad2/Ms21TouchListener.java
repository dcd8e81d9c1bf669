/*
 * Handles presses on pad ms21 the same way as the inline pad listeners in Pad2Activity. On
 * finger-down it starts the animation and the activity's mpms21, adds to the counter and schedules
 * a Ms21StopRunnable.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class Ms21TouchListener implements View.OnTouchListener {
    final Pad2Activity activity;
    final AnimationDrawable anim;

    Ms21TouchListener(Pad2Activity activity, AnimationDrawable anim) {
        this.activity = activity;
        this.anim = anim;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            consumed = true;
            anim.start();
            activity.mpms21.start();
            activity.addone();

            this.activity.handler = new Handler();
            activity.stopAnimTask = new Ms21StopRunnable(this);
            // The new Handler and task overwrite the activity's shared fields, but an earlier
            // posted task is not removed and still fires on its own schedule.
            this.activity.handler.postDelayed(this.activity.stopAnimTask, 3850); //3850 is the delayed time in milliseconds.
        }
        return consumed;
    }
}
