package com.app.player;

import android.widget.SeekBar;

import com.torvito.mohtarqanashid.MainActivity;

/** Stops the progress updates while the thumb is dragged and seeks to its place on release. */
public class SongSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final MainActivity activity;

    public SongSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.handler.removeCallbacks(activity.progressUpdater);
        // The progress is on the 0..10000 scale of updateProgress.
        activity.mediaPlayer.seekTo((int) ((long) activity.mediaPlayer.getDuration() * seekBar.getProgress() / 10000));
        activity.handler.post(activity.progressUpdater);
    }
}
