/*
 * Opens the privacy policy address with a view intent and lets the system pick the app that shows
 * it. The address is read from string resources on every click.
 */
package com.app.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvito.mohtarqanashid.MainActivity;
import com.torvito.mohtarqanashid.R;

/** Opens the privacy policy in a viewer. */
public class PrivacyClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public PrivacyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy))));
    }
}
