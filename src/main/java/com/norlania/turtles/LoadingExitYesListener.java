package com.norlania.turtles;

import android.content.DialogInterface;

/**
 * Answers Yes on the loading screen's exit dialog.
 */
class LoadingExitYesListener implements DialogInterface.OnClickListener {
    final LoadingScreen activity; //referencing the activity
    LoadingExitYesListener(LoadingScreen activity) { this.activity = activity; } //receiving the activity
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cleared before finishing, so the task stops and steps already posted don't open the
        // menu.
        activity.running = false; //stop loading
        activity.finish(); //leave
    }
}
