package com.app.player;

import android.media.MediaPlayer;

import com.torvito.mohtarqanashid.MainActivity;

import java.util.Random;

/** At the end of a song: repeat plays it again, shuffle plays a random one, else the next one plays. */
public class SongCompletionListener implements MediaPlayer.OnCompletionListener {

    private final MainActivity activity;
    private final Random random = new Random();

    public SongCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!activity.repeatEnabled) {
            if (activity.shuffleEnabled) {
                activity.songIndex = random.nextInt(activity.songs.length);
            } else {
                // Like the next button, the last entry wraps back to index 0.
                activity.songIndex = (activity.songIndex == activity.songs.length - 1) ? 0 : activity.songIndex + 1;
            }
            activity.currentSong = activity.songs[activity.songIndex];
        }
        activity.playSong(activity.currentSong);
    }
}
