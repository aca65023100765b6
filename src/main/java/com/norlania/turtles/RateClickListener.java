package com.norlania.turtles;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Answers Rate by opening the app's store page.
 */
final class RateClickListener implements View.OnClickListener {
    final Context context; //context that opens the store
    final Dialog dialog; //rating dialog
    RateClickListener(Context context, Dialog dialog) {
        this.context = context; //receiving context
        this.dialog = dialog; //receiving dialog
    }
    //If rate is clicked, open the store page
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())); //store page
        context.startActivity(intent);
        dialog.dismiss(); //close dialog
    }
}
