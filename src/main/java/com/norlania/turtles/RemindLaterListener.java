package com.norlania.turtles;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Answers Remind me later by setting the launch count back to zero.
 */
final class RemindLaterListener implements View.OnClickListener {
    final Dialog dialog; //rating dialog
    final SharedPreferences.Editor editor; //allow for launch count changes
    RemindLaterListener(Dialog dialog, SharedPreferences.Editor editor) {
        this.dialog = dialog; //receiving dialog
        this.editor = editor; //receiving editor
    }
    //If remind me later is clicked, restart the launch count
    @Override
    public void onClick(View v) {
        dialog.dismiss(); //close dialog
        // The count is written right away with commit, so the reset is saved even though this runs
        // after the launch check has already finished.
        editor.putLong("launch_count", 0);
        editor.commit();
    }
}
