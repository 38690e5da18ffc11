/*
 * Toggles playback on the activity's shared media player from a single button. The icon is swapped
 * to show the action the next tap will take.
 */
package com.app.player;

import android.view.View;

import com.torvito.mohtarqanashid.MainActivity;
import com.torvito.mohtarqanashid.R;

/** The play button: pauses while playing, otherwise starts the loaded song and its progress updates. */
public class PlayClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public PlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playButton.setImageResource(R.drawable.ic_play);
        } else {
            activity.mediaPlayer.start();
            activity.playButton.setImageResource(R.drawable.ic_pause);
            // Posting the updater restarts the progress loop on the activity's handler, so the
            // seek bar and time text move again. The pause branch posts nothing.
            activity.handler.post(activity.progressUpdater);
        }
    }
}
