/*
 * Dismisses the dialog handed to its constructor each time the view it is attached to is clicked,
 * so one instance serves one dialog.
 */
package com.app.player;

import android.app.Dialog;
import android.view.View;

import com.torvito.mohtarqanashid.MainActivity;

/** Closes the more dialog. */
public class MoreBackClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public MoreBackClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
