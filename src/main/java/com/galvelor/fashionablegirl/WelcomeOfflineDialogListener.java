/*
 * Dialog button handler for the offline case: it shows a short toast, calls the activity's
 * scheduleMainStart and then cancels the dialog.
 */
package com.galvelor.fashionablegirl;

import android.content.DialogInterface;
import android.widget.Toast;

class WelcomeOfflineDialogListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomeOfflineDialogListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, "网络未打开，使用历史缓存进行浏览……", Toast.LENGTH_SHORT).show();
        activity.scheduleMainStart();
        dialog.cancel();
    }
}
