package com.norlania.turtles;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The game: the turtle swims through looping backgrounds, eats enemies for points and ends the
 * round on an obstacle. Runs its own loop thread while playing.
 */
public class GameView extends SurfaceView implements Runnable {

    static final int ENEMY_COUNT = 3; //enemies on the screen at once
    static final int MIN_SPEED = 1, MAX_SPEED = 20, RISE = 10; //turtle speeds and vertical step
    /**
     * The sleep comes on top of each frame's own work, so 17 ms caps the loop at about 58 frames a
     * second.
     */
    static final int FRAME_MILLIS = 17, BOOM_FRAMES = 15; //about 60 frames a second, explosion time

    final Context context; //for sprites and preferences
    final int screenX, screenY; //screen dimensions
    /**
     * Written by the UI thread in pause and resume and read by the loop thread, so it must be
     * volatile for the loop to see the change.
     */
    volatile boolean playing; //whether the loop runs
    Thread gameThread; //the loop thread
    boolean gameOver; //whether the round has ended
    int score; //points of this round

    final Bitmap turtle; //the player's sprite
    int playerX, playerY, playerSpeed; //player coordinates and speed
    final Rect playerBounds = new Rect(); //player hit box
    boolean boosting; //whether the screen is held

    final ScrollingBackground background; //first background tile
    final ParallaxBackground parallax; //second background tile
    final EnemySprite[] enemies = new EnemySprite[ENEMY_COUNT]; //enemies to eat
    ObstacleSprite obstacle; //obstacle to avoid
    ExplosionSprite explosion; //shown on a hit
    int boomTime; //frames left for the explosion
    final GameOverSprite gameOverSprite; //shown after the round
    final Paint paint = new Paint(); //for the score text

    InterstitialAd interstitialAd; //ad shown between rounds

    public GameView(Context context, int screenX, int screenY) {
        super(context);
        this.context = context;
        this.screenX = screenX; //screen width
        this.screenY = screenY; //screen height
        this.turtle = BitmapFactory.decodeResource(context.getResources(), R.drawable.turtle); //grab the turtle
        this.background = new ScrollingBackground(context, screenX, screenY);
        this.parallax = new ParallaxBackground(context, screenX, screenY);
        this.gameOverSprite = new GameOverSprite(context);
        paint.setColor(Color.WHITE); //score colour
        paint.setTextSize(40); //score size
        interstitialAd = new InterstitialAd(); //set up the ad
        interstitialAd.setAdListener(new InterstitialAdListener(this)); //next round once it closes
        interstitialAd.setFailureListener(new AdFailureListener(this)); //carry on when it fails
        interstitialAd.loadAd(new AdRequest.Builder().build()); //request the first ad
        // Reuses the new-round setup, which needs context, the screen size and the enemies array
        // already in place.
        resumeAfterAd(); //set up the first round
    }

    //Start a new round with everything back at its spawn
    void resumeAfterAd() {
        score = 0;
        playerX = 75; //near the left edge
        playerY = screenY / 2; //half way down
        playerSpeed = MIN_SPEED;
        for (int i = 0; i < ENEMY_COUNT; i++) {
            enemies[i] = new EnemySprite(context, screenX, screenY); //spawn at the right edge
        }
        obstacle = new ObstacleSprite(context, screenX, screenY);
        explosion = new ExplosionSprite(context); //off screen
        gameOver = false;
    }

    @Override
    public void run() {
        while (playing) {
            // After game over, frames are still drawn so the game over image shows, but nothing
            // moves.
            if (!gameOver) {
                update(); //move everything
            }
            draw(); //show it
            try {
                Thread.sleep(FRAME_MILLIS); //wait for the next frame
            } catch (InterruptedException e) {
                // An interrupt ends the loop at once, like playing going false.
                return;
            }
        }
    }

