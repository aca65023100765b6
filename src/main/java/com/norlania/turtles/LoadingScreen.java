package com.norlania.turtles;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a progress bar while work runs on a background thread, and asks before leaving.
 */
public class LoadingScreen extends AppCompatActivity {

    ProgressBar progressBar; //loading bar
    TextView loadingText; //loading complete message
    int progress = 0;
    /**
     * The handler is created here on the main thread, so work posted to it from the loading thread
     * runs where the views can be touched.
     */
    Handler handler = new Handler();
    /**
     * The loading task can check this flag to decide whether it should keep going.
     */
    boolean running = true;

    //Handle back button press
    @Override
    public void onBackPressed() {
        AlertDialog.Builder exitAlertBuilder = new AlertDialog.Builder(this); //an alert
        exitAlertBuilder.setMessage("Are you sure you want to exit?"); //ask before leaving
        // Setting this to false means only Yes or No can close the dialog.
        exitAlertBuilder.setCancelable(false);
        exitAlertBuilder.setPositiveButton("Yes", new LoadingExitYesListener(this)); //exit if clicked yes
        exitAlertBuilder.setNegativeButton("No", new LoadingExitNoListener(this)); //otherwise, stay
        AlertDialog exitAlert = exitAlertBuilder.create(); //build the alert
        exitAlert.show(); //activate the alert
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadingscreen); //set loading content view
        progressBar = findViewById(R.id.progressbar); //load the progress bar
        loadingText = findViewById(R.id.LoadingCompleteTextView); //load complete message
        // The thread is started on every create, so recreating the activity starts a new loading
        // task; the old one stops when its activity is destroyed.
        new Thread(new LoadingTask(this)).start(); //start loading in the background
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false; //stop loading
    }

}
