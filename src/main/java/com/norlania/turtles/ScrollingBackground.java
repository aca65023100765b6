package com.norlania.turtles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Keeps the horizontal position of a looping background image that moves left by the player offset
 * plus its own speed.
 */
public class ScrollingBackground {

    private Bitmap background; //the background image
    private int bgWidth; //the width of the background
    private int x, scrollSpeed, leftBound, pendingOffset; //coordinates and speed for when the background is scrolling
    private int screenHeight, wrapCount; //screen dimension and spare counter

    public ScrollingBackground(Context context, int screenHorizontal, int screenVertical){
        this.background = BitmapFactory.decodeResource(context.getResources(), R.drawable.background); //grab background
        this.bgWidth = background.getWidth(); //grab the background width
        this.screenHeight = screenVertical; //the display dimension
        this.leftBound = 0; //left edge
        this.pendingOffset = 0; //no offset
        this.scrollSpeed = 0; //no movement
        this.x = 0; //position 0 in horizontal space
        this.wrapCount = 0; //start at 0
    }

    public Bitmap getBackground() {
        return background;
    }

    //Scroll to the left
    public void scroll(int xOffset){

        //Scroll the background
        x = x - xOffset; //move the main background
        x = x - scrollSpeed; //with respect to player's movement and the scrolling speed

        //Jump back once the image has passed the left edge to loop seamlessly
        if (x < leftBound - background.getWidth()){
            x = x + (2 * background.getWidth());
        }

    }

    public int getX(){
        return x;
    }

}
