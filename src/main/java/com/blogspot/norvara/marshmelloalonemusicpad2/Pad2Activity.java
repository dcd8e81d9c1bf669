/*
 * Runs a music-pad screen whose pads animate and play streamed sounds, with a tap counter that
 * persists and with ads. onCreate shows the stored count and hides the pad table. It binds each
 * pad to a touch handler and, after a delay, hands player setup to SoundLoadTask on a worker
 * thread; the ad requests follow once loading returns. The worker writes the player fields, while
 * the pad listeners and onBackPressed read them on the main thread. Every press calls addone and
 * overwrites the shared handler and stopAnimTask fields. Leaving with the back key ends the
 * process, either at once or when the interstitial is closed.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Pad screen with 19 sound buttons. A finger-down on a pad does three things: it starts the pad's
 * frame animation, starts its streamed sound and adds 7 to the stored counter. A delayed task
 * stops the animation later. The sounds are created and prepared on their own thread, started
 * SPLASH_TIME_OUT ms after onCreate. Until then, the view ltv is shown and the table smalltl stays
 * hidden.
 */
public class Pad2Activity extends Activity {


    /**
     * Milliseconds between the return of SoundLoadTask.run() and the banner and interstitial
     * requests; only the posted ad runnable reads it.
     */
    private static int SPLASH_TIME_OUT2 = 3000;
    /**
     * Each player is null until SoundLoadTask assigns it. Pads 1 to 18 use mpms1 to mpms18 by
     * number.
     */
    MediaPlayer mpms1;
    MediaPlayer mpms2;
    MediaPlayer mpms3;
    MediaPlayer mpms4;
    MediaPlayer mpms5;
    MediaPlayer mpms6;
    MediaPlayer mpms7;
    MediaPlayer mpms8;
    MediaPlayer mpms9;
    MediaPlayer mpms10;
    MediaPlayer mpms11;
    MediaPlayer mpms12;
    MediaPlayer mpms13;
    MediaPlayer mpms14;
    MediaPlayer mpms15;
    MediaPlayer mpms16;
    MediaPlayer mpms17;
    MediaPlayer mpms18;
    // only used by SoundLoadTask and Ms21TouchListener
    MediaPlayer mpms19;
    MediaPlayer mpms20;
    MediaPlayer mpms21;

    /**
     * Shared by all pads, ms21 included: each accepted press replaces it with a new Handler bound
     * to the main looper. Replacing it cancels nothing, so every stop task already posted still
     * runs at its own time.
     */
    Handler handler;
    /**
     * Holds the stop task of the most recent press on any pad; Ms21TouchListener writes it as
     * well.
     */
    Runnable stopAnimTask;
    /**
     * Created in onCreate and loaded by the ad runnable after sound loading. onBackPressed shows
     * it only once it has loaded, and its listener ends the process when it is closed.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Stream locations for pads 1 to 18, read by SoundLoadTask.
     */
    final String ms1url = "http://padsounds.example/wp-content/uploads/2017/03/ms1.ogg";
    final String ms2url = "http://padsounds.example/wp-content/uploads/2017/03/ms2.ogg";
    final String ms3url = "http://padsounds.example/wp-content/uploads/2017/03/ms3.ogg";
    final String ms4url = "http://padsounds.example/wp-content/uploads/2017/03/ms4.ogg";
    final String ms5url = "http://padsounds.example/wp-content/uploads/2017/03/ms5.ogg";
    final String ms6url = "http://padsounds.example/wp-content/uploads/2017/03/ms6.ogg";
    final String ms7url = "http://padsounds.example/wp-content/uploads/2017/03/ms7.ogg";
    final String ms8url = "http://padsounds.example/wp-content/uploads/2017/03/ms8.ogg";
    final String ms9url = "http://padsounds.example/wp-content/uploads/2017/03/ms9.ogg";
    final String ms10url = "http://padsounds.example/wp-content/uploads/2017/03/ms10.ogg";
    final String ms11url = "http://padsounds.example/wp-content/uploads/2017/03/ms11.ogg";
    final String ms12url = "http://padsounds.example/wp-content/uploads/2017/03/ms12.ogg";
    final String ms13url = "http://padsounds.example/wp-content/uploads/2017/03/ms13.ogg";
    final String ms14url = "http://padsounds.example/wp-content/uploads/2017/03/ms14.ogg";
    final String ms15url = "http://padsounds.example/wp-content/uploads/2017/03/ms15.ogg";
    final String ms16url = "http://padsounds.example/wp-content/uploads/2017/03/ms16-1.ogg";
    final String ms17url = "http://padsounds.example/wp-content/uploads/2017/03/ms17-1.ogg";
    final String ms18url = "http://padsounds.example/wp-content/uploads/2017/03/ms18-1.ogg";