    void update() {
        //Rise and speed up while held, otherwise sink and slow down
        playerSpeed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, playerSpeed + (boosting ? 1 : -1)));
        // Keeps the whole turtle on screen, from 0 at the top to screenY minus its height at the
        // bottom.
        playerY = Math.max(0, Math.min(screenY - turtle.getHeight(), playerY + (boosting ? -RISE : RISE)));
        playerBounds.set(playerX, playerY, playerX + turtle.getWidth(), playerY + turtle.getHeight()); //player hit box

        background.scroll(playerSpeed); //move the backgrounds
        parallax.scroll(playerSpeed);
        // Counts down only while an explosion is showing, and parks it off screen on the frame it
        // reaches zero.
        if (boomTime > 0 && --boomTime == 0) { //hide the explosion after a moment
            explosion.setX(-250);
            explosion.setY(-250);
        }

        for (EnemySprite enemy : enemies) {
            enemy.moveBy(playerSpeed);
            // Several enemies can be eaten in one frame, each scoring a point and moving the
            // single explosion.
            if (Rect.intersects(playerBounds, enemy.getBounds())) { //enemy eaten
                boom(enemy.getX(), enemy.getY());
                enemy.setX(-enemy.getSprite().getWidth()); //its next move respawns it
                score++;
            }
        }

        obstacle.moveBy(playerSpeed);
        if (obstacle.isVisible() == 0) { //obstacle passed
            score++;
        }
        // Once gameOver is set, update is no longer called, so the score is saved once per round.
        if (Rect.intersects(playerBounds, obstacle.getBounds())) { //obstacle hit
            boom(obstacle.getX(), obstacle.getY());
            gameOver = true;
            saveScore();
        }
    }

    private void boom(int x, int y) {
        explosion.setX(x); //place the explosion
        explosion.setY(y);
        boomTime = BOOM_FRAMES;
    }

    //Put the score among the four high scores, best first
    private void saveScore() {
        // Uses the same preference file and score1 to score4 keys that the high score screen
        // reads.
        SharedPreferences prefs = context.getSharedPreferences("SHAR_PREF_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int carried = score; //score looking for its place
        // Insertion into a sorted list: with 10, 5, 3, 1 stored, a score of 4 gives 10, 5, 4, 3
        // and the 1 drops out. Ties and scores of 0 never displace a stored value.
        for (int i = 1; i <= 4; i++) {
            int stored = prefs.getInt("score" + i, 0);
            if (carried > stored) { //takes this place, the stored one moves down
                editor.putInt("score" + i, carried);
                carried = stored;
            }
        }
        // apply changes memory at once and writes to disk in the background.
        editor.apply();
    }

    private void draw() {
        // lockCanvas returns null while there is no surface; every canvas it does return must be
        // unlocked and posted.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) { //no surface yet
            return;
        }
        drawFrame(canvas);
        getHolder().unlockCanvasAndPost(canvas);
    }

    void drawFrame(Canvas canvas) {
        canvas.drawBitmap(background.getBackground(), background.getX(), 0, null); //the two background tiles
        // The second tile is drawn one tile width after its own x, so the two sit side by side.
        canvas.drawBitmap(parallax.getBackground(), parallax.getX() + parallax.getBgWidth(), 0, null);
        canvas.drawBitmap(turtle, playerX, playerY, null);
        for (EnemySprite enemy : enemies) {
            canvas.drawBitmap(enemy.getSprite(), enemy.getX(), enemy.getY(), null);
        }
        canvas.drawBitmap(obstacle.getSprite(), obstacle.getX(), obstacle.getY(), null);
        canvas.drawBitmap(explosion.getBoom(), explosion.getX(), explosion.getY(), null);
        canvas.drawText("Score: " + score, 20, 50, paint);
        if (gameOver) { //centred game over image
            canvas.drawBitmap(gameOverSprite.getBitmap(), (screenX - gameOverSprite.getWidth()) / 2, (screenY - gameOverSprite.getHeight()) / 2, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boosting = true; //rise
                // A tap after the round starts the next one, through the ad when one is loaded.
                if (gameOver) {
                    showAd();
                }
                break;
            case MotionEvent.ACTION_UP:
                boosting = false; //sink
                break;
        }
        // Returning true for ACTION_DOWN is what keeps the later ACTION_UP coming to this view.
        return true;
    }

    //Show the ad between rounds, or carry on without one
    private void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show(); //its close starts the next round
        } else {
            resumeAfterAd();
        }
    }

    public void pause() {
        playing = false; //end the loop
        try {
            // Waits for the loop to finish its frame, so no drawing happens after pause returns.
            gameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        playing = true;
        // A Thread can be started only once, so each resume needs a new one.
        gameThread = new Thread(this); //a new loop
        gameThread.start();
    }

}
