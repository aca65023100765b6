package com.norlania.turtles;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Decides on each game start whether to show the rating dialog, using the launch count and first
 * launch time kept in its own preferences.
 */
public class AppRater {

    //Display rating dialog on app launch
    public static void checkAndShowRater(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE); //grab preferences
        // Once the user has declined, this returns before anything is counted or saved.
        if (prefs.getBoolean("dontshowagain", false)) { return; } //stop showing if deemed unnecessary

        final SharedPreferences.Editor editor = prefs.edit(); //ready editing

        long launch_count = prefs.getLong("launch_count", 0) + 1; //count app launches
        editor.putLong("launch_count", launch_count);

        // A stored 0 means no first launch has been recorded, so the current time is saved once.
        Long date_firstlaunch = prefs.getLong("date_firstlaunch", 0); //determine if it is the first launch
        if (date_firstlaunch == 0) {
            date_firstlaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstlaunch);
        }

        //Start asking for rating once app has launched minimum number of times
        //Change parameters if you'd like to make it ask sooner/later.
        if (launch_count >= 0) {
            if (System.currentTimeMillis() >= date_firstlaunch + 0) {
                showRateDialog(context, editor);
            }
        }

        // Changes from the rater's buttons go into this same editor, so this commit also saves any
        // made before it runs.
        editor.commit();
    }

    public static void showRateDialog(Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate \t\nTurtles");

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText("Hello! \n \nIf you enjoy using \t\nTurtles, please take a moment to rate it. \n \nThanks for your support!");
        tv.setWidth(500); //dialog width
        tv.setPadding(50, 20, 50, 20); //text area padding
        ll.addView(tv); //display text

        Button b1 = new Button(context);
        b1.setText("Rate \t\nTurtles");
        b1.setOnClickListener(new RateClickListener(context, dialog));
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Remind me later");
        b2.setOnClickListener(new RemindLaterListener(dialog, editor));
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setOnClickListener(new NoThanksListener(editor, dialog));
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
    }

}
