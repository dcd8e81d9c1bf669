/*
 * Builds a pad screen of fifteen buttons; pressing one plays a streamed audio clip, runs the
 * button's frame animation and adds seven to a stored counter. onCreate attaches every button to
 * its drawable and touch listener right away. The MediaPlayer fields those listeners use are
 * filled later, by a background thread that starts three seconds after creation and prepares the
 * streams one after another. The button table stays invisible until that thread finishes, so the
 * pads cannot be touched before their players exist. Ads are requested on the main thread three
 * seconds after loading ends, and pressing Back releases the players and ends the process, either
 * at once or after the interstitial is closed.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.content.Context;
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

import java.io.IOException;

/**
 * One activity instance holds all players, the shared delayed-stop state and the ad objects; the
 * layout must define the counter, smalltl, ltv, adView and the fifteen pad ids looked up in
 * onCreate.
 */
public class Pad3Activity extends Activity {
  /**
   * Delay in milliseconds between the end of stream loading and the two ad requests. It is static
   * and not final, so every instance of this activity shares it.
   */
  private static int SPLASH_TIME_OUT2 = 3000;
  /**
   * Stream locations for the pads, paired by number with the player fields: each kimNurl feeds
   * mpkimN and mkim1url feeds mpmkim1. Each is passed to setDataSource on the loading thread.
   */
  final String kim1url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc1-14.ogg";
  final String kim2url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc2-18.ogg";
  final String kim3url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc3-19.ogg";
  final String kim4url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc4-15.ogg";
  final String kim5url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc5.ogg";
  final String kim6url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc6.ogg";
  final String kim7url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc7.ogg";
  final String kim8url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc8.ogg";
  final String kim9url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc9.ogg";
  final String kim10url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc10-20.ogg";
  final String kim11url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc11-21.ogg";
  final String kim12url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc12-23.ogg";
  final String kim13url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc13-22.ogg";
  final String kim14url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc16.ogg";
  final String mkim1url = "http://www.music-pad.example/wp-content/uploads/2017/03/msc17.ogg";
  /**
   * Duration of wait
   */

  private static int SPLASH_TIME_OUT = 3000;
  /**
   * Shared by all fifteen touch listeners. Each ACTION_DOWN replaces both fields with a new
   * Handler and stop task, so the fields hold only the most recent press. Tasks posted earlier
   * still run, because posting queues them independently of these fields.
   */
  Handler handler;
  Runnable stopTask;
  /**
   * Created in onCreate and loaded by the delayed ad runnable. onBackPressed shows it only if
   * loading has finished, and its close callback ends the process.
   */
  InterstitialAd mInterstitialAd;
  /**
   * Written by the loading thread and started by the touch listeners on the main thread. Each
   * stays null until its turn in the loading sequence. A player whose prepare() threw IOException
   * is still assigned.
   */
  private MediaPlayer mpkim1;
  private MediaPlayer mpkim2;
  private MediaPlayer mpkim3;
  private MediaPlayer mpkim4;
  private MediaPlayer mpkim5;
  private MediaPlayer mpkim6;
  private MediaPlayer mpkim7;
  private MediaPlayer mpkim8;
  private MediaPlayer mpkim9;
  private MediaPlayer mpkim10;
  private MediaPlayer mpkim11;
  private MediaPlayer mpkim12;
  private MediaPlayer mpkim13;
  private MediaPlayer mpkim14;
  private MediaPlayer mpmkim1;
  private MediaPlayer mpmkim2;
  private MediaPlayer mpmkim3;
  private MediaPlayer mpmkim4;

