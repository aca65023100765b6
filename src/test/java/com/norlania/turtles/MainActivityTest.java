/*
 * Builds the menu and checks that Play starts the game activity and High scores starts the high
 * score screen, reading each start in turn from the activity's record of started activities.
 */
package com.norlania.turtles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void playOpensTheGameAndHighScoresOpensTheScores() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.buttonPlay).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.buttonHighScore).performClick();
        assertEquals(HighScore.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

}
