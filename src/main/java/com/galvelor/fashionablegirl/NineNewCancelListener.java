/*
 * Dialog button listener for NineNewActivity that cancels its dialog, which also fires any cancel
 * listener set on that dialog.
 */
package com.galvelor.fashionablegirl;

import android.content.DialogInterface;

class NineNewCancelListener implements DialogInterface.OnClickListener {
    final NineNewActivity activity;

    NineNewCancelListener(NineNewActivity nineNewActivity) {
        this.activity = nineNewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
