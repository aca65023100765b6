package com.norlania.turtles;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the game view and keeps it in step with the activity lifecycle, so the game only runs
 * while the screen is in front.
 */
public class GameActivity extends AppCompatActivity {

    //Start the game
    private GameView gameView; //the game viewer

    //Handle back button press
    @Override
    public void onBackPressed() {
        AlertDialog.Builder exitAlertBuilder = new AlertDialog.Builder(this); //an alert
        exitAlertBuilder.setMessage("Are you sure you want to exit?"); //ask before leaving
        // Setting this to false makes the dialog ignore back presses and outside taps, so only the
        // two buttons close it.
        exitAlertBuilder.setCancelable(false);
        exitAlertBuilder.setPositiveButton("Yes", new ExitYesListener(this)); //exit if clicked yes
        exitAlertBuilder.setNegativeButton("No", new ExitNoListener(this)); //otherwise, continue game
        AlertDialog exitAlert = exitAlertBuilder.create(); //build the alert
        exitAlert.show(); //activate the alert
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindowManager().getDefaultDisplay(); //get display
        Point size = new Point(); //set up point for dimensions
        display.getSize(size); //set display dimensions on point
        // The game view is sized from the full display in pixels, read once here at creation.
        gameView = new GameView(getApplicationContext(), size.x, size.y); //start game with point dimensions
        AppRater.checkAndShowRater(this); //ask for a rating
        // The rater runs before the view is set, so its dialog can show above the game on any
        // launch it picks.
        setContentView(gameView); //set content view to game
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the game view whenever the activity leaves the front, so it does not keep running
        // in the background.
        gameView.pause(); //pause
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume(); //resume
    }

}
