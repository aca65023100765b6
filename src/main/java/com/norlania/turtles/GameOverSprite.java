package com.norlania.turtles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * Holds the game over image and its size; the starting position of -250, -250 is off screen.
 */
public class GameOverSprite {

    private Bitmap bitmap; //the game over sprite
    private int x, y; //display coordinates
    private Rect bounds; //object that holds boundaries

    public GameOverSprite(Context context){
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gameover); //grab the game over image
        this.x = -250; //default horizontal coordinate
        this.y = -250; //default vertical coordinate
        // Rect takes right and bottom here, so this box stores the image width and height rather
        // than its true edges.
        this.bounds = new Rect(this.x, this.y, this.bitmap.getWidth(), this.bitmap.getHeight()); //area of the game over image
    }

    public Bitmap getBitmap(){
        return this.bitmap;
    }
    public int getHeight(){
        return this.bitmap.getHeight();
    }
    public int getWidth(){
        return this.bitmap.getWidth();
    }

}
