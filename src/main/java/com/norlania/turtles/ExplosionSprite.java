package com.norlania.turtles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Holds the explosion image and where it is drawn; it starts at -250, -250, off screen.
 */
public class ExplosionSprite {

    private Bitmap boom; //the explosion image
    private int x, y; //display coordinates

    /**
     * The image is decoded once here, and after that only the position changes.
     */
    public ExplosionSprite(Context context){
        this.boom = BitmapFactory.decodeResource(context.getResources(), R.drawable.boom); //get the explosion image
        this.x = -250; //default horizontal coordinate
        this.y = -250; //default vertical coordinate
    }

    public Bitmap getBoom(){
        return this.boom;
    }

    //Update explosion's x and y coordinates
    public void setX(int newX){
        this.x = newX;
    }
    public int getX(){
        return this.x;
    }
    public void setY(int newY){
        this.y = newY;
    }
    public int getY(){
        return this.y;
    }

}
