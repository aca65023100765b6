package com.norlania.turtles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.util.Random;

/**
 * An enemy with a random look, speed and height that moves left and respawns at its spawn x after
 * leaving the screen.
 */
public class EnemySprite {

    private int x, y; //enemy coordinates
    private int minX, minY, speed = 1; //lower bounds and speed of the enemy
    private Rect bounds; //area the enemy is in
    private Bitmap sprite; //the enemy sprite (picture placed on top of their coordinates)
    private int spawnX, spawnRange; //spawn position and vertical spawn range
    final int kindBase = 0; //lowest enemy type
    final int kind, maxKind = 3; //chosen enemy type and highest type number

    public EnemySprite(Context context, int spawnX, int spawnRange) {
        // nextInt(4) gives 0 to 3; 3 falls to the default case.
        this.kind = new Random().nextInt(maxKind + 1) + kindBase; //determine the enemy type
        switch (this.kind) {
            case 0: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.enemy); //save the basic enemy sprite
                break;
            case 1: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.medusa); //save the medusa sprite
                break;
            case 2: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.sponge); //save the sponge sprite
                break;
            default: this.sprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.medusozoa); //save the medusozoa sprite
        }
        this.spawnX = spawnX; //horizontal spawn position
        this.spawnRange = spawnRange; //vertical spawn range
        this.minX = 0;
        this.minY = 0;
        Random random = new Random();
        // The first speed is 10 to 15 pixels per move, while each respawn picks 10 to 19.
        this.speed = random.nextInt(6) + 10; //speed determines how fast the enemy moves across the screen
        this.x = spawnX; //coordinates place the sprite at the spawn point
        // spawnRange must be positive. Subtracting the sprite height makes upper spots more
        // likely, and negative results are clamped to the top edge.
        this.y = random.nextInt(this.spawnRange) - this.sprite.getHeight(); //spawn vertically somewhere within the defined range
        if (this.y < 0) { //keep the enemy below the top edge
            this.y = minY;
        }
        // Rect takes left, top, right and bottom, so this first box holds the sprite size in place
        // of the right and bottom edges until the first move.
        this.bounds = new Rect(this.x, this.y, this.sprite.getWidth(), this.sprite.getHeight()); //crash detection box
    }

    //Methods for returning values
    public Bitmap getSprite(){ return this.sprite; }
    public void setX(int newX){ this.x = newX; }
    public Rect getBounds(){
        return bounds;
    }

    public void moveBy(int xOffset) {

        //Move the enemy
        x = x - xOffset; //move the sprite
        x = x - speed; //with respect to player's movement

        //Respawn the enemy at a random vertical spot within range once no longer visible
        if (x < minX - sprite.getWidth()) {
            Random random = new Random();
            speed = random.nextInt(10) + 10; //determine a new speed for the enemy
            x = spawnX; //spawn the enemy at its defined position
            // spawnRange must be greater than the sprite height, or nextInt throws.
            y = random.nextInt(spawnRange - sprite.getHeight()); //spawn vertically somewhere within the defined range
            if (y < 0) { //keep the enemy below the top edge
                y = minY;
            }
        }

        //Update the enemy hit box
        bounds.left = x; //left side of enemy bounds
        bounds.top = y; //top side of enemy bounds
        // The hit box is only the top-left quarter of the sprite, half its width and half its
        // height.
        bounds.right = x + (sprite.getWidth() / 2); //right side of enemy bounds
        bounds.bottom = y  + (sprite.getHeight() / 2); //bottom side of enemy bounds

    }

    public int getX(){
        return x;
    }

    public int getY(){
        return y;
    }

}
