package com.norlania.turtles;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Answers No thanks by switching off the automatic rating prompt for good.
 */
final class NoThanksListener implements View.OnClickListener {
    final SharedPreferences.Editor editor; //auto start disabling
    final Dialog dialog; //rating dialog
    NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor; //receiving editor
        this.dialog = dialog; //receiving dialog
    }
    //If no thanks is clicked, stop rating dialog from displaying automatically
    @Override
    public void onClick(View v) {
        // The flag is saved only when an editor was supplied, but the dialog is always dismissed.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss(); //close dialog
    }
}
