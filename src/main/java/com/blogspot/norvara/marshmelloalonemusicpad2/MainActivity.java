/*
 * Runs the app's main hub screen: it shows a score counter kept in shared preferences and sends
 * button taps to pad screens, the music and lyrics screens, or external pages, with an
 * interstitial ad first when one is loaded. Each handler that may show the ad first stores a route
 * code in AdIndexMainActivity, and the ad listener's onAdClosed reads that code to start the
 * matching destination, so the code must be set before show() is called. The score goes up through
 * a delayed reward for opening the share chooser and a one-time reward for launching another
 * installed app. It goes down when pads 2 and 3 are unlocked, each unlock being recorded for good
 * in its own preference flag. Most navigation is gated by isOnline, and every dialog is inflated
 * from a layout and drawn on a transparent window.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * Delay in milliseconds before add13 runs after the share chooser opens: 13000 ms is 13
     * seconds. It is not final, and the reward amount in add13 is a separate literal, so changing
     * one does not change the other.
     */
    private static int SHARE_REWARD_DELAY = 13000;
    /**
     * The one interstitial this screen uses. This class creates and loads it only in onCreate, and
     * every tap handler checks isLoaded before show(), so until loading finishes each tap goes
     * straight to its destination.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Route code read by onAdClosed: 1 pad 1, 2 pad 2, 3 music screen, 4 external search page, 5
     * lyrics screen, 6 pad 3. The field starts at 0, which matches no branch, so closing an ad
     * before any route is set starts nothing. The value is never reset after use, so the last
     * handler to write it decides where a later ad close goes.
     */
    int AdIndexMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
