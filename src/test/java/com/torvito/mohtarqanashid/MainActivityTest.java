/*
 * Drives MainActivity under Robolectric through its launcher intent and checks how the player
 * classes are wired. The tests cover play and pause, next and previous wrapping, repeat and
 * shuffle modes, seeking, row taps, dialogs, store links, the ad timer, the ad click counter and
 * the push setup log. Each test starts from a freshly set-up activity whose media player reports
 * one-minute tracks. Most helpers idle the main looper after acting, so posted work such as
 * progress updates and snackbars has run before the assertions.
 */
package com.torvito.mohtarqanashid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.player.TimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller is kept so a test can move the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // The host's media info: every track lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest's launcher entry is MainActivity, so the tests start the same
        // screen as the home screen does.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, which leaves the activity resumed for
        // the timer test.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stopTimer() {
        // The activity's java.util.Timer runs on its own thread. Cancelling it after each test
        // keeps it from firing into the next test.
        activity.timer.cancel();
    }

    private static void idle() {
        // Runs the tasks that are already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Uri nextStartedUri() {
        // Takes the next recorded startActivity intent, so each call uses up one launch.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    private String snackbarText() {
        // Idles first, so any posted work that adds the snackbar has run before its text view is
        // looked up.
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    // Launch

    @Test
    public void launchShowsTheListAndTheFirstTrackDuration() {
        // The list shows 33 rows, and the first row's title is matched exactly, including its
        // leading space.
        assertEquals(33, activity.recyclerView.getAdapter().getItemCount());
        TextView firstRow = activity.recyclerView.getChildAt(0).findViewById(R.id.song_title);
        assertEquals(" وديلي سلامي", firstRow.getText().toString());
        // With 60000 ms tracks, formatTime gives 1:00 for the total and 0:00 before playback
        // starts.
        assertEquals("1:00", activity.totalDurationText.getText().toString());
        assertEquals("0:00", activity.currentDurationText.getText().toString());

        // After three seconds of looper time the first text has moved. The second text sits
        // exactly one width of the first behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView first = activity.findViewById(R.id.first);
        TextView second = activity.findViewById(R.id.second);
        assertNotEquals(0f, first.getTranslationX(), 0f);
        assertEquals(first.getTranslationX() - first.getWidth(), second.getTranslationX(), 0.01f);
    }

    // Playback

    @Test
    public void playThenPause() {
        click(R.id.btn_play);
        assertTrue(activity.mediaPlayer.isPlaying());
        // getCreatedFromResId reports which drawable resource the button was last given; here it
        // is the pause icon after starting.
        assertEquals(R.drawable.ic_pause, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());

        click(R.id.btn_play);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nextAndPreviousWrapAround() {
        // Starting from the last index tests the wrap: next goes to index 0, and previous from 0
        // goes back to the last file.
        activity.songIndex = activity.songs.length - 1;
        click(R.id.btn_next);
        assertEquals(0, activity.songIndex);
        assertEquals("m (1).ogg", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());

        click(R.id.btn_prev);
        assertEquals("m (34).ogg", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    private boolean tintedOn(int id) {
        ImageButton button = activity.findViewById(id);
        PorterDuffColorFilter filter = (PorterDuffColorFilter) button.getColorFilter();
        // A mode counts as on only when the button has a PorterDuff filter in colorYellow; a null
        // filter means off.
        return filter != null && filter.getColor() == activity.getColor(R.color.colorYellow);
    }

    private void assertModes(boolean repeat, boolean shuffle) {
        assertEquals(repeat, activity.repeatEnabled);
        assertEquals(repeat, tintedOn(R.id.btn_repeat));
        assertEquals(shuffle, activity.shuffleEnabled);
        assertEquals(shuffle, tintedOn(R.id.btn_shuffle));
    }

    @Test
    public void repeatAndShuffleExcludeEachOtherAndTintsFollowFlags() {
        // The sequence shows that enabling one mode clears the other, that tapping an enabled mode
        // turns it off, and that each tint follows its flag.
        click(R.id.btn_repeat);
        assertModes(true, false);
        click(R.id.btn_shuffle);
        assertModes(false, true);
        click(R.id.btn_shuffle);
        assertModes(false, false);
        click(R.id.btn_shuffle);
        assertModes(false, true);
        click(R.id.btn_repeat);
        assertModes(true, false);
        click(R.id.btn_repeat);
        assertModes(false, false);
    }

    @Test
    public void completionPlaysNextSameOrRandomTrack() {
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        // invokeCompletionListener runs SongCompletionListener directly. With neither mode on, the
        // last index wraps to 0.
        activity.songIndex = activity.songs.length - 1;
        player.invokeCompletionListener();
        assertEquals(0, activity.songIndex);
        assertEquals("m (1).ogg", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());

        // With repeat on, the index and song stay the same and the same file plays again.
        activity.repeatEnabled = true;
        player.invokeCompletionListener();
        assertEquals("m (1).ogg", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());

        activity.repeatEnabled = false;
        activity.shuffleEnabled = true;
        List<Integer> played = new ArrayList<>();
        // Each of the six shuffled completions must keep currentSong equal to songs[songIndex].
        // The final check only rules out the plain run 1 to 6 that stepping forward from index 0
        // would give.
        for (int i = 0; i < 6; i++) {
            player.invokeCompletionListener();
            assertEquals(activity.songs[activity.songIndex], activity.currentSong);
            played.add(activity.songIndex);
        }
        assertNotEquals(Arrays.asList(1, 2, 3, 4, 5, 6), played);
    }

    @Test
    public void seekStopsUpdatesWhileDraggedAndLandsOnRelease() {
        click(R.id.btn_play);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // Starting a drag removes the progress updater. Half a second of looper time then leaves
        // the 5000 set here untouched by playback.
        listener.onStartTrackingTouch(activity.seekBar);
        activity.seekBar.setProgress(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(5000, activity.seekBar.getProgress());

        // On release the player seeks to 60000 * 5000 / 10000 = 30000 ms and the updater is posted
        // again, which writes 0:30.
        listener.onStopTrackingTouch(activity.seekBar);
        idle();
        // The seek completes on the looper, and playback then runs on for a frame.
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition(), 50);
        assertEquals("0:30", activity.currentDurationText.getText().toString());
    }

    @Test
    public void tappingARowPlaysItsTrack() {
        // findViewHolderForAdapterPosition returns a holder only for a row that has been laid out,
        // which holds here for position 2.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, activity.songIndex);
        assertEquals("m (3).ogg", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void missingAssetShowsSnackbar() {
        // playSong on a file name absent from the assets reports the failure in a snackbar, and
        // the test goes on without an exception.
        activity.playSong("missing.ogg");
        assertEquals("Cannot load audio file", snackbarText());
    }

    @Test
    public void formatTimeShowsHoursOnlyWhenNeeded() {
        TimeFormatter formatter = new TimeFormatter();
        // 65000 ms is 65 s, which gives 1:05. 3723000 ms is 3723 s, which is 1 h, 2 min and 3 s,
        // so the hour form is used.
        assertEquals("1:05", formatter.formatTime(65000));
        assertEquals("1:02:03", formatter.formatTime(3723000));
    }

    // Dialogs and links

    @Test
    public void moreDialogSharesOpensPrivacyAndCloses() {
        click(R.id.more);
        // getLatestDialog returns the dialog shown most recently, here the one opened by the more
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.shareme).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and that intent's text is the store
        // page plus this package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.torvito.mohtarqanashid",
                share.getStringExtra(Intent.EXTRA_TEXT));

        dialog.findViewById(R.id.privacyluk).performClick();
        assertEquals(activity.getString(R.string.privacy_policy), nextStartedUri().toString());

        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogOpensStorePageAndCloses() {
        click(R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okBu).performClick();
        // Robolectric does not check for a matching activity at this point, so the market link is
        // recorded as started and the fallback is not taken.
        assertEquals("market://details?id=com.torvito.mohtarqanashid", nextStartedUri().toString());

        dialog.findViewById(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void marketLinksFallBackToTheWebWithoutAStoreApp() {
        click(R.id.moremusic);
        assertEquals(activity.getString(R.string.marketAccount), nextStartedUri().toString());

        // Only a browser is installed now: market links find no activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The browser is registered only for the two web addresses. Market links still find no
        // activity, while the web pages resolve.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        String developerPage = activity.getString(R.string.urlMarkerAccount);
        String storePage = "https://play.google.com/store/apps/details?id=com.torvito.mohtarqanashid";
        for (String page : new String[] {developerPage, storePage}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }

        click(R.id.moremusic);
        // Both the more-music button and the rate dialog's OK button now fall back to their web
        // addresses.
        assertEquals(developerPage, nextStartedUri().toString());
        click(R.id.rate);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBu).performClick();
        assertEquals(storePage, nextStartedUri().toString());
    }

    @Test
    public void exitDialogIgnoresBackAndOffersCancelMoreAppsAndExit() {
        // The activity's back press opens the exit dialog instead of finishing. The dialog ignores
        // its own back press, so it stays showing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses only the dialog, and the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tryItId).performClick();
        // The try-it button starts a view intent for the developer page address.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", nextStartedUri().toString());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsItemsFinishOnHomeOrShowTheirTitle() {
        RoboMenuItem item = new RoboMenuItem(R.id.more);
        item.setTitle("Settings");
        // Any item other than home shows its title in a snackbar and leaves the activity running.
        activity.onOptionsItemSelected(item);
        assertEquals("Settings", snackbarText());
        assertFalse(activity.isFinishing());

        // The home item finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    // Ads and push

    private long adLogs(String event) {
        // Counts Ads-tag log lines whose message names the event and the interstitial unit id from
        // resources. This matches what InterstitialAd logs when it loads and when it shows.
        return ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.equals("interstitial " + event + ": " + activity.getString(R.string.admob_interstitial)))
                .count();
    }

    /**
     * Polls for up to five seconds, idling the main looper every 20 ms, until the timer thread
     * moves adIntervalIndex. It then requires a step of one modulo 3 and a tick counter below 5.
     */
    private void waitForIntervalToMove() throws InterruptedException {
        int index = activity.adIntervalIndex;
        long deadline = System.currentTimeMillis() + 5000;
        while (activity.adIntervalIndex == index && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        assertEquals((index + 1) % 3, activity.adIntervalIndex);
        assertTrue(activity.adTickCounter < 5);
    }

    @Test
    public void timerShowsTheInterstitialOnlyWhileResumed() throws InterruptedException {
        // Presetting the counter to the first interval makes the timer treat that interval as due.
        // While the activity is resumed, this shows one interstitial.
        activity.adTickCounter = activity.adIntervals[0];
        waitForIntervalToMove();
        assertEquals(1, adLogs("shown"));

        // After a pause the interval still advances but the shown count stays at 1, so the timer
        // keeps counting and shows ads only while resumed.
        controller.pause();
        activity.adTickCounter = activity.adIntervals[1];
        waitForIntervalToMove();
        assertEquals(1, adLogs("shown"));

        // Destroying the screen cancels the timer, so it takes no more tasks.
        controller.stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer has been cancelled.
        assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void everyFourteenthControlClickShowsTheInterstitialAndCloseReloadsIt() {
        // Each next starts one more progress chain; the looper is left idle so they don't pile up.
        View next = activity.findViewById(R.id.btn_next);
        // Thirteen clicks leave only the launch-time load logged and nothing shown. The fourteenth
        // click shows the ad, which closes at once and calls onAdClosed, and a second load
        // follows, leaving an ad loaded.
        for (int i = 0; i < 13; i++) {
            next.performClick();
        }
        assertEquals(0, adLogs("shown"));
        assertEquals(1, adLogs("loaded"));

        next.performClick();
        assertEquals(1, adLogs("shown"));
        assertEquals(2, adLogs("loaded"));
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void pushSetupGetsTheManifestIds() {
        // OneSignal.init logs the sender and app ids it receives, and the first Push log line must
        // carry the ids that come from the manifest.
        assertEquals("init senderId=000000000000 appId=00000000-0000-0000-0000-000000000000",
                ShadowLog.getLogsForTag("Push").get(0).msg);
    }
}