  @SuppressWarnings("deprecation")
  @Override

  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pad3);
    //interstitial ad
    mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    mInterstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        // Closing the interstitial terminates the whole process with status 0 rather than only
        // finishing the activity; this is one of the two ways onBackPressed ends the app.
        System.exit(0);

      }
    });
    //music volume
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    //animals score
    TextView t = (TextView) findViewById(R.id.counter);
    // Uses the same preferences file and key that addone writes, so the counter shows the total
    // carried over from earlier sessions, or 0 when nothing has been stored yet.
    SharedPreferences prefs = getSharedPreferences("gameData", Context.MODE_PRIVATE);
    int score = prefs.getInt("key", 0);
    t.setText("Animals:  " + score);
    //layout
    final TableLayout smalltl = (TableLayout) findViewById(R.id.smalltl);
    final TextView view = (TextView) findViewById(R.id.ltv);
    // INVISIBLE keeps the table's space in the layout while hiding it and blocking touches. The
    // loading thread's last UI step sets ltv to GONE and this table to VISIBLE.
    smalltl.setVisibility(View.INVISIBLE);
    final Button a1ca1 = (Button) findViewById(R.id.kim1);
    final Button a2ca1 = (Button) findViewById(R.id.kim2);
    final Button a3ca1 = (Button) findViewById(R.id.kim3);
    final Button a4ca1 = (Button) findViewById(R.id.kim4);
    final Button a5ca1 = (Button) findViewById(R.id.kim5);
    final Button a6ca1 = (Button) findViewById(R.id.kim6);
    final Button a7ca1 = (Button) findViewById(R.id.kim7);
    final Button a8ca1 = (Button) findViewById(R.id.kim8);
    final Button a9ca1 = (Button) findViewById(R.id.kim9);
    final Button a10ca1 = (Button) findViewById(R.id.kim10);
    final Button a11ca1 = (Button) findViewById(R.id.kim11);
    final Button a12ca1 = (Button) findViewById(R.id.kim12);
    final Button a13ca1 = (Button) findViewById(R.id.kim13);
    final Button a14ca1 = (Button) findViewById(R.id.kim14);
    // The fifteenth pad uses the id mkim1 and is later paired with mpmkim1 rather than with a
    // kim15 player.
    final Button amca1 = (Button) findViewById(R.id.mkim1);
    //button backgrounds
    a1ca1.setBackgroundResource(R.drawable.custom_button_all);
    a2ca1.setBackgroundResource(R.drawable.custom_button_all);
    a3ca1.setBackgroundResource(R.drawable.custom_button_all);
    a4ca1.setBackgroundResource(R.drawable.custom_button_all);
    a5ca1.setBackgroundResource(R.drawable.custom_button_all);
    a6ca1.setBackgroundResource(R.drawable.custom_button_all);
    a7ca1.setBackgroundResource(R.drawable.custom_button_all);
    a8ca1.setBackgroundResource(R.drawable.custom_button_all);
    a9ca1.setBackgroundResource(R.drawable.custom_button_all);
    a10ca1.setBackgroundResource(R.drawable.custom_button_all);
    a11ca1.setBackgroundResource(R.drawable.custom_button_all);
    a12ca1.setBackgroundResource(R.drawable.custom_button_all);
    a13ca1.setBackgroundResource(R.drawable.custom_button_all);
    a14ca1.setBackgroundResource(R.drawable.custom_button_all);
    amca1.setBackgroundResource(R.drawable.custom_button_all);
    //animation
    final AnimationDrawable anim1 = (AnimationDrawable) a1ca1.getBackground();
    final AnimationDrawable anim2 = (AnimationDrawable) a2ca1.getBackground();
    final AnimationDrawable anim3 = (AnimationDrawable) a3ca1.getBackground();
    final AnimationDrawable anim4 = (AnimationDrawable) a4ca1.getBackground();
    final AnimationDrawable anim5 = (AnimationDrawable) a5ca1.getBackground();
    final AnimationDrawable anim6 = (AnimationDrawable) a6ca1.getBackground();
    final AnimationDrawable anim7 = (AnimationDrawable) a7ca1.getBackground();
    final AnimationDrawable anim8 = (AnimationDrawable) a8ca1.getBackground();
    final AnimationDrawable anim9 = (AnimationDrawable) a9ca1.getBackground();
    final AnimationDrawable anim10 = (AnimationDrawable) a10ca1.getBackground();
    final AnimationDrawable anim11 = (AnimationDrawable) a11ca1.getBackground();
    final AnimationDrawable anim12 = (AnimationDrawable) a12ca1.getBackground();
    final AnimationDrawable anim13 = (AnimationDrawable) a13ca1.getBackground();
    final AnimationDrawable anim14 = (AnimationDrawable) a14ca1.getBackground();
    final AnimationDrawable anim15 = (AnimationDrawable) amca1.getBackground();
    //touch listeners
    a1ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        // Only the first touch of a gesture triggers the pad; moves and the final up take the
        // return false branch.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          // Each press does four things in order: start the animation, start the sound, raise the
          // counter by 7, and schedule the animation to stop 7700 ms later. Nothing here stops the
          // sound, so it plays until its clip ends.
          anim1.start();
          // On a player whose clip has finished, start() replays it from the beginning. Pressing
          // again while the clip is still playing leaves playback running instead of restarting
          // it.
          mpkim1.start();
          addone();

          // new Handler() binds to the looper of the calling thread, here the main thread, so the
          // stop task runs on the UI thread with the other drawable calls.
          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim1.stop();
            }
          };
          // Example: a press at t=0 ms posts a stop for t=7700. A second press at t=5000 posts
          // another stop for t=12700, but the first stop still halts anim1 at t=7700.
          handler.postDelayed(stopTask, 7700);
          // Returning true for ACTION_DOWN consumes the event, so the button's own onTouchEvent
          // handling is skipped for it; every other action returns false.
          return true;
        }
        return false;
      }
    });

    // Same steps as the first pad, using anim2 and mpkim2; each pad below differs only in which
    // drawable and player it uses.
    a2ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim2.start();
          mpkim2.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim2.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a3ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim3.start();
          mpkim3.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim3.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a4ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim4.start();
          mpkim4.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim4.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a5ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim5.start();
          mpkim5.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim5.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a6ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim6.start();
          mpkim6.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim6.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a7ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim7.start();
          mpkim7.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim7.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a8ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim8.start();
          mpkim8.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim8.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a9ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim9.start();
          mpkim9.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim9.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a10ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim10.start();
          mpkim10.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim10.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a11ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim11.start();
          mpkim11.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim11.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a12ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim12.start();
          mpkim12.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim12.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    a13ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim13.start();
          mpkim13.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim13.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    // The fourteenth pad pairs anim14 with mpkim14, whose stream is loaded from kim14url.
    a14ca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim14.start();
          mpkim14.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim14.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });
    // The last pad pairs anim15 with mpmkim1, the player loaded from mkim1url.
    amca1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent me) {

        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          anim15.start();
          mpmkim1.start();
          addone();

          handler = new Handler();
          stopTask = new Runnable() {
            public void run() {
              anim15.stop();
            }
          };
          handler.postDelayed(stopTask, 7700);
          return true;
        }
        return false;
      }
    });

    // Loads all sounds on a thread of its own after a delay, then shows the pads
    final Runnable loadSounds = new Runnable() {

      // Runs on a plain Thread, not the UI thread, so views may not be touched here directly; that
      // is why the visibility change is wrapped in runOnUiThread.
      @Override
      public void run() {

        // Each prepare() blocks the loading thread until that stream is ready; fifteen streams
        // load one after another.
        mpkim7 = new MediaPlayer();
        // The stream type is set before setDataSource and prepare so that it takes effect; every
        // block below keeps the same order.
        mpkim7.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          // Loading follows pad order 7, 6, mkim1, 14, 5, 9, 10 to 13, 1 to 4, then 8, so each
          // pad's player becomes non-null at a different point in the sequence.
          mpkim7.setDataSource(kim7url);
          mpkim7.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }


        mpkim6 = new MediaPlayer();
        mpkim6.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim6.setDataSource(kim6url);
          mpkim6.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpmkim1 = new MediaPlayer();
        mpmkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpmkim1.setDataSource(mkim1url);
          mpmkim1.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim14 = new MediaPlayer();
        mpkim14.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim14.setDataSource(kim14url);
          mpkim14.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim5 = new MediaPlayer();
        mpkim5.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim5.setDataSource(kim5url);
          mpkim5.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim9 = new MediaPlayer();
        mpkim9.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim9.setDataSource(kim9url);
          mpkim9.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim10 = new MediaPlayer();
        mpkim10.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim10.setDataSource(kim10url);
          mpkim10.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim11 = new MediaPlayer();
        mpkim11.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim11.setDataSource(kim11url);
          mpkim11.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }


        mpkim12 = new MediaPlayer();
        mpkim12.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim12.setDataSource(kim12url);
          mpkim12.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim13 = new MediaPlayer();
        mpkim13.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim13.setDataSource(kim13url);
          mpkim13.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }
        mpkim1 = new MediaPlayer();
        mpkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim1.setDataSource(kim1url);
          mpkim1.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim2 = new MediaPlayer();
        mpkim2.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim2.setDataSource(kim2url);
          mpkim2.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        mpkim3 = new MediaPlayer();
        mpkim3.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim3.setDataSource(kim3url);
          mpkim3.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }
        mpkim4 = new MediaPlayer();
        mpkim4.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim4.setDataSource(kim4url);
          mpkim4.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }
        mpkim8 = new MediaPlayer();
        mpkim8.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
          mpkim8.setDataSource(kim8url);
          mpkim8.prepare();
        } catch (IOException e) {
          e.printStackTrace();
        }

        // The pads table is shown on the main thread only after all fifteen prepare() calls have
        // returned, whether each succeeded or not.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // GONE removes ltv from the layout entirely, unlike the table's INVISIBLE, so the
            // table can take up the space ltv held.
            view.setVisibility(View.GONE);
            smalltl.setVisibility(View.VISIBLE);
          }
        });

        // Loads the banner and interstitial ads on the main thread after a further delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

          @Override
          public void run() {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner and the interstitial use separate requests; only the interstitial request
            // adds a test device id.
            mAdView.loadAd(adRequest);
            AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            // Once this load completes, isLoaded() becomes true and Back shows the ad. Before
            // that, Back exits immediately.
            mInterstitialAd.loadAd(adRequest2);
          }
        }, SPLASH_TIME_OUT2);
      }

    };
    // This Handler runs on the main looper. After SPLASH_TIME_OUT it only spawns the thread, so
    // none of the blocking prepare() calls run on the UI thread.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // The thread is started only once per onCreate, so one pass of loadSounds fills every
        // player field.
        new Thread(loadSounds).start();
      }
    }, SPLASH_TIME_OUT);
  }


  /**
   * Reads the stored count, adds 7, shows the result and writes it back. Example: a stored 14
   * becomes 21 and the counter reads "Animals:  21". It is called only from touch handlers on the
   * main thread, so two calls never interleave their read and write.
   */
  private void addone() {
    //score
    SharedPreferences prefs = getSharedPreferences("gameData", Context.MODE_PRIVATE);
    int score = prefs.getInt("key", 0);
    TextView t = (TextView) findViewById(R.id.counter);
    score = score + 7;
    t.setText("Animals:  " + score);
    // Fetches the preferences by the same name as prefs above, so the edit changes the same value
    // the next call reads.
    SharedPreferences.Editor editor = getSharedPreferences("gameData", Context.MODE_PRIVATE).edit();
    editor.putInt("key", score);
    // apply() updates the in-memory value at once and writes to disk in the background, so a quick
    // second press already reads the new total.
    editor.apply();
  }

  @Override
  public void onBackPressed() {
    //Fired when the user hits the back button.
    super.onBackPressed();
    // players are null until the delayed loading has run
    if (mpkim1 != null) mpkim1.release();
    if (mpkim2 != null) mpkim2.release();
    if (mpkim3 != null) mpkim3.release();
    if (mpkim4 != null) mpkim4.release();
    if (mpkim5 != null) mpkim5.release();
    if (mpkim6 != null) mpkim6.release();
    if (mpkim7 != null) mpkim7.release();
    if (mpkim8 != null) mpkim8.release();
    if (mpkim9 != null) mpkim9.release();
    if (mpkim10 != null) mpkim10.release();
    if (mpkim11 != null) mpkim11.release();
    if (mpkim12 != null) mpkim12.release();
    if (mpkim13 != null) mpkim13.release();
    if (mpkim14 != null) mpkim14.release();
    if (mpmkim1 != null) mpmkim1.release();
    //ads
    if (mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();

    } else
      System.exit(0);
  }

}
