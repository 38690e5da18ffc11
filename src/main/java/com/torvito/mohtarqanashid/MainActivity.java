/*
 * Plays a fixed list of bundled audio assets and surrounds playback with a scrolling title, banner
 * and interstitial ads, push-notification setup and dialogs for sharing, rating and exiting.
 * onCreate wires the views, ads and song list and prepares the first asset without starting it.
 * controlClick moves songIndex through songs and calls playSong, which restarts the player and
 * posts progressUpdater; that runnable calls updateProgress every 100 ms while audio plays. A
 * one-second Timer shows interstitials on a cycle of intervals, gated by the resumed flag that
 * onPause and onResume set. onDestroy cancels the timer, drops the pending updater and releases
 * the player.
 */
package com.torvito.mohtarqanashid;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.player.MoreBackClickListener;
import com.app.player.PlayClickListener;
import com.app.player.PrivacyClickListener;
import com.app.player.RateClickListener;
import com.app.player.RateCloseClickListener;
import com.app.player.ShareClickListener;
import com.app.player.Song;
import com.app.player.SongAdapter;
import com.app.player.SongCompletionListener;
import com.app.player.SongSeekBarListener;
import com.app.player.TimeFormatter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the three header views registered in onCreate, and onClick
 * dispatches on their ids.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Serves both as the first song index and as the starting seek-bar progress.
     */
    public static final int zeroValue = 0;
    public View parentView;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public AppCompatSeekBar seekBar;
    public FloatingActionButton playButton;
    public TextView currentDurationText, totalDurationText;
    public TimeFormatter timeFormatter;
    /**
     * controlClick clears repeatEnabled whenever it turns this on, and the reverse, so within this
     * class the two flags are never both true.
     */
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;
    /**
     * Index into songs; controlClick wraps it at both ends.
     */
    public int songIndex = zeroValue;
    public String currentSong;
    /**
     * Counted up by advanceInterstitial, which shows an ad once the count has passed 5.
     */
    public int interstitialCounter = 0;
    /**
     * Alternates between 0 and 1, so only every second controlClick reaches advanceInterstitial.
     */
    public int clickCount = 0;
    public InterstitialAd interstitialAd;

    /**
     * Seconds counted since the last interval ended, advanced once per timer tick on the UI
     * thread.
     */
    public int adTickCounter = 0;
    public int adIntervalIndex = 0;
    /**
     * Intervals of 60, 55 and 50 seconds, used in turn by the timer with adIntervalIndex as the
     * cursor.
     */
    public int adIntervals[] = {60, 60 - 5, 60 - (5 * 2)};
    public Timer timer;

    /**
     * Starts true; the timer shows an interstitial only while this is set, so no ad is shown over
     * a paused screen.
     */
    public boolean resumed = true;

    public AdView adView;
    public ImageButton moreButton;
    public TextView moreMusicText;
    public ImageButton rateButton;

    public RecyclerView recyclerView;
    public List<Song> songList;

    /**
     * Asset file names in play order; index 0 is prepared at startup and controlClick wraps over
     * all 34 entries.
     */
    public String[] songs = {
            "m (1).ogg",
            "m (2).ogg",
            "m (3).ogg",
            "m (4).ogg",
            "m (5).ogg",
            "m (6).ogg",
            "m (7).ogg",
            "m (8).ogg",
            "m (9).ogg",
            "m (10).ogg",
            "m (11).ogg",
            "m (12).ogg",
            "m (13).ogg",
            "m (14).ogg",
            "m (15).ogg",
            "m (16).ogg",
            "m (17).ogg",
            "m (18).ogg",
            "m (19).ogg",
            "m (20).ogg",
            "m (21).ogg",
            "m (22).ogg",
            "m (23).ogg",
            "m (24).ogg",
            "m (25).ogg",
            "m (26).ogg",
            "m (27).ogg",
            "m (28).ogg",
            "m (29).ogg",
            "m (30).ogg",
            "m (31).ogg",
            "m (32).ogg",
            "m (33).ogg",
            "m (34).ogg"
            //Add new songs here
    };

    /**
     * Handler() binds to the Looper of the constructing thread, which is the main thread when the
     * framework creates the activity, so progressUpdater runs on the UI thread.
     */
    public MainActivity() {
        handler = new Handler();
        currentSong = songs[zeroValue];
    }

    @Override
    public void onClick(View view) {
        // The "more" case opens the share and privacy dialog, "moremusic" opens the store listing,
        // and "rate" opens the rating dialog.
        switch (view.getId()) {
            case R.id.more:
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.setContentView(R.layout.custompopupads);
                // Retrieve the views from the layout
                ImageView privacy = dialog.findViewById(R.id.privacyluk);
                ImageView shareMe = dialog.findViewById(R.id.shareme);
                Button back = dialog.findViewById(R.id.back);

                // Set Click Listeners for the views
                shareMe.setOnClickListener(new ShareClickListener(this));

                privacy.setOnClickListener(new PrivacyClickListener(this));

                back.setOnClickListener(new MoreBackClickListener(this, dialog));

                dialog.show();
                break;

            case R.id.moremusic:
                try {
                    // Tries the store URI first; if no installed app can handle it, the
                    // ActivityNotFoundException leads to the web URL instead, and that second
                    // start sits outside the try.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.marketAccount))));
                } catch (
                        ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.urlMarkerAccount))));
                }
                break;

            case R.id.rate:
                final Dialog dialogZkRate = new Dialog(MainActivity.this);
                dialogZkRate.setContentView(R.layout.costumpopup_rate);

                TextView txtclose = dialogZkRate.findViewById(R.id.txtclose);
                Button ok = dialogZkRate.findViewById(R.id.okBu);

                ok.setOnClickListener(new RateClickListener(this));


                txtclose.setOnClickListener(new RateCloseClickListener(this, dialogZkRate));

                dialogZkRate.show();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final TextView firstText = findViewById(R.id.first);
        final TextView secondText = findViewById(R.id.second);
        // Runs a repeating 15-second linear marquee: firstText slides from 0 to its own width
        // while secondText trails one width behind. For example, with a width of 300 and progress
        // 0.5, first is at 150 and second at -150, so the two texts move together as a continuous
        // strip.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(15000L);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                // The width is read on every frame, so a later layout change in the text still
                // scrolls correctly.
                final float width = firstText.getWidth();
                final float translationX = width * progress;
                firstText.setTranslationX(translationX);
                secondText.setTranslationX(translationX - width);
            }
        });
        animator.start();

        this.adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

// Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
// Load the first interstitial ad
        interstitialAd.loadAd(new AdRequest.Builder().build());

// Show the interstitial periodically, cycling through the intervals
        timer = new Timer();
        // Ticks every 1000 ms after a one-second delay on the Timer's background thread, and
        // runOnUiThread moves the counter and ad calls onto the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ++adTickCounter;
                        // With index 0 the attempt happens on tick 61, then on tick 56 at index 1,
                        // then on tick 51 at index 2, and the cycle then wraps back to 60. The
                        // counter resets and the index advances even when paused or unloaded, so a
                        // missed slot waits for the next interval.
                        if (adTickCounter > adIntervals[adIntervalIndex]) {
                            if (resumed) {
                                if (interstitialAd.isLoaded()) {
                                    if (resumed) {
                                        interstitialAd.show();
                                    }
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                }
                            }

                            adTickCounter = 0;
                            ++adIntervalIndex;
                            if (adIntervalIndex >= adIntervals.length) {
                                adIntervalIndex = 0;
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);

        // Reloads after each close so the next timed or click-driven show finds a loaded ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
//              load an ad again if the interstitial was closed
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        // Push notification setup, configured from the manifest meta-data
        OneSignal.Builder builder = new OneSignal.Builder(this, null);
        // Field names are kept as they stand; the builder is published through
        // OneSignal.initBuilder before init reads its handlers back.
        builder.e = 3;
        builder.d = true;
        OneSignal.initBuilder = builder;
        // The context is taken out of the builder and the builder's reference is cleared, leaving
        // init as the only place the context is passed.
        Context context = builder.context;
        builder.context = null;
        try {
            // Reads both values from the application's manifest meta-data; a missing bundle or any
            // other failure lands in the catch, and the activity carries on without push setup.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Strips the first four characters when the value is longer than four, so a
            // 14-character value yields its last 10; a null value or one of four or fewer
            // characters passes through unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.Builder initBuilder = OneSignal.initBuilder;
            OneSignal.init(context, senderId, appId, initBuilder.notificationOpenedHandler,
                    initBuilder.notificationReceivedHandler);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        moreButton = findViewById(R.id.more);
        moreMusicText = findViewById(R.id.moremusic);
        rateButton = findViewById(R.id.rate);

        moreButton.setOnClickListener(this);
        moreMusicText.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.news_rv);
        final LinearLayout conttainerSongs = findViewById(R.id.container_songs);

        // Holds the rows shown in the list: 33 titles whose second argument runs 0 to 32 in order,
        // all sharing one icon.
        final List<Song> myList = new ArrayList<>();
        songList = myList;

        myList.add(new Song(" وديلي سلامي", 0, R.drawable.aloud));
        myList.add(new Song(" ياإمام الرسل", 1, R.drawable.aloud));
        myList.add(new Song(" لانحتاج المال", 2, R.drawable.aloud));
        myList.add(new Song(" صلاة سلام", 3, R.drawable.aloud));
        myList.add(new Song(" انا المشتاق", 4, R.drawable.aloud));
        myList.add(new Song(" إني احب محمداً", 5, R.drawable.aloud));
        myList.add(new Song(" النصيب", 6, R.drawable.aloud));
        myList.add(new Song(" مع السلامة في امان الله", 7, R.drawable.aloud));
        myList.add(new Song(" ميدلي نبوي للمغرب العربي", 8, R.drawable.aloud));
        myList.add(new Song(" ميدلي في حب النبي", 9, R.drawable.aloud));
        myList.add(new Song(" ايدينا تكون سوا", 10, R.drawable.aloud));
        myList.add(new Song(" لبيك اللهم لبيك", 11, R.drawable.aloud));
        myList.add(new Song(" عائشة", 12, R.drawable.aloud));
        myList.add(new Song(" المصطفى", 13, R.drawable.aloud));
        myList.add(new Song(" ياإلهي (في ليلة من الليالي)", 14, R.drawable.aloud));
        myList.add(new Song(" حبيبنا المصطفى", 15, R.drawable.aloud));
        myList.add(new Song(" لعلي أراه", 16, R.drawable.aloud));
        myList.add(new Song(" اللهم صلي على محمد", 17, R.drawable.aloud));
        myList.add(new Song(" ياهناناً", 18, R.drawable.aloud));
        myList.add(new Song(" من أنا", 19, R.drawable.aloud));
        myList.add(new Song(" إعتراف", 20, R.drawable.aloud));
        myList.add(new Song(" توكلت في رزقي على الله", 21, R.drawable.aloud));
        myList.add(new Song(" رأيت الناس", 22, R.drawable.aloud));
        myList.add(new Song(" أنت تقدر", 23, R.drawable.aloud));
        myList.add(new Song(" رمضان أهلاً", 24, R.drawable.aloud));
        myList.add(new Song(" تبسم", 25, R.drawable.aloud));
        myList.add(new Song(" دين السلام", 26, R.drawable.aloud));
        myList.add(new Song(" موطني", 27, R.drawable.aloud));
        myList.add(new Song(" كل القلوب إلى الحبيب تميل", 28, R.drawable.aloud));
        myList.add(new Song(" يا إلهي", 29, R.drawable.aloud));
        myList.add(new Song(" ياحبيب القلب", 30, R.drawable.aloud));
        myList.add(new Song(" أنشودة رائعة", 31, R.drawable.aloud));

        //Add new MyCustomSongs here

        myList.add(new Song(" أجمل أنشودة ", 32, R.drawable.aloud));

        // The anonymous listener overrides nothing, which compiles only because
        // SongAdapter.Listener declares no abstract methods.
        final SongAdapter.Listener listen = new SongAdapter.Listener() {};

        recyclerView.setAdapter(new SongAdapter(this, myList, listen));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        parentView = findViewById(R.id.parent_view);
        seekBar = findViewById(R.id.seek_song_progressbar);
        playButton = findViewById(R.id.btn_play);

        // Max 10000 matches the scale that updateProgress computes, so progress maps to hundredths
        // of a percent.
        seekBar.setProgress(zeroValue);
        seekBar.setMax(10000);

        currentDurationText = findViewById(R.id.tv_song_current_duration);
        totalDurationText = findViewById(R.id.total_duration);

        currentSong = songs[zeroValue];
        songIndex = zeroValue;

        //<editor-fold desc="Loading Song">
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new SongCompletionListener(this));

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The descriptor carries the asset's offset and length inside the APK, and it is
            // closed once setDataSource has received them.
            AssetFileDescriptor assertFileDesciptor = getAssets().openFd(currentSong);
            mediaPlayer.setDataSource(assertFileDesciptor.getFileDescriptor(), assertFileDesciptor.getStartOffset(),
                    assertFileDesciptor.getLength());
            assertFileDesciptor.close();
            mediaPlayer.prepare();
            mediaPlayer.getAudioSessionId();

        } catch (Exception e) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }

        timeFormatter = new TimeFormatter();

        seekBar.setOnSeekBarChangeListener(new SongSeekBarListener(this));

        playButton.setOnClickListener(new PlayClickListener(this));
        //</editor-fold>
        updateProgress();

    }

    /**
     * Turns the player position into labels and a 0..10000 seek value: for example, 30000 ms of
     * 120000 ms gives 0.25 × 10000 = 2500. When both values are 0, the quotient is NaN and the int
     * cast gives 0.
     */
    public final void updateProgress() {
        final long totalDuration = mediaPlayer.getDuration();
        final long currentDuration = mediaPlayer.getCurrentPosition();

        totalDurationText.setText(timeFormatter.formatTime(totalDuration));
        currentDurationText.setText(timeFormatter.formatTime(currentDuration));


        // progress on a 0..10000 scale
        final int progress = (int) ((double) currentDuration / totalDuration * 10000.0);
        seekBar.setProgress(progress);

    }

    //Control song: next, previous, repeat, shuffle.
    public void controlClick(final View v) {
        // Every second control click calls advanceInterstitial, which shows an ad on its seventh
        // call, so one attempt comes from about 14 clicks.
        if (clickCount > 0) {
            advanceInterstitial();
            clickCount = 0;
        } else {
            ++clickCount;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                // Next wraps from index 33 back to 0.
                songIndex = (songIndex == songs.length - 1) ? 0 : songIndex + 1;
                currentSong = songs[songIndex];
                playSong(currentSong);
                break;

            case R.id.btn_prev:
                // Previous steps back from 0 to songs.length - 1, which is 33; otherwise it steps
                // back by one.
                songIndex = ((songIndex == 0) ? songs.length : songIndex) - 1;
                currentSong = songs[songIndex];
                playSong(currentSong);
                break;

            case R.id.btn_repeat:
                if (repeatEnabled) {
                    repeatEnabled = false;
                    // toggleButtonTint flips the button's tag state, so the tint follows the flag
                    // only while both start in step, untagged and false.
                    toggleButtonTint((ImageButton) v);
                } else {
                    // Repeat and shuffle can't be on together, so turning one on clears the other
                    // flag and, where it was on, the other button's tint.
                    repeatEnabled = true;
                    toggleButtonTint((ImageButton) v);
                    if (shuffleEnabled) {
                        shuffleEnabled = false;
                        final ImageButton shuffleToggle = findViewById(R.id.btn_shuffle);
                        toggleButtonTint(shuffleToggle);
                    }
                }
                break;

            case R.id.btn_shuffle:
                if (shuffleEnabled) {
                    shuffleEnabled = false;
                    toggleButtonTint((ImageButton) v);
                } else {
                    shuffleEnabled = true;
                    toggleButtonTint((ImageButton) v);
                    if (repeatEnabled) {
                        repeatEnabled = false;
                        final ImageButton repeatToggle = findViewById(R.id.btn_repeat);
                        toggleButtonTint(repeatToggle);
                    }
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The dialog can't be cancelled with back, and super.onBackPressed is not called, so back
        // only opens this dialog; leaving goes through its buttons.
        final Dialog exitDialog = new Dialog(MainActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.premum);
        final TextView texApplecation = exitDialog.findViewById(R.id.titleAppsId);
        final Button close = exitDialog.findViewById(R.id.cancle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.cancel();
            }
        });

        final Button exitApp = exitDialog.findViewById(R.id.exit);
        exitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();
                finish();
                exitDialog.cancel();
            }
        });
        // Closes the dialog first, then opens the developer page in whatever app handles the view
        // intent.
        final Button toMoreAppButton = exitDialog.findViewById(R.id.tryItId);
        toMoreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();
                Intent browseIntent = new Intent(Intent.ACTION_VIEW);
                browseIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(browseIntent);
            }
        });

        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad timer stops with the screen, so no thread keeps posting to a destroyed activity.
        timer.cancel();
        // Drops any queued progressUpdater so it can't call into the player after release.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, other items echo their title in a snackbar, and both paths
        // still delegate to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Snackbar.make(parentView, item.getTitle(), Snackbar.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    // Refreshes the progress every 100 ms while the song plays
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(progressUpdater, 100);
            }
        }
    };

    /**
     * reset returns the player to its idle state so a new data source is accepted from any prior
     * state; the song then starts, the button turns to pause, and the seek bar restarts at 0. On
     * failure only a snackbar appears, and the player stays reset with no source.
     */
    public void playSong(final String songPath) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor assertFileDesciptor = getAssets().openFd(songPath);
            mediaPlayer.setDataSource(assertFileDesciptor.getFileDescriptor(), assertFileDesciptor.getStartOffset(),
                    assertFileDesciptor.getLength());
            assertFileDesciptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.getAudioSessionId();

            playButton.setImageResource(R.drawable.ic_pause);

            seekBar.setProgress(zeroValue);
            seekBar.setMax(10000);

            handler.post(progressUpdater);

        } catch (Exception e) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad timer reads this flag, so no interstitial is shown while the activity is paused.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Counts calls: the first six raise the counter to 6, the seventh shows or logs and resets to
     * 0. The counter resets even when no ad was loaded.
     */
    public final void advanceInterstitial() {
        if (interstitialCounter > 5) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            interstitialCounter = 0;
        } else {
            ++interstitialCounter;
        }
    }

    /**
     * Uses a tag stored under the button's own resource id as the "selected" marker. A present tag
     * switches the tint to dark orange, clears the tag and returns false; a missing tag sets it,
     * tints yellow and returns true.
     */
    public final boolean toggleButtonTint(final ImageButton imageButton) {
        // check for already applied tag
        final String tag = (String) imageButton.getTag(imageButton.getId());
        if (tag != null) {
            // reset tint and remove tag
            imageButton.setColorFilter(getResources().getColor(R.color.colorDarkOrange), PorterDuff.Mode.SRC_ATOP);
            imageButton.setTag(imageButton.getId(), null);
            return false;
        } else {
            // set tag and tint
            imageButton.setTag(imageButton.getId(), "selected");
            imageButton.setColorFilter(getResources().getColor(R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);
            return true;
        }
    }

}
