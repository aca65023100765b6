/*
 * Runs the loading screen with its real background thread. It checks that loading fills the bar
 * and opens the menu, that Yes on the exit dialog stops loading, and that No lets it finish.
 * answerExit is shared with the game activity's test, whose exit dialog carries the same message.
 */
package com.norlania.turtles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {

    private final LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();

    private void runFor(int millis) throws InterruptedException {
        // Real sleeps let the loading thread advance while each idle runs the steps it posted, and
        // the wait ends early once the screen finishes. At 20 ms a step, 100 steps take about two
        // seconds, well within 10000 ms.
        for (int waited = 0; waited < millis && !screen.isFinishing(); waited += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle(); //run the posted steps
        }
    }

    static void answerExit(Activity screen, int button) { //back, then Yes or No on the exit dialog
        screen.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingFillsTheBarAndOpensTheMenu() throws InterruptedException {
        runFor(10000);
        assertEquals(100, screen.progressBar.getProgress());
        assertEquals(View.VISIBLE, screen.loadingText.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitYesStopsLoadingAndLeaves() throws InterruptedException {
        answerExit(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        int progress = screen.progress;
        Thread.sleep(10 * LoadingTask.STEP_MILLIS);
        shadowOf(Looper.getMainLooper()).idle();
        // The loading thread checks running only before it sleeps, so a step already asleep may
        // still add one; that step's posted update then returns without opening the menu.
        assertTrue(screen.progress <= progress + 1); //at most the step under way
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void exitNoStaysAndLoadingGoesOn() throws InterruptedException {
        answerExit(screen, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        runFor(10000);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

}
