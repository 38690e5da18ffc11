/*
 * Sends the user to this app's store listing, built from the running package name. It tries the
 * market scheme first and the web page second.
 */
package com.app.player;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvito.mohtarqanashid.MainActivity;

/** Opens this app's store page: the market link first, the web address when no app takes it. */
public class RateClickListener implements View.OnClickListener {

    /**
     * ShareClickListener appends the package name to this same prefix for its shared text.
     */
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String packageName = activity.getPackageName();
        try {
            // A device with no app for the market scheme throws ActivityNotFoundException here,
            // and control switches to the web address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
        }
    }
}
