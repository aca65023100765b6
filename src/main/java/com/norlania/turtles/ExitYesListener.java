package com.norlania.turtles;

import android.content.DialogInterface;

/**
 * Answers Yes on the exit dialog.
 */
class ExitYesListener implements DialogInterface.OnClickListener {
    final GameActivity activity; //referencing the activity
    ExitYesListener(GameActivity activity) { this.activity = activity; } //receiving the activity
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Closes the whole game activity, not only the dialog; the test checks isFinishing right
        // after.
        activity.finish(); //leave the game
    }
}
