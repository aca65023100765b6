package com.norlania.turtles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

/**
 * An obstacle with a random look, speed and height that moves left and respawns like the enemies
 * do, and also reports whether it just respawned.
 */
public class ObstacleSprite {

    private int x, y; //coordinates
    private int minX, minY, speed = 1, visible; //lower bounds, speed and visibility
    private Rect bounds; //collision area
    private Bitmap sprite; //the sprite
    private int spawnX, spawnRange; //spawn position and vertical spawn range
    final int kindBase = 0; //lowest obstacle type
    final int kind, maxKind = 3; //chosen obstacle type and highest type number

    public ObstacleSprite(Context context, int spawnX, int spawnRange) {

        // nextInt(4) gives 0 to 3; 3 falls to the default case.
        this.kind = new Random().nextInt(maxKind + 1) + kindBase; //determine the obstacle type to spawn
        switch (this.kind) { //set sprite of obstacle
            case 0: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.friend); //save the friendly wildlife sprite
                break;
            case 1: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.oilslick); //save the oil sprite
                break;
            case 2: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.plasticbag); //save the plastic bag sprite
                break;
            default: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.sixpackring); //save the six pack ring sprite
        }
        this.spawnX = spawnX; //horizontal spawn position
        this.spawnRange = spawnRange; //vertical spawn range
        this.minX = 0; //default values
        this.minY = 0; //default values
        Random random = new Random();
        // The first speed is 10 to 15, while each respawn below picks 10 to 19.
        this.speed = random.nextInt(6) + 10; //determine its initial moving speed
        this.x = spawnX; //start at the spawn position
        // spawnRange must be positive. Heights above the top are clamped to 0, so the top edge is
        // the most likely spot.
        this.y = random.nextInt(this.spawnRange) - this.sprite.getHeight(); //determine where to spawn vertically
        //keep the obstacle below the top edge
        if (this.y < 0) {
            this.y = minY;
        }

        // Rect takes left, top, right and bottom, so this box holds the sprite size in place of
        // the edges until moveBy updates it.
        this.bounds = new Rect(this.x, this.y, this.sprite.getWidth(), this.sprite.getHeight()); //build collision detection area
    }

    public Bitmap getSprite(){ return this.sprite; }

    //Move the obstacle
    public void moveBy(int xOffset) {

        x = x - xOffset; //move the sprite
        x = x - speed; //with respect to player's movement

        // visible is set to 1 on every move and drops to 0 only for the move that respawns the
        // obstacle.
        this.visible = 1;

        //Respawn the obstacle at a random vertical spot within range once no longer visible
        if (x < minX - sprite.getWidth()) {
            Random random = new Random();
            speed = random.nextInt(10) + 10; //determine a new speed for the obstacle
            visible = 0; //no longer visible
            x = spawnX; //spawn at the spawn position
            // Unlike the enemy, only spawnRange itself has to be positive here.
            y = random.nextInt(spawnRange) - sprite.getHeight(); //spawn vertically somewhere within the defined range
            if (y < 0) { //keep the obstacle below the top edge
                y = minY;
            }
        }

        //Update the obstacle hit box
        bounds.left = x; //left side of obstacle bounds
        bounds.top = y; //top side of obstacle bounds
        // The hit box covers only the top-left quarter of the sprite.
        bounds.right = x + (sprite.getWidth() / 2); //right side of obstacle bounds
        bounds.bottom = y  + (sprite.getHeight() / 2); //bottom side of obstacle bounds

    }

    public int isVisible(){
        return this.visible;
    }
    public Rect getBounds(){
        return bounds;
    }
    public int getX(){
        return x;
    }
    public int getY(){
        return y;
    }

}
