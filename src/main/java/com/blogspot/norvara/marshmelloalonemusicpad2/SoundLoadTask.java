/*
 * Fills the activity's player fields one after another in ascending order, running the same four
 * steps for each: create, set the music stream, set the stream location, prepare. An IOException
 * on one player posts the failure toast and moves on to the next, so run() reaches the final view
 * change unless another exception type escapes. Players are written here on the worker thread and
 * read on the main thread by the pad listeners and by onBackPressed, which checks mpms21 because
 * it is assigned last.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Creates and prepares players 1 to 21 in the activity's fields, then removes the view ltv and
 * shows smalltl. The delayed runnable in Pad2Activity.onCreate runs it on a thread of its own, then
 * schedules the ad requests. prepare() holds that thread until each stream is ready, so the toasts
 * and the view changes are posted to the main thread.
 */
class SoundLoadTask implements Runnable {
    /**
     * Receives every player assignment and is the only route to the main thread, through
     * runOnUiThread.
     */
    final Pad2Activity activity;

    SoundLoadTask(Pad2Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the failure toast on the main thread.
     */
    final Runnable loadFailed = new Runnable() {
        @Override
        public void run() {
            // Posted once for each failing player, so three failed streams queue three long
            // toasts, shown one after another.
            Toast.makeText(activity.getApplicationContext(), "Not all sounds were loaded. Please restart the app.", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void run() {
        // The field is assigned before any setup step, so from here on it is non-null even if the
        // steps below fail.
        activity.mpms1 = new MediaPlayer();
        // Must come before prepare(), because the stream type only takes effect for a player that
        // has not yet been prepared.
        activity.mpms1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Only IOException is caught; any other exception from setDataSource or prepare leaves
        // run(), so later players stay null and the final view change is never posted.
        try {
            activity.mpms1.setDataSource(activity.ms1url);
            // Blocks this thread until the stream can play or fails. An IOException from either
            // call lands in the catch below and leaves mpms1 assigned but not prepared.
            activity.mpms1.prepare();
        } catch (IOException e) {
            // Toast.makeText needs a thread with a Looper, and this worker has none, so the toast
            // goes through runOnUiThread.
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        // A failure in the block above does not skip this one, so one stream that cannot be
        // reached costs only its own pad.
        activity.mpms2 = new MediaPlayer();
        activity.mpms2.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms2.setDataSource(activity.ms2url);
            activity.mpms2.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms3 = new MediaPlayer();
        activity.mpms3.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms3.setDataSource(activity.ms3url);
            activity.mpms3.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms4 = new MediaPlayer();
        activity.mpms4.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms4.setDataSource(activity.ms4url);
            activity.mpms4.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms5 = new MediaPlayer();
        activity.mpms5.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms5.setDataSource(activity.ms5url);
            activity.mpms5.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms6 = new MediaPlayer();
        activity.mpms6.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms6.setDataSource(activity.ms6url);
            activity.mpms6.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms7 = new MediaPlayer();
        activity.mpms7.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms7.setDataSource(activity.ms7url);
            activity.mpms7.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms8 = new MediaPlayer();
        activity.mpms8.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms8.setDataSource(activity.ms8url);
            activity.mpms8.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms9 = new MediaPlayer();
        activity.mpms9.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms9.setDataSource(activity.ms9url);
            activity.mpms9.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms10 = new MediaPlayer();
        activity.mpms10.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms10.setDataSource(activity.ms10url);
            activity.mpms10.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms11 = new MediaPlayer();
        activity.mpms11.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms11.setDataSource(activity.ms11url);
            activity.mpms11.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms12 = new MediaPlayer();
        activity.mpms12.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms12.setDataSource(activity.ms12url);
            activity.mpms12.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms13 = new MediaPlayer();
        activity.mpms13.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms13.setDataSource(activity.ms13url);
            activity.mpms13.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms14 = new MediaPlayer();
        activity.mpms14.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms14.setDataSource(activity.ms14url);
            activity.mpms14.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms15 = new MediaPlayer();
        activity.mpms15.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms15.setDataSource(activity.ms15url);
            activity.mpms15.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms16 = new MediaPlayer();
        activity.mpms16.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms16.setDataSource(activity.ms16url);
            activity.mpms16.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms17 = new MediaPlayer();
        activity.mpms17.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms17.setDataSource(activity.ms17url);
            activity.mpms17.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms18 = new MediaPlayer();
        activity.mpms18.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms18.setDataSource(activity.ms18url);
            activity.mpms18.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        // From here on the stream location is written inline instead of taken from an activity
        // field; the steps are otherwise the same.
        activity.mpms19 = new MediaPlayer();
        activity.mpms19.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms19.setDataSource("http://padsounds.example/wp-content/uploads/2017/03/ms19.ogg");
            activity.mpms19.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        activity.mpms20 = new MediaPlayer();
        activity.mpms20.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms20.setDataSource("http://padsounds.example/wp-content/uploads/2017/03/ms20.ogg");
            activity.mpms20.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        // By the time this field is assigned, mpms1 to mpms20 have all been assigned before it,
        // which onBackPressed depends on before it releases all 21.
        activity.mpms21 = new MediaPlayer();
        activity.mpms21.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            activity.mpms21.setDataSource("http://padsounds.example/wp-content/uploads/2017/03/ms21.ogg");
            activity.mpms21.prepare();
        } catch (IOException e) {
            activity.runOnUiThread(loadFailed);
            e.printStackTrace();
        }

        // Posted once all 21 players have been tried, whatever their outcome. Both ids belong to
        // activity_pad2, which onCreate sets as the content view.
        activity.runOnUiThread(new Runnable() {
            // Runs on the main thread after every failure runnable posted above, because posts
            // from this thread are queued in order.
            @Override
            public void run() {
                final TextView tv2 = (TextView) activity.findViewById(R.id.ltv);
                // GONE removes ltv from the layout entirely, so the table can take its space.
                tv2.setVisibility(View.GONE);
                final TableLayout smalltl1 = (TableLayout) activity.findViewById(R.id.smalltl);
                // smalltl was set INVISIBLE in onCreate, and this is the only place that shows it.
                smalltl1.setVisibility(View.VISIBLE);
            }
        });

    }
}
