package com.norlania.turtles;

import android.content.DialogInterface;

/**
 * Answers No on the loading screen's exit dialog.
 */
class LoadingExitNoListener implements DialogInterface.OnClickListener {
    final LoadingScreen activity; //referencing the activity
    LoadingExitNoListener(LoadingScreen activity) { this.activity = activity; } //receiving the activity
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Only closes the dialog; running stays true, so loading goes on to the menu.
        dialog.cancel(); //keep loading
    }
}
