package com.norlania.turtles;

import android.content.DialogInterface;

/**
 * Answers No on the exit dialog.
 */
class ExitNoListener implements DialogInterface.OnClickListener {
    final GameActivity activity; //referencing the activity
    ExitNoListener(GameActivity activity) { this.activity = activity; } //receiving the activity
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Cancelling only closes the dialog, so the game carries on.
        dialog.cancel(); //continue game
    }
}