//Interstitial ad assigning
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        final TextView t = (TextView) findViewById(R.id.counter);
//get score
        SharedPreferences settings = getSharedPreferences("gameData", 0);
        int score = settings.getInt("key", 0);
        t.setText("Mello's:  " + score);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // Loading runs asynchronously. The listener is attached further down in this method, which
        // is still before any ad can be shown, because show() is only called from tap handlers
        // gated on isLoaded.
        mInterstitialAd.loadAd(adRequest);
        final Button pwp = (Button) findViewById(R.id.unityadsbutton);
        final Button ltm = (Button) findViewById(R.id.ltmbutton);
        final Button wv = (Button) findViewById(R.id.wvbutton);
        final Button rl = (Button) findViewById(R.id.rlbutton);
        final Button v4m = (Button) findViewById(R.id.vmbutton);
        final Button s4m = (Button) findViewById(R.id.smbutton);
        // Every touch listener here acts on ACTION_DOWN, so it fires as soon as the finger lands.
        // Each returns false, so the event is not consumed and the button still runs its normal
        // press handling. pwp opens the pad chooser dialog.
        pwp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    padDialog();
                }
                return false;
            }
        });
        ltm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // If the ad is ready, navigation is deferred to onAdClosed with route 3.
                    // Otherwise the screen starts at once and this activity finishes, so back does
                    // not return here, matching the finish in the route 3 branch.
                    if (isOnline()) {
                        Intent listenToMusicIntent = new Intent(getApplicationContext(), ListenToMusicActivity.class);
                        AdIndexMainActivity = 3;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        else {
                            startActivity(listenToMusicIntent);
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
        wv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        // Route 4 opens an external view intent without finish(), so this activity
                        // stays on the back stack in both the ad and no-ad paths.
                        AdIndexMainActivity = 4;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        else {
                            // The same search URI is built again in onAdClosed's route 4 branch.
                            // Change both together, or the page will differ depending on whether
                            // an ad was shown.
                            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=marshmello"));
                            startActivity(in);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        Intent readLyricsIntent = new Intent(getApplicationContext(), ReadLyricsActivity.class);
                        // Route 5 mirrors the music-screen handler: either onAdClosed or the else
                        // branch starts the lyrics screen and then finishes this activity.
                        AdIndexMainActivity = 5;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        else {
                            startActivity(readLyricsIntent);
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
        v4m.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        // "getMData"/"getMkey" counts how many times the app-launch reward was
                        // granted. Any nonzero value hides the reward dialog, so the reward is
                        // claimable once per install's preferences. This entry point requires a
                        // connection, whereas the getM button in padDialog checks only the flag.
                        int getMscore = getApplicationContext().getSharedPreferences("getMData", 0).getInt("getMkey", 0);
                        if (getMscore == 0) {
                            getM();
                        } else {
                            Toast.makeText(getApplicationContext(), "You have already got 75 000 Mellos :)", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
        s4m.setOnTouchListener(new View.OnTouchListener() {
                                   @Override
                                   public boolean onTouch(View v, MotionEvent event) {
                                       if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                           // A nonzero "shareData"/"sharekey" means the share
                                           // chooser has been opened once, so this button shows
                                           // the already-shared dialog from then on.
                                           int shareindex = getApplicationContext().getSharedPreferences("shareData", 0).getInt("sharekey", 0);
                                           if (shareindex == 0) {
                                               shareDialog();
                                           } else {
                                               alreadySharedDialog();
                                           }
                                       }
                                       return false;
                                   }
                               }
        );

//Creation of intents
        final Intent pad1Intent = new Intent(this, Pad1Activity.class);
        final Intent pad2Intent = new Intent(this, Pad2Activity.class);
        final Intent listenToMusicIntent = new Intent(this, ListenToMusicActivity.class);
        final Intent readLyricsIntent = new Intent(this, ReadLyricsActivity.class);
        final Intent pad3Intent = new Intent(this, Pad3Activity.class);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Routes 1, 3 and 5 finish this activity after starting the destination. Routes 2,
                // 4 and 6 leave it on the back stack, the same as the direct paths in their
                // handlers.
                if (AdIndexMainActivity == 1) {
                    startActivity(pad1Intent);
                    finish();
                } else if (AdIndexMainActivity == 2) {
                    startActivity(pad2Intent);
                } else if (AdIndexMainActivity == 3) {
                    startActivity(listenToMusicIntent);
                    finish();
                } else if (AdIndexMainActivity == 4) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=marshmello"));
                    startActivity(in);
                } else if (AdIndexMainActivity == 5) {
                    startActivity(readLyricsIntent);
                    finish();
                } else if (AdIndexMainActivity == 6) {
                    startActivity(pad3Intent);
                }
            }
        });
    }

    /**
     * Shows a dialog whose only wired control is noButton, which just dismisses it. It is shown in
     * place of shareDialog once the share flag is set.
     */
    private void alreadySharedDialog() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share2, null);

        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);

        // The transparent window background lets the inflated layout's own shape and edges show
        // instead of the default dialog frame. getWindow() is available once create() has built
        // the dialog.
        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });


        dialogExit.show();
    }

    /**
     * Offers the share action. snbutton opens a plain-text share chooser, marks sharing as done
     * and schedules the reward. slbutton and noButton only dismiss the dialog.
     */
    private void shareDialog() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);

        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);

        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialogView.findViewById(R.id.snbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Check out this awesome Marshmello Summer Launchpad here: https://play.google.com/store/apps/developer?id=Pad+Studio";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                // The share count goes up as soon as the chooser opens, whether or not anything is
                // actually sent. The next tap on s4m then shows alreadySharedDialog instead.
                int shareindex = getApplicationContext().getSharedPreferences("shareData", 0).getInt("sharekey", 0);
                shareindex++;
                SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("shareData", 0).edit();
                edit.putInt("sharekey", shareindex);
                edit.apply();
                // The Handler is created on the UI thread, so add13 runs there after
                // SHARE_REWARD_DELAY and can touch the counter view. Because add13 re-reads the
                // stored score when it runs, any change made during the 13 seconds is kept: 5000
                // becomes 18000.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        add13();
                    }
                }, SHARE_REWARD_DELAY);
            }
        });
        exitDialogView.findViewById(R.id.slbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });


        dialogExit.show();
    }

    /**
     * Adds 13000 to the stored score, shows the new total and saves it with apply(), which commits
     * in memory at once and writes to disk in the background. Example: 90000 becomes 103000,
     * enough for one 100000 pad unlock. Java int addition wraps silently past Integer.MAX_VALUE.
     */
    private void add13() {
        int score = getSharedPreferences("gameData", 0).getInt("key", 0);
        // The counter is looked up again instead of reusing onCreate's local, because that
        // TextView was not stored in a field.
        final TextView t = (TextView) findViewById(R.id.counter);
        score += 13000;
        t.setText("Mello's:  " + score);
        android.content.SharedPreferences.Editor edit = getSharedPreferences("gameData", 0).edit();
        edit.putInt("key", score);
        edit.apply();
    }

    /**
     * Pad chooser. Pad A is free. Pads B and C go through the paid unlock in openPad2 and
     * openPad3. getM opens the one-time reward.
     */
    private void padDialog() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choosepad, null);

        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);

        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialogView.findViewById(R.id.dubsteppadA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                // Route 1 is set before show() so that onAdClosed opens pad 1 and finishes.
                // Without a loaded ad, the same start and finish happen here directly.
                AdIndexMainActivity = 1;
                Intent pad1Intent = new Intent(getApplicationContext(), Pad1Activity.class);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(pad1Intent);
                    finish();
                }
            }
        });
        exitDialogView.findViewById(R.id.dubsteppadB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                // openPad2 sets route 2 again. This earlier assignment only matters if that
                // method returns without showing an ad.
                AdIndexMainActivity = 2;
                openPad2();

            }
        });
        exitDialogView.findViewById(R.id.dubsteppadC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                AdIndexMainActivity = 6;
                openPad3();
            }
        });
        exitDialogView.findViewById(R.id.getM).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                // This path checks only the claim flag, with no isOnline call, unlike the v4m
                // button that opens the same dialog.
                int getMscore = getApplicationContext().getSharedPreferences("getMData", 0).getInt("getMkey", 0);
                if (getMscore == 0) {
                    getM();
                } else {
                    Toast.makeText(getApplicationContext(), "You have already got 75 000 Mellos :)", Toast.LENGTH_LONG).show();
                }
            }
        });
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });


        dialogExit.show();
    }

    /**
     * Offers the one-time 75000 reward. downloadG opens a store page and leaves the dialog open,
     * so the user can come back and press openG. openG grants the reward only if the other package
     * can be launched. noButton dismisses the dialog.
     */
    private void getM() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_getm, null);

        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);

        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialogView.findViewById(R.id.downloadG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.euro.wall.antistressrelaxationcattoys"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.openG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launcher entry. In that case no score is added and the claim flag is left at
                // 0, so the reward can still be tried later.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.euro.wall.antistressrelaxationcattoys");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                    // Order of steps: add 75000 to the score and save it, update the counter,
                    // schedule a toast 6500 ms later, then raise getMkey so every later check sees
                    // the claim. Example: a score of 20000 becomes 95000, and getMkey goes from 0
                    // to 1.
                    int score = getApplicationContext().getSharedPreferences("gameData", 0).getInt("key", 0);
                    score += 75000;
                    android.content.SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("gameData", 0).edit();
                    edit.putInt("key", score);
                    edit.apply();
                    final TextView t = (TextView) findViewById(R.id.counter);
                    t.setText("Mello's:  " + score);
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "75 000 Mellos have been added", Toast.LENGTH_LONG).show();
                        }
                    }, 6500);
                    int getMscore = getApplicationContext().getSharedPreferences("getMData", 0).getInt("getMkey", 0);
                    getMscore += 1;
                    android.content.SharedPreferences.Editor getMedit = getApplicationContext().getSharedPreferences("getMData", 0).edit();
                    getMedit.putInt("getMkey", getMscore);
                    getMedit.apply();
                    dialogExit.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Error, please download the app first!", Toast.LENGTH_LONG).show();
                    dialogExit.dismiss();
                }
            }
        });
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Public with a View argument, the signature a layout's android:onClick attribute needs. The
     * dialog's link button reuses the id dubsteppadA from the pad chooser layout, but here it
     * opens an external page.
     */
    public void wallpapers(View view) {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wallpapers, null);

        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);

        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialogView.findViewById(R.id.dubsteppadA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmellowallpapers"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Gates pad 2. It needs a connection, and "pData"/"pkey" equal to 0 means locked. When locked,
     * a score below 100000 shows a toast with the current score; otherwise it charges 100000, sets
     * the flag and navigates. When unlocked, it navigates with no charge. It returns false on
     * every path, and callers ignore the value.
     */
    private boolean openPad2() {
        if (isOnline()) {
            int score = getSharedPreferences("gameData", 0).getInt("key", 0);
            int pscore = getSharedPreferences("pData", 0).getInt("pkey", 0);
            if (pscore == 0) {
                // The two conditions are complementary for any int, so exactly one branch runs.
                // Example: 99999 only gets the toast, while 130000 is charged down to 30000.
                if (score <= 99999) {
                    Toast.makeText(getApplicationContext(), "U need 100k Mello's to play this, you currently have " + score, Toast.LENGTH_LONG).show();
                } else if (score >= 100000) {
                    // The charge and the flag are both saved before navigation starts, so every
                    // later call takes the unlocked branch and costs nothing.
                    score = score - 100000;
                    android.content.SharedPreferences.Editor edit = getSharedPreferences("gameData", 0).edit();
                    edit.putInt("key", score);
                    edit.apply();
                    pscore = pscore + 1;
                    android.content.SharedPreferences.Editor pedit = getSharedPreferences("pData", 0).edit();
                    pedit.putInt("pkey", pscore);
                    pedit.apply();
                    Intent pad2Intent = new Intent(getApplicationContext(), Pad2Activity.class);
                    AdIndexMainActivity = 2;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        // Unlike pad 1, there is no finish() here, so this activity stays under
                        // Pad2Activity, the same as route 2 in onAdClosed.
                        startActivity(pad2Intent);
                    }
                }
            } else {
                Intent pad2Intent = new Intent(getApplicationContext(), Pad2Activity.class);
                AdIndexMainActivity = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(pad2Intent);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Same flow as openPad2, but for Pad3, with its own flag p2Data/p2key and route code 6.
     */
    private boolean openPad3() {
        if (isOnline()) {
            int score = getSharedPreferences("gameData", 0).getInt("key", 0);
            int p2score = getSharedPreferences("p2Data", 0).getInt("p2key", 0);
            if (p2score == 0) {
                if (score <= 99999) {
                    Toast.makeText(getApplicationContext(), "U need 100k Mello's to play this, you currently have " + score, Toast.LENGTH_LONG).show();
                } else if (score >= 100000) {
                    // The "p2Data" flag is independent of "pData", so unlocking pad 3 costs
                    // another 100000. Example: 250000 with both pads unlocked leaves 50000.
                    score = score - 100000;
                    android.content.SharedPreferences.Editor edit = getSharedPreferences("gameData", 0).edit();
                    edit.putInt("key", score);
                    edit.apply();
                    p2score = p2score + 1;
                    android.content.SharedPreferences.Editor p2edit = getSharedPreferences("p2Data", 0).edit();
                    p2edit.putInt("p2key", p2score);
                    p2edit.apply();
                    Intent pad3Intent = new Intent(getApplicationContext(), Pad3Activity.class);
                    AdIndexMainActivity = 6;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        startActivity(pad3Intent);
                    }
                }
            } else {
                Intent pad3Intent = new Intent(getApplicationContext(), Pad3Activity.class);
                AdIndexMainActivity = 6;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(pad3Intent);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Public View-argument handler for a layout's android:onClick. Each listing button dismisses
     * the dialog and then opens one fixed page through an ACTION_VIEW intent, leaving this
     * activity on the back stack. noButton only dismisses.
     */
    public void moreGames(View view) {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_othergames, null);

        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);

        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialogView.findViewById(R.id.mksl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmellokhalidsilencemusiclaunchpadapp"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.mw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmellowallpapers"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.aviciilevelslaunchpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.sel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.skrillexequinoxlaunchpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.mal4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonelauchpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.mamp2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonelaunchpadtwo"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.mal3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                // The concatenated pieces join into a single compile-time constant string, so the
                // URI is the same as if it were written in one literal.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio" + ".marshmelloalonelaunchpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.sbl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.skrillexbangaranglaunchpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.mgitnol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com" + ".example." + "padstudio.garrixinthenameoflove"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.tbw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloslushiitwinbowlaunchpad"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.mkim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com" + ".example" + ".padstudio.marshmellokeepitmellolaunchpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.gal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.garrixanimalslaunchpad"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.mamp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonemusicpad"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.dmmpj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.dubsteppadrelax"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.emg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://padstudio.example/2016/02/here-you-can-download-all-of-my-games.html"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.mlgultra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com" + ".example" + ".padstudio.mlgmemesoundboard"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.sddp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.drumstudio.dubstepdrumpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.sdmp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.skrillexdubstepmusicpad"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.sddp2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.drumstudio.dubstepdrumpads2"));
                startActivity(in);

            }
        });
        exitDialogView.findViewById(R.id.tskc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.drumstudio.cutetalkingkittycat"));
                startActivity(in);
            }
        });
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, and the && chain stops
     * before any call on null. The result is true only if the active network reports itself both
     * available and connected. A network that is still connecting fails the last check.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting() && netInfo.isAvailable() && netInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, and then the whole process is killed. Any
        // Handler callbacks still pending, such as the delayed share reward or the reward toast,
        // never run if back is pressed before they fire. Values already applied to preferences are
        // kept in memory, but there is no guarantee apply() has finished writing them to disk.
        super.onBackPressed();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * This and the handlers below it take a View argument, the form a layout's android:onClick
     * needs. Each opens one fixed listing page directly through an ACTION_VIEW intent, with no
     * dialog, online check or ad.
     */
    public void mal4(View view) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonelauchpad"));
        startActivity(in);
    }

    public void mamp2(View view) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonelaunchpadtwo"));
        startActivity(in);
    }

    public void mal3(View view) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonelaunchpad"));
        startActivity(in);
    }

    public void mtbw(View view) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloslushiitwinbowlaunchpad"));
        startActivity(in);
    }

    public void mamp(View view) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmelloalonemusicpad"));
        startActivity(in);
    }

    public void mkiml(View view) {
        // Same target URI as the mkim button in moreGames, built here from split literals that
        // join into one constant.
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com" + ".example" + ".padstudio.marshmellokeepitmellolaunchpad"));
        startActivity(in);
    }

    public void mksl(View view) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.padstudio.marshmellokhalidsilencemusiclaunchpadapp"));
        startActivity(in);
    }

}
