package com.norlania.turtles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The menu: opens the game or the high scores.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonPlay) {
            startActivity(new Intent(this, GameActivity.class)); //start the game
        } else {
            startActivity(new Intent(this, HighScore.class)); //show the high scores
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main); //load from xml file
        // The activity itself handles both buttons and tells them apart by id.
        findViewById(R.id.buttonPlay).setOnClickListener(this); //wait for play
        findViewById(R.id.buttonHighScore).setOnClickListener(this); //wait for high scores
    }

}
