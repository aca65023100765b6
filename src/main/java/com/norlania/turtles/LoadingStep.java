package com.norlania.turtles;

import android.content.Intent;
import android.view.View;

/**
 * Shows one loading step on the main thread; the last one opens the menu.
 */
class LoadingStep implements Runnable {
    final LoadingScreen screen; //referencing the loading screen
    final int progress; //the step to show
    LoadingStep(LoadingScreen screen, int progress) { this.screen = screen; this.progress = progress; } //receiving the step
    @Override
    public void run() {
        // Steps posted before loading stopped still arrive; this keeps them from moving the bar or
        // opening the menu.
        if (!screen.running) { return; } //loading was stopped
        screen.progressBar.setProgress(progress); //fill the bar
        // Only the last step, 100, opens the menu.
        if (progress == 100) {
            screen.loadingText.setVisibility(View.VISIBLE); //show the complete message
            screen.startActivity(new Intent(screen, MainActivity.class)); //open the menu
            screen.finish(); //leave the loading screen
        }
    }
}
