package com.app.player;

import android.app.Dialog;

import com.torvito.mohtarqanashid.MainActivity;

/** Closes the rate dialog, as the more dialog's back closes that one. */
public class RateCloseClickListener extends MoreBackClickListener {

    public RateCloseClickListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
