/*
 * Drives single frames of the game view by calling update and drawFrame by hand while the
 * activity's loop is stopped. It checks movement, the looping backgrounds, eating, obstacle hits
 * with the high score table, passing obstacles, the ad between rounds and what a frame shows. The
 * tests set the view's package-private fields directly so that a collision happens on the next
 * update.
 */
package com.norlania.turtles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {

    private GameView view;

    @Before
    public void startAndHoldTheLoop() {
        // After the activity's pause the loop thread is no longer alive, so no frame runs
        // alongside the test's own calls.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().pause().get(); //the test drives the frames
        view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.resumeAfterAd(); //everything at its spawn
    }

    private void touch(int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100, 0));
    }

    private void keepEnemiesAway() {
        for (EnemySprite enemy : view.enemies) {
            enemy.setX(100000); //far right, no respawn
        }
    }

    @Test
    public void touchRaisesTheTurtleAndTheBackgroundsLoop() {
        int y = view.playerY;
        touch(MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 5; i++) {
            view.update();
        }
        // Five held frames starting from speed 1: the speed climbs to 2, 3, 4, 5 and 6, and the
        // turtle rises RISE each time, 50 pixels in all.
        assertEquals(y - 5 * GameView.RISE, view.playerY);
        assertEquals(6, view.playerSpeed);
        assertTrue(view.background.getX() < 0);
        // The check runs after every frame, so a wrap that opens a gap for even one frame fails;
        // by the end the speed is capped at MAX_SPEED.
        for (int i = 0; i < 1000; i++) { //far past both wraps
            view.update();
            int first = view.background.getX(), second = view.parallax.getX() + view.parallax.getBgWidth();
            assertEquals(view.parallax.getBgWidth(), Math.abs(first - second)); //side by side
            assertTrue(Math.min(first, second) <= 0); //the screen's left edge is covered
        }
        assertEquals(0, view.playerY); //stays on the screen
        touch(MotionEvent.ACTION_UP);
        view.update();
        assertEquals(GameView.RISE, view.playerY);
        assertEquals(GameView.MAX_SPEED - 1, view.playerSpeed);
    }

    @Test
    public void eatingAnEnemyScoresAndExplodes() {
        keepEnemiesAway();
        EnemySprite enemy = view.enemies[0];
        // This unheld frame drops the speed back to 1, and the test relies on one move at that
        // speed keeping the enemy on the turtle.
        enemy.setX(view.playerX + 30); //its next move lands on the turtle
        view.playerY = enemy.getY() - GameView.RISE; //the turtle sinks onto it
        view.update();
        assertEquals(1, view.score);
        assertEquals(enemy.getY(), view.explosion.getY());
        assertTrue(view.explosion.getX() > view.playerX);
        assertEquals(-enemy.getSprite().getWidth(), enemy.getX()); //sent past the left edge
        // Moving from x = -width is expected to respawn the enemy at the right edge, and boomTime
        // falls from 15 to 14.
        view.update();
        assertEquals(view.screenX, enemy.getX()); //respawned
        assertEquals(GameView.BOOM_FRAMES - 1, view.boomTime);
        view.boomTime = 1; //the moment is over
        view.update();
        assertEquals(-250, view.explosion.getX()); //shown only for a moment
    }

    @Test
    public void hittingAnObstacleEndsTheRoundAndStoresTheScore() throws InterruptedException {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHAR_PREF_NAME", 0);
        // With 10, 5, 3 and 1 stored and a score of 4: 4 loses to 10 and 5, takes third place and
        // carries 3 down, and 3 beats 1 for fourth, giving 10, 5, 4, 3.
        prefs.edit().putInt("score1", 10).putInt("score2", 5).putInt("score3", 3).putInt("score4", 1).commit();
        view.score = 4;
        // The turtle is repositioned each frame to stay level with the obstacle as it approaches,
        // and the enemies are pushed away each time so no eat changes the score.
        for (int i = 0; i < 100 && !view.gameOver; i++) {
            keepEnemiesAway();
            view.playerY = view.obstacle.getY() - GameView.RISE; //swim into the obstacle
            view.update();
        }
        assertTrue(view.gameOver);
        assertEquals(view.obstacle.getY(), view.explosion.getY());
        int x = view.background.getX();
        // With gameOver set, the running loop only draws, so the background must not move during
        // the 100 ms the loop runs.
        view.resume(); //the loop runs on
        Thread.sleep(100);
        view.pause();
        assertEquals(x, view.background.getX()); //but nothing moves
        assertEquals(10, prefs.getInt("score1", 0));
        assertEquals(5, prefs.getInt("score2", 0));
        assertEquals(4, prefs.getInt("score3", 0));
        assertEquals(3, prefs.getInt("score4", 0));
    }

    @Test
    public void passingAnObstacleScores() {
        for (int i = 0; i < 100 && view.score == 0; i++) {
            keepEnemiesAway();
            // Puts the turtle at the edge away from the obstacle; update clamps y = screenY to the
            // lowest position that is still on the screen.
            view.playerY = view.obstacle.getY() > view.screenY / 2 ? 0 : view.screenY; //swim around the obstacle
            view.update();
        }
        assertEquals(1, view.score);
        assertFalse(view.gameOver);
    }

    /** Counts what the game asks of its ad. */
    static class CountingAd extends InterstitialAd {
        int requested, shown;
        @Override public void loadAd(AdRequest adRequest) { requested++; super.loadAd(adRequest); }
        @Override public void show() { shown++; super.show(); }
    }

    @Test
    public void tapAfterGameOverShowsTheAdAndStartsANewRound() {
        CountingAd ad = new CountingAd();
        ad.setAdListener(new InterstitialAdListener(view));
        ad.loadAd(new AdRequest.Builder().build()); //an ad is loaded
        view.interstitialAd = ad;
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(0, ad.shown); //no ad while playing
        view.gameOver = true;
        view.score = 7;
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(1, ad.shown);
        // The close listener is expected to request the next ad, making two loadAd calls, and to
        // start a fresh round with score 0.
        assertEquals(2, ad.requested); //the next one asked for on close
        assertFalse(view.gameOver);
        assertEquals(0, view.score);

        view.interstitialAd = ad = new CountingAd(); //no ad came
        view.gameOver = true;
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(0, ad.shown);
        assertFalse(view.gameOver); //the game carries on without it
    }

    @Test
    public void aFrameShowsTheBackgroundTheTurtleAndGameOver() {
        Bitmap frame = Bitmap.createBitmap(view.screenX, view.screenY, Bitmap.Config.ARGB_8888);
        view.drawFrame(new Canvas(frame));
        // Samples three pixels: the bottom right corner for the background, the turtle's centre,
        // and the screen's centre, which the game over image covers only once gameOver is set.
        assertEquals(Color.rgb(30, 110, 170), frame.getPixel(view.screenX - 1, view.screenY - 1)); //background
        assertEquals(Color.rgb(40, 170, 60), frame.getPixel(view.playerX + view.turtle.getWidth() / 2, view.playerY + view.turtle.getHeight() / 2)); //turtle
        view.gameOver = true;
        view.drawFrame(new Canvas(frame));
        assertEquals(Color.rgb(150, 0, 0), frame.getPixel(view.screenX / 2, view.screenY / 2)); //game over
    }

}
