/*
 * Launches the high score screen over four seeded scores and checks the ranked list, the way back
 * to the menu and the shared image. The image is read back through the content resolver, the way a
 * receiving app would read it.
 */
package com.norlania.turtles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighScoreTest {

    /**
     * The scores are committed before the activity is built so that its creation reads them.
     */
    private HighScore start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SHAR_PREF_NAME", 0).edit()
                .putInt("score1", 12).putInt("score2", 9).putInt("score3", 4).putInt("score4", 1).commit();
        return Robolectric.buildActivity(HighScore.class).setup().get();
    }

    @Test
    public void showsTheFourScoresAndBackOpensTheMenu() {
        HighScore screen = start();
        // Each row is the rank, a dot and the stored score for that rank.
        assertEquals("1.12", screen.scoreView1.getText().toString());
        assertEquals("2.9", screen.scoreView2.getText().toString());
        assertEquals("3.4", screen.scoreView3.getText().toString());
        assertEquals("4.1", screen.scoreView4.getText().toString());
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSavesTheImageWithTheBestScoreAndOffersIt() throws Exception {
        HighScore screen = start();
        screen.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, which carries the image's content URI under
        // the file provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.norlania.turtles.fileprovider/images/image.png", uri.toString());
        assertEquals("image/png", share.getType());
        // Without the read grant, the receiving app could not open the URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Bitmap plain = BitmapFactory.decodeResource(screen.getResources(), R.drawable.viral);
        try (InputStream in = screen.getContentResolver().openInputStream(uri)) { //as another app reads it
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(plain.getWidth(), shared.getWidth());
            // The shared image must keep the plain resource's width and differ from it somewhere
            // along the row three quarters down, where the score text is expected, so an unchanged
            // copy would fail.
            int y = shared.getHeight() * 3 / 4, drawn = 0; //the score is drawn across this line
            for (int x = 0; x < shared.getWidth(); x++) {
                drawn += plain.getPixel(x, y) == shared.getPixel(x, y) ? 0 : 1;
            }
            assertTrue(drawn > 0);
        }
    }

}
