package com.norlania.turtles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Like the scrolling background, but it lets the image travel two widths left before wrapping.
 */
public class ParallaxBackground {

    private Bitmap background; //the background image
    private int bgWidth; //the width of the background
    private int x, spare; //coordinates for when the background is scrolling
    private int pendingOffset, scrollSpeed, leftBound, screenHeight; //scrolling state and screen dimension

    public ParallaxBackground(Context context, int screenHorizontal, int screenVertical){
        this.background = BitmapFactory.decodeResource(context.getResources(), R.drawable.background); //grab background
        this.bgWidth = background.getWidth(); //fetch background width
        this.screenHeight = screenVertical; //the display dimension
        this.leftBound = 0; //left edge
        this.pendingOffset = 0; //no offset
        this.scrollSpeed = 0; //begin at 0 speed
        this.x = 0; //no horizontal space moved
        this.spare = 0; //start at 0
    }

    public Bitmap getBackground() {
        return background;
    }

    //Scroll to the left
    public void scroll(int xOffset){

        //Scroll the background
        x = x - xOffset; //move the main background
        x = x - scrollSpeed; //with respect to player's movement and the scrolling speed

        //Jump back once the image has passed twice its width to loop seamlessly
        if (x < leftBound - (2 * background.getWidth())){
            x = x + (2 * background.getWidth());
        }

    }

    public int getBgWidth(){
        return background.getWidth();
    }

    public int getX() {
        return x;
    }

}
