/*
 * Serves as a dialog button that sends the user from the splash screen to the system wireless
 * settings.
 */
package com.galvelor.fashionablegirl;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WelcomeNetworkSettingsListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomeNetworkSettingsListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the network settings; back on the splash, onResume checks the network again.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        // The dialog is closed once the settings screen has been started.
        dialog.cancel();
    }
}
