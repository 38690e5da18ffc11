/*
 * Builds a plain-text send intent that carries the store page address plus this package name. It
 * wraps the intent in a chooser so the user picks the target app.
 */
package com.app.player;

import android.content.Intent;
import android.view.View;

import com.torvito.mohtarqanashid.MainActivity;

/** Shares the app's store link as text through a chooser. */
public class ShareClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, RateClickListener.STORE_PAGE + activity.getPackageName());
        // A null title leaves the chooser with its default heading.
        activity.startActivity(Intent.createChooser(share, null));
    }
}