    /**
     * Milliseconds onCreate waits before starting the loading thread; ltv stays shown through this
     * wait and through the loading itself.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Order matters: setContentView must run before any findViewById, and each background must be
     * set before getBackground is cast, because the cast depends on the drawable just assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad2);

        // While this screen is in front, the hardware volume keys adjust the music stream, which
        // SoundLoadTask assigns to every player.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Closing the interstitial ends the whole process instead of returning to this screen;
        // onBackPressed shows it as its last step.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                System.exit(0);
            }
        });

        TextView t = (TextView) findViewById(R.id.counter);
        // Uses the same file and key as addone, so the screen opens with the total from earlier
        // runs; on a first launch getInt returns 0 and the label reads Mello's:  0.
        SharedPreferences prefs = getSharedPreferences("gameData", MODE_PRIVATE);
        int score = prefs.getInt("key", 0); //0 is the default value
        t.setText("Mello's:  " + score);

        final TableLayout smalltl = (TableLayout) findViewById(R.id.smalltl);
        // INVISIBLE rather than GONE keeps the table's space in the layout while ltv is shown;
        // SoundLoadTask sets it VISIBLE after loading.
        smalltl.setVisibility(View.INVISIBLE);

        // Each lookup expects activity_pad2 to hold a Button with that id; findViewById returns
        // null for a missing id, and the setBackgroundResource call below would then throw.
        Button ms1 = (Button) findViewById(R.id.ms1);
        Button ms2 = (Button) findViewById(R.id.ms2);
        Button ms3 = (Button) findViewById(R.id.ms3);
        Button ms4 = (Button) findViewById(R.id.ms4);
        Button ms5 = (Button) findViewById(R.id.ms5);
        Button ms6 = (Button) findViewById(R.id.ms6);
        Button ms7 = (Button) findViewById(R.id.ms7);
        Button ms8 = (Button) findViewById(R.id.ms8);
        Button ms9 = (Button) findViewById(R.id.ms9);
        Button ms10 = (Button) findViewById(R.id.ms10);
        Button ms11 = (Button) findViewById(R.id.ms11);
        Button ms12 = (Button) findViewById(R.id.ms12);
        Button ms13 = (Button) findViewById(R.id.ms13);
        Button ms14 = (Button) findViewById(R.id.ms14);
        Button ms15 = (Button) findViewById(R.id.ms15);
        Button ms16 = (Button) findViewById(R.id.ms16);
        Button ms17 = (Button) findViewById(R.id.ms17);
        Button ms18 = (Button) findViewById(R.id.ms18);
        Button ms21 = (Button) findViewById(R.id.ms21);

        // Each background must be an animation-list drawable, because the casts below throw
        // ClassCastException otherwise. Four drawables are shared among the 19 pads.
        ms1.setBackgroundResource(R.drawable.custom_button1);
        ms2.setBackgroundResource(R.drawable.custom_button4);
        ms3.setBackgroundResource(R.drawable.custom_button2);
        ms4.setBackgroundResource(R.drawable.custom_button3);
        ms5.setBackgroundResource(R.drawable.custom_button2);
        ms6.setBackgroundResource(R.drawable.custom_button3);
        ms7.setBackgroundResource(R.drawable.custom_button1);
        ms8.setBackgroundResource(R.drawable.custom_button1);
        ms9.setBackgroundResource(R.drawable.custom_button1);
        ms10.setBackgroundResource(R.drawable.custom_button1);
        ms11.setBackgroundResource(R.drawable.custom_button2);
        ms12.setBackgroundResource(R.drawable.custom_button3);
        ms13.setBackgroundResource(R.drawable.custom_button2);
        ms14.setBackgroundResource(R.drawable.custom_button3);
        ms15.setBackgroundResource(R.drawable.custom_button4);
        ms16.setBackgroundResource(R.drawable.custom_button4);
        ms17.setBackgroundResource(R.drawable.custom_button1);
        ms18.setBackgroundResource(R.drawable.custom_button1);
        ms21.setBackgroundResource(R.drawable.custom_button3);

        // Each setBackgroundResource call creates a drawable instance of its own, so starting anim
        // animates only ms1, even where another pad uses the same resource.
        final AnimationDrawable anim = (AnimationDrawable) ms1.getBackground();
        final AnimationDrawable anim2 = (AnimationDrawable) ms2.getBackground();
        final AnimationDrawable anim3 = (AnimationDrawable) ms3.getBackground();
        final AnimationDrawable anim4 = (AnimationDrawable) ms4.getBackground();
        final AnimationDrawable anim5 = (AnimationDrawable) ms5.getBackground();
        final AnimationDrawable anim6 = (AnimationDrawable) ms6.getBackground();
        final AnimationDrawable anim7 = (AnimationDrawable) ms7.getBackground();
        final AnimationDrawable anim8 = (AnimationDrawable) ms8.getBackground();
        final AnimationDrawable anim9 = (AnimationDrawable) ms9.getBackground();
        final AnimationDrawable anim10 = (AnimationDrawable) ms10.getBackground();
        final AnimationDrawable anim11 = (AnimationDrawable) ms11.getBackground();
        final AnimationDrawable anim12 = (AnimationDrawable) ms12.getBackground();
        final AnimationDrawable anim13 = (AnimationDrawable) ms13.getBackground();
        final AnimationDrawable anim14 = (AnimationDrawable) ms14.getBackground();
        final AnimationDrawable anim15 = (AnimationDrawable) ms15.getBackground();
        final AnimationDrawable anim16 = (AnimationDrawable) ms16.getBackground();
        final AnimationDrawable anim17 = (AnimationDrawable) ms17.getBackground();
        final AnimationDrawable anim18 = (AnimationDrawable) ms18.getBackground();
        final AnimationDrawable anim21 = (AnimationDrawable) ms21.getBackground();

        // Every inline pad listener repeats this pattern with its own drawable, player and stop
        // delay. The delay follows the drawable: custom_button1 pads wait 7000 ms, custom_button2
        // 3360, custom_button3 3850, and custom_button4 13720 for pad 2 or 13750 for pads 15 and
        // 16.
        ms1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                // getAction() is compared whole, so only a plain first-finger down matches; a
                // second finger's pointer-down, moves, ups and cancels leave consumed false and
                // pass on to the Button's own onTouchEvent.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Returning true for the down keeps the Button's onTouchEvent from seeing the
                    // press itself.
                    consumed = true;
                    anim.start();
                    // On a player that is already playing, start() leaves playback as it is; once
                    // playback has completed, start() plays the sound again from the beginning.
                    mpms1.start();
                    // Each accepted press adds 7 to the stored total, whichever pad it hits.
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim.stop();
                        }
                    };
                    // Tapping pad 1 at 0 ms and again at 5000 ms posts two tasks. The second
                    // start() leaves the running animation as it is, the first task stops it at
                    // 7000 ms, 2000 ms after the second tap, and the second task calls stop()
                    // again at 12000 ms.
                    handler.postDelayed(stopAnimTask, 7000); //7000 is the delayed time in milliseconds.
                }
                return consumed;
            }
        });

        // Pad 2 uses custom_button4, so its stop task below waits 13720 ms instead of pad 1's
        // 7000.
        ms2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim2.start();
                    mpms2.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim2.stop();
                        }
                    };
                    // The delayed task stops only the animation; the player keeps playing until
                    // its stream ends.
                    handler.postDelayed(stopAnimTask, 13720);}
                return consumed;
            }
        });

        // Pad 3 uses custom_button2, the group with the 3360 ms stop delay.
        ms3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim3.start();
                    mpms3.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim3.stop();
                        }
                    };
                    // 3360 ms is the shortest stop delay; a second tap within it does not restart
                    // the animation, because start() leaves a running AnimationDrawable as it is.
                    handler.postDelayed(stopAnimTask, 3360);}
                return consumed;
            }
        });

        // Pad 4 and ms21 share custom_button3 and the 3850 ms delay, one through this inline
        // listener and one through Ms21TouchListener; pads 6, 12 and 14 match them too.
        ms4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                    anim4.start();
                    mpms4.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim4.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3850);}
                return consumed;
            }
        });

        ms5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim5.start();
                    mpms5.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim5.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3360); }
                return consumed;
            }
        });

        ms6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                    anim6.start();
                    mpms6.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim6.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3850); }
                return consumed;
            }
        });

        // Pads 7 to 10, 17 and 18 match pad 1 in all but their own button, drawable instance and
        // player: each uses custom_button1 and stops 7000 ms after the press.
        ms7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim7.start();
                    mpms7.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim7.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 7000); }
                return consumed;
            }
        });

        ms8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                    anim8.start();
                    mpms8.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim8.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 7000); }
                return consumed;
            }
        });

        ms9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim9.start();
                    mpms9.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim9.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 7000); }
                return consumed;
            }
        });

        ms10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim10.start();
                    mpms10.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim10.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 7000); }
                return consumed;
            }
        });

        // Pads 11 and 13 repeat pad 3's setup: custom_button2 with a 3360 ms stop.
        ms11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim11.start();
                    mpms11.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim11.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3360); }
                return consumed;
            }
        });

        ms12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                    anim12.start();
                    mpms12.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim12.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3850); }
                return consumed;
            }
        });

        ms13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim13.start();
                    mpms13.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim13.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3360); }
                return consumed;
            }
        });

        ms14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                    anim14.start();
                    mpms14.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim14.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 3850); }
                return consumed;
            }
        });

        // Pads 15 and 16 keep their animation running longest, 13750 ms after each press, which is
        // 30 ms longer than pad 2 with the same drawable.
        ms15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim15.start();
                    mpms15.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim15.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 13750); }
                return consumed;
            }
        });

        ms16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                    anim16.start();
                    mpms16.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim16.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 13750); }
                return consumed;
            }
        });

        ms17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                  anim17.start();
                    mpms17.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim17.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 7000); }
                return consumed;
            }
        });

        ms18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean consumed = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    consumed = true;
                   anim18.start();
                    mpms18.start();
                    addone();

                    handler = new Handler();
                    stopAnimTask = new Runnable() {
                        public void run() {
                            anim18.stop();
                        }
                    };
                    handler.postDelayed(stopAnimTask, 7000); }
                return consumed;
            }
        });

        // Wired through a separate class that holds this activity and anim21. It reads mpms21 and
        // writes the same handler and stopAnimTask fields as the inline listeners.
        ms21.setOnTouchListener(new Ms21TouchListener(this, anim21));

        // Runs on a thread of its own, started SPLASH_TIME_OUT ms after onCreate. prepare() is
        // synchronous and streams over the network, so this runnable does not return until all 21
        // players have been tried, in order.
        final Runnable loadSounds = new Runnable() {
            // Everything in this body runs on the worker thread, so it reaches the UI only through
            // runOnUiThread inside SoundLoadTask and the main-looper Handler below.
            @Override
            public void run() {
                // SoundLoadTask also hides ltv and shows the pads once every player was tried.
                new SoundLoadTask(Pad2Activity.this).run();

                // Ads are requested on the main thread SPLASH_TIME_OUT2 ms after the pads appear.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    // Runs on the main thread because the Handler is bound to the main looper; a
                    // plain new Handler() on the worker would throw, since that thread has no
                    // Looper.
                    @Override

                    public void run() {

                        AdView mAdView = (AdView) findViewById(R.id.adView);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest);

                        // Loading is asynchronous: isLoaded() in onBackPressed stays false until
                        // the ad arrives, and a back press before then exits without showing it.
                        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();
                        mInterstitialAd.loadAd(adRequest1);

                    }
                }, SPLASH_TIME_OUT2);
            }
        };
        // Created on the main thread inside onCreate, so run() executes there after
        // SPLASH_TIME_OUT ms. It only starts the worker, which keeps the blocking loads off the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(loadSounds).start();
            }
        }, SPLASH_TIME_OUT);


    }

    /**
     * Reads, increments and stores the count, then updates the label: with 14 stored, a press
     * shows Mello's:  21 and stores 21. All callers are touch handlers on the main thread, so two
     * calls never interleave. int addition wraps, so past Integer.MAX_VALUE the total turns
     * negative.
     */
    final void addone() {

        SharedPreferences settings = getSharedPreferences("gameData", MODE_PRIVATE);
        int score = settings.getInt("key", 0); //0 is the default value
        TextView t = (TextView) findViewById(R.id.counter);
        score = score+7;
        t.setText("Mello's:  " + score);
        // Looks up the same file again; getSharedPreferences returns one shared instance per name,
        // so this editor writes where settings reads.
        SharedPreferences.Editor editor = getSharedPreferences("gameData", MODE_PRIVATE).edit();
        editor.putInt("key", score);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the next press already reads the new total.
        editor.apply();

    }

    /**
     * super.onBackPressed() finishes the activity, but the method still runs to its end: it
     * releases the players if loading reached mpms21, then shows the interstitial or ends the
     * process.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // mpms21 is the last player that the loading thread creates
        if (mpms21 != null) {
            // Released players cannot be started again. This path does not return to the pads,
            // because the process ends either below or when the ad is closed.
            mpms1.release();
            mpms2.release();
            mpms3.release();
            mpms4.release();
            mpms5.release();
            mpms6.release();
            mpms7.release();
            mpms8.release();
            mpms9.release();
            mpms10.release();
            mpms11.release();
            mpms12.release();
            mpms13.release();
            mpms14.release();
            mpms15.release();
            mpms16.release();
            mpms17.release();
            mpms18.release();
            mpms19.release();
            mpms20.release();
            mpms21.release();
        }
        // If the ad has not arrived yet, isLoaded() is false and the process ends here without
        // showing it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // System.exit(0) ends the whole process at once, including the loading thread if it is
            // still preparing players.
            System.exit(0);
        }

    }
}
