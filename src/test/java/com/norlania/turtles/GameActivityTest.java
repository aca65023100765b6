/*
 * Launches the game activity and checks its exit dialog, the pausing and resuming of the game
 * loop, and the rating dialog shown at launch, which counts launches under launch_count in the
 * apprater preferences. JUnit builds a new instance of this class, and so a freshly launched
 * activity, for each test, and the tests expect the count to read 1 after that first launch.
 */
package com.norlania.turtles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences rater = app.getSharedPreferences("apprater", 0);
    private ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();

    /**
     * The game view is expected to be the only child the activity placed in its content frame.
     */
    private GameView gameView() {
        return (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Pausing stops the game loop thread, as the pause test checks, so the thread does not outlive
     * the test.
     */
    @After
    public void stopTheLoop() {
        controller.pause();
    }

    @Test
    public void exitYesLeavesTheGame() {
        LoadingScreenTest.answerExit(controller.get(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void exitNoCarriesOn() {
        LoadingScreenTest.answerExit(controller.get(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(controller.get().isFinishing());
        // No only closes the dialog, so the loop thread started on resume keeps running.
        assertTrue(gameView().gameThread.isAlive());
    }

    @Test
    public void pauseStopsTheLoopAndResumeStartsItAgain() {
        Thread first = gameView().gameThread;
        assertTrue(first.isAlive());
        controller.pause();
        assertFalse(first.isAlive());
        controller.resume();
        assertTrue(gameView().gameThread.isAlive());
    }

    /**
     * The tests below use these child indices of the rating dialog's button row: 1 for Rate, 2 for
     * remind later, 3 for no thanks. Every click must also close the dialog.
     */
    private void clickRater(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getWindow().getAttributes().token); //shown in the game's window
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStorePage() {
        assertEquals(1, rater.getLong("launch_count", 0));
        clickRater(1);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.norlania.turtles", store.getDataString());
    }

    private void launchAgain() {
        controller.pause();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
    }

    @Test
    public void remindLaterResetsTheCount() {
        launchAgain();
        // The second launch raises the count to 2, and the remind later click then resets it.
        assertEquals(2, rater.getLong("launch_count", 0));
        clickRater(2);
        assertEquals(0, rater.getLong("launch_count", 0));
    }

    @Test
    public void noThanksStopsTheDialogForGood() {
        // A relaunch after no thanks is expected to show no new dialog and to leave the count
        // where it was.
        clickRater(3);
        int shown = ShadowDialog.getShownDialogs().size();
        launchAgain();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(1, rater.getLong("launch_count", 0));
    }

}
