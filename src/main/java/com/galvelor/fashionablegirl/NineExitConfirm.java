/*
 * Confirms exit by ending the whole process.
 */
package com.galvelor.fashionablegirl;

import android.content.DialogInterface;

class NineExitConfirm implements DialogInterface.OnClickListener {
    final NineNewActivity activity;

    NineExitConfirm(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not checked, so any button wired to this listener exits.
        System.exit(0);
    }
}
