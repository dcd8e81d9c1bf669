/*
 * A touch-driven sound pad screen: each pad button plays a sample while pressed, swaps its
 * background image, and adds 7 to a score kept in shared preferences and shown in a counter. Most
 * pads play short samples through one shared SoundPool, which onCreate loads and onDestroy
 * releases. Two pads, mo1 and mo15, instead build a fresh looping MediaPlayer on every press and
 * release it on lift. Both exit paths, the back key and sb(), show the loaded interstitial ad
 * first when they can. The ad's close listener then reads sbindex to choose between the main
 * screen and an external link.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Pad1Activity extends Activity {

    /**
     * Shared by every pad except mo1 and mo15. It is built in onCreate and released in onDestroy,
     * so no pad can play after the activity is destroyed.
     */
    SoundPool mySound;
    /**
     * Each pad has two ints: the *id field holds the sample id from load, and the *longid field
     * holds the stream id from its latest play. stop needs the stream id, so each pad overwrites
     * its own field on every press, and pads held together stop independently.
     */
    int mo2id,mo2longid,mo3id,mo3longid,mo4id,mo4longid,mo5id,mo5longid;
    int mo6id,mo6longid,mo7id,mo7longid,mo8id,mo8longid,mo9id,mo9longid;
    int mo10id,mo10longid,mo11id,mo11longid,mo12id,mo12longid;
    int mo13id, mo13longid, mo14id, mo14longid, mo16id, mo16longid, mo17id,mo17longid;
    int mo18id, mo18longid, mo19id, mo19longid, mon1id, mon1longid,mon2id,mon2longid;
    int mon3id, mon3longid, mon4id, mon4longid, mon5id, mon5longid;
    /**
     * Replaced by a new instance on every press of pad mo1 or mo15, so the field always points at
     * the most recent player, even after it has been released.
     */
    MediaPlayer mo1media, mo15media;
    /**
     * The created flags are set to 1 by the create helpers and read by onBackPressed. sbindex is 1
     * only between sb() showing the ad and onAdClosed consuming it; as an int field it starts at
     * 0.
     */
    int mo1created=0, mo15created=0, sbindex;
    /**
     * Loaded in onCreate. It is shown only if isLoaded() is true when the user leaves; otherwise
     * both exit paths navigate directly.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad1);

        // The hardware volume keys adjust the music stream while this screen is up, the same
        // stream the SoundPool below plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The interstitial starts loading now, so it has the whole session to finish before an
        // exit path asks isLoaded().
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequestFullScreen = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequestFullScreen);


        // The stored score is read back here, defaulting to 0 on first run, so the counter shows
        // the running total across visits in the same "Mello's:" format that addone writes.
        TextView t = (TextView)findViewById(R.id.counter);
        SharedPreferences prefs=this.getSharedPreferences("gameData",Context.MODE_PRIVATE);
        int score=prefs.getInt("key",0);
        t.setText("Mello's:  "+score);

        // At most 10 SoundPool streams sound at once; every play below uses the same priority of
        // 1.
        mySound = new SoundPool(10, AudioManager.STREAM_MUSIC,0);

        // load returns the sample id at once but decodes in the background, so a pad pressed
        // before its sample is ready may stay silent for that press.
        mo2id  = mySound.load(this, R.raw.mo2, 1);
        mo3id  = mySound.load(this, R.raw.mo3, 1);
        mo4id  = mySound.load(this, R.raw.mo4, 1);
        mo5id  = mySound.load(this, R.raw.mo5, 1);
        mo6id  = mySound.load(this, R.raw.mo6, 1);

        mo7id  = mySound.load(this, R.raw.mo7, 1);
        mo8id  = mySound.load(this, R.raw.mo8, 1);
        mo9id  = mySound.load(this, R.raw.mo9, 1);
        mo10id  = mySound.load(this, R.raw.mo10, 1);
        mo11id  = mySound.load(this, R.raw.mo11, 1);
        mo12id  = mySound.load(this, R.raw.mo12, 1);
        mo13id  = mySound.load(this, R.raw.mo13, 1);
        mo14id  = mySound.load(this, R.raw.mo14, 1);

        mo16id  = mySound.load(this, R.raw.mo16, 1);
        mo17id  = mySound.load(this, R.raw.mo17, 1);
        mo18id  = mySound.load(this, R.raw.mo18, 1);
        mo19id  = mySound.load(this, R.raw.mo19, 1);
        // The resource names do not always match the pad names: pad mon1 loads mon11 and pad mon5
        // loads mon53.
        mon1id  = mySound.load(this, R.raw.mon11, 1);
        mon2id  = mySound.load(this, R.raw.mon2, 1);
        mon3id  = mySound.load(this, R.raw.mon3, 1);
        mon4id  = mySound.load(this, R.raw.mon4, 1);
        mon5id  = mySound.load(this, R.raw.mon53, 1);

        // The listeners below capture these Button locals, so they must stay effectively final.
        Button mo1 = (Button) findViewById(R.id.mo1);
        Button mo2 = (Button) findViewById(R.id.mo2);
        Button mo3 = (Button) findViewById(R.id.mo3);
        Button mo4 = (Button) findViewById(R.id.mo4);
        Button mo5 = (Button) findViewById(R.id.mo5);
        Button mo6 = (Button) findViewById(R.id.mo6);
        Button mo7 = (Button) findViewById(R.id.mo7);
        Button mo8 = (Button) findViewById(R.id.mo8);
        Button mo9 = (Button) findViewById(R.id.mo9);
        Button mo10 = (Button) findViewById(R.id.mo10);
        Button mo11 = (Button) findViewById(R.id.mo11);
        Button mo12 = (Button) findViewById(R.id.mo12);
        Button mo13 = (Button) findViewById(R.id.mo13);
        Button mo14 = (Button) findViewById(R.id.mo14);
        Button mo15 = (Button) findViewById(R.id.mo15);
        Button mo16 = (Button) findViewById(R.id.mo16);
        Button mo17 = (Button) findViewById(R.id.mo17);
        Button mo18 = (Button) findViewById(R.id.mo18);
        Button mo19 = (Button) findViewById(R.id.mo19);
        Button mon1 = (Button) findViewById(R.id.mon1);
        Button mon2 = (Button) findViewById(R.id.mon2);
        Button mon3 = (Button) findViewById(R.id.mon3);
        Button mon4 = (Button) findViewById(R.id.mon4);
        Button mon5 = (Button) findViewById(R.id.mon5);

        // Declared final so the anonymous ad listener below can capture it. It is used only on the
        // ad path that began in onBackPressed.
        final Intent mainIntent = new Intent(Pad1Activity.this, MainActivity.class);

        // The ad's close callback finishes the navigation that onBackPressed or sb() started by
        // showing the ad.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                // A value of 1 means sb() showed the ad, so the external link opens now, and the
                // flag resets so a later back-key ad routes to the main screen.
                if (sbindex == 1) {

                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=vv_TKzrTYag"));
                    startActivity(in);
                    sbindex = 0;
                } else {
                    // Any other value means the ad came from onBackPressed, so the user is taken
                    // to the main screen.
                    startActivity(mainIntent);
                }
                // Both branches end here, so this pad screen leaves the back stack and onDestroy
                // releases the SoundPool.
                finish();
            }
        });

        //mo2

        mo2.setOnTouchListener(new View.OnTouchListener() {
            // The press/release pattern that pads mo2 to mo19 all repeat. Returning false leaves
            // the event unconsumed, so the Button's own clickable handling still claims the
            // gesture, and the ACTION_UP for the same touch reaches this listener.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP are handled. MOVE and any other actions fall through the switch
                // with no effect.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        // The arguments are left and right volume 1, priority 1, loop 0 (play
                        // once) and rate 1.0. The returned stream id is kept so the release below
                        // can cut this exact playback short.
                        mo2longid=mySound.play(mo2id, 1, 1, 1, 0, 1.0f);
                        mo2.setBackgroundResource(R.drawable.mello12);
                        // Every press adds 7 to the stored score, whether or not the sample
                        // played.
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        // Lifting the finger ends the sample early, so sound lasts only as long as
                        // the press. If the sample already ran out, that stream has already ended.
                        mySound.stop(mo2longid);
                        // Restores the idle image that the press swapped out.
                        mo2.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo3

        mo3.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2, using its own stream field mo3longid.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo3longid=mySound.play(mo3id, 1, 1, 1, 0, 1.0f);
                        mo3.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo3longid);
                        mo3.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo4

        mo4.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2. The sample is loaded into mo4id in onCreate, before this
            // listener can fire.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo4longid=mySound.play(mo4id, 1, 1, 1, 0, 1.0f);
                        mo4.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo4longid);
                        mo4.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

       // mo5

        mo5.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo5.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo5longid=mySound.play(mo5id, 1, 1, 1, 0, 1.0f);
                        mo5.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo5longid);
                        mo5.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo6

        mo6.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo6; press and release images are shared by all pads.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo6longid=mySound.play(mo6id, 1, 1, 1, 0, 1.0f);
                        mo6.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo6longid);
                        mo6.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo7

        mo7.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo7.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo7longid=mySound.play(mo7id, 1, 1, 1, 0, 1.0f);
                        mo7.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo7longid);
                        mo7.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        // mo8

        mo8.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo8.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo8longid=mySound.play(mo8id, 1, 1, 1, 0, 1.0f);
                        mo8.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo8longid);
                        mo8.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo9

        mo9.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo9.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo9longid=mySound.play(mo9id, 1, 1, 1, 0, 1.0f);
                        mo9.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo9longid);
                        mo9.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        // mo10

        mo10.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo10.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo10longid=mySound.play(mo10id, 1, 1, 1, 0, 1.0f);
                        mo10.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo10longid);
                        mo10.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo11

        mo11.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo11.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo11longid=mySound.play(mo11id, 1, 1, 1, 0, 1.0f);
                        mo11.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo11longid);
                        mo11.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

          // mo12

        mo12.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo12.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo12longid=mySound.play(mo12id, 1, 1, 1, 0, 1.0f);
                        mo12.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo12longid);
                        mo12.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });
        // mo13

        mo13.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo13.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo13longid=mySound.play(mo13id, 1, 1, 1, 0, 1.0f);
                        mo13.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo13longid);
                        mo13.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo14

        mo14.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo14. Pad mo15 is handled later with a MediaPlayer.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo14longid=mySound.play(mo14id, 1, 1, 1, 0, 1.0f);
                        mo14.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo14longid);
                        mo14.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });


        //mo16

        mo16.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo16.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo16longid=mySound.play(mo16id, 1, 1, 1, 0, 1.0f);
                        mo16.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo16longid);
                        mo16.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo17

        mo17.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo17.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo17longid=mySound.play(mo17id, 1, 1, 1, 0, 1.0f);
                        mo17.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo17longid);
                        mo17.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        // mo18

        mo18.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo18.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo18longid=mySound.play(mo18id, 1, 1, 1, 0, 1.0f);
                        mo18.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo18longid);
                        mo18.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo19

        mo19.setOnTouchListener(new View.OnTouchListener() {
            // Same pattern as mo2 for pad mo19, the last pad that stops its sample on release.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mo19longid=mySound.play(mo19id, 1, 1, 1, 0, 1.0f);
                        mo19.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }

                    case MotionEvent.ACTION_UP: {

                        mySound.stop(mo19longid);
                        mo19.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        // mon1

        mon1.setOnTouchListener(new View.OnTouchListener() {
            // The mon pads differ from the mo pads: they play on press but never stop on release.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mon1longid=mySound.play(mon1id, 1, 1, 1, 0, 1.0f);
                        mon1.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }
                    // Only the image resets here. With no stop call, the sample plays to its
                    // natural end, and the stored mon1longid is not used afterward.
                    case MotionEvent.ACTION_UP: {

                        mon1.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mon2

        mon2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mon2longid=mySound.play(mon2id, 1, 1, 1, 0, 1.0f);
                        mon2.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }
                    // As with mon1, release only restores the image and the sample runs on.
                    case MotionEvent.ACTION_UP: {

                        mon2.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mon3

        mon3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mon3longid=mySound.play(mon3id, 1, 1, 1, 0, 1.0f);
                        mon3.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }
                    // As with mon1, the sample keeps playing after the finger lifts.
                    case MotionEvent.ACTION_UP: {

                        mon3.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        // mon4

        mon4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mon4longid=mySound.play(mon4id, 1, 1, 1, 0, 1.0f);
                        mon4.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }
                    // As with mon1, release leaves playback alone.
                    case MotionEvent.ACTION_UP: {

                        mon4.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });


        //mon5

        mon5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        mon5longid=mySound.play(mon5id, 1, 1, 1, 0, 1.0f);
                        mon5.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;
                    }
                    // As with mon1, release leaves playback alone. This is the last SoundPool pad.
                    case MotionEvent.ACTION_UP: {

                        mon5.setBackgroundResource(R.drawable.mello1);

                        break;
                    }
                }
                return false;
            }
        });

        //mo1

        mo1.setOnTouchListener(new View.OnTouchListener() {
            // Pad mo1 streams through its own MediaPlayer instead of the SoundPool, looping for as
            // long as it is held.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // A new player is made for every press, because the previous one was
                        // released on the last lift and cannot be restarted. MediaPlayer.create
                        // returns an already prepared player, so start can follow without prepare.
                        mo1mediacreate();

                        // Looping must be set before start so the sound repeats until the finger
                        // lifts.
                        mo1media.setLooping(true);
                        mo1media.start();
                        mo1.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;

                    case MotionEvent.ACTION_UP:

                        // stop then release frees this player. The field keeps the released
                        // instance until the next press replaces it.
                        mo1media.stop();
                        mo1media.release();
                        mo1.setBackgroundResource(R.drawable.mello1);

                        break;
                }
                return false;
            }
        });

        // mo15

        mo15.setOnTouchListener(new View.OnTouchListener() {
            // Same looping MediaPlayer pattern as mo1, for pad mo15 and its own field and flag.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        mo15mediacreate();

                        mo15media.setLooping(true);
                        mo15media.start();
                        mo15.setBackgroundResource(R.drawable.mello12);
                        addone();

                        break;

                    case MotionEvent.ACTION_UP:

                        mo15media.stop();
                        mo15media.release();
                        mo15.setBackgroundResource(R.drawable.mello1);

                        break;
                }
                return false;
            }
        });

    }

    /**
     * Reads the stored score, adds 7, shows it and writes it back, so the stored value and the
     * counter stay equal. For example, a stored 14 becomes 21 and shows "Mello's:  21". apply
     * updates the in-memory preferences at once and writes to disk in the background, so the next
     * press reads 21 even before the disk write ends. Nothing caps the score, so past
     * Integer.MAX_VALUE the int addition wraps to a negative number.
     */
    private void addone ()
    {
        SharedPreferences prefs1=this.getSharedPreferences("gameData",Context.MODE_PRIVATE);
        int score=prefs1.getInt("key",0);

        TextView t = (TextView)findViewById(R.id.counter);
        score+=7;
        t.setText("Mello's:  "+score);
        SharedPreferences.Editor edit=this.getSharedPreferences("gameData",Context.MODE_PRIVATE).edit();
        edit.putInt("key",score);
        edit.apply();
    }

    /**
     * Sets the flag that tells onBackPressed a player exists to release. The flag stays 1 for the
     * rest of the activity.
     */
    private void mo1mediacreate(){
        mo1media = MediaPlayer.create(this, R.raw.mo1);
        mo1created=1;
    }

    /**
     * Counterpart of mo1mediacreate for pad mo15.
     */
    private void mo15mediacreate(){
        mo15media = MediaPlayer.create(this, R.raw.mo15);
        mo15created=1;
    }

    /**
     * Has the public void (View) shape that an XML onClick attribute requires; the view argument
     * itself is not read. The external link opens either right away or after the interstitial
     * closes.
     */
    public void sb(View view){

        // Set before show so onAdClosed, which runs later, knows to open the link instead of the
        // main screen.
        sbindex=1;
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=vv_TKzrTYag"));
        // When the ad is ready, only show() runs here; opening the link and calling finish happen
        // in onAdClosed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else
        {
            // With no ad ready, the link opens directly and the flag is cleared. This path does
            // not finish the activity, so the pad screen stays on the back stack.
            startActivity(in);
            sbindex=0;
        }

    }

    /**
     * Frees the pads' samples, however the screen was left.
     */
    @Override
    protected void onDestroy() {
        // Releasing the SoundPool after super.onDestroy frees every loaded sample. Any stream
        // still sounding stops with it.
        super.onDestroy();
        mySound.release();
    }

    @Override
    public void onBackPressed() {
        // Activity's default onBackPressed already finishes this activity, so the steps below run
        // while it is finishing.
        super.onBackPressed();
        // The flags are never reset to 0, so they mean "created at least once", not "currently
        // playing".
        if(mo1created==1){
            // Releasing here silences a looping pad that is still held when back is pressed.
            mo1media.release();
        }
        if(mo15created==1){
            mo15media.release();
        }

        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        // The ad path leaves the main-screen start to onAdClosed, where sbindex is 0. The direct
        // path starts the main screen here.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        }
        else
        {
            startActivity(mainIntent);
            finish();
        }
    }
}
