package com.norlania.turtles;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the four stored high scores and can share the best one as an image with text drawn over
 * it.
 */
public class HighScore extends AppCompatActivity implements View.OnClickListener {

    TextView scoreView1, scoreView2, scoreView3, scoreView4; //text holding high scores
    SharedPreferences prefs; //access to high scores
    private ImageButton shareButton; //button for sharing the score image
    private Bitmap baseBitmap, shareBitmap = null; //set up 2 bitmap spaces

    //Convert density-independent pixels into pixels for the current screen
    public static float toDensityPixels(float dp, Context context) {
        // A density of 160 dpi is the baseline, so at 480 dpi a value of 10 dp becomes 30 pixels.
        float density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT; //get density
        return dp * density; //convert
    }

    //Handle back button press
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class); //return to main menu
        startActivity(intent); //start the menu
        // The menu is started before finishing, so going back always lands on the menu rather than
        // whatever screen came before.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v == shareButton) {

            //Notify user of brief loading
            Toast.makeText(this, "Loading...", Toast.LENGTH_LONG).show();

            try {
                // The image is decoded again on every press, and the drawn copy replaces the one
                // from the previous share.
                baseBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.viral); //define bitmap
                shareBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888); //create the bitmap
                Canvas canvasBitmap = new Canvas(shareBitmap); //set up canvas for bitmap
                canvasBitmap.drawBitmap(baseBitmap, 0, 0, null); //construct image over bitmap
                TextPaint textPaint = new TextPaint(); //create a new text object
                textPaint.setColor(Color.rgb(255, 165, 0)); //orange
                // The text height scales with the image: a 400 pixel tall image gives a 50 pixel
                // size, already scaled for screen density along with the decoded image.
                textPaint.setTextSize(canvasBitmap.getHeight() / 8); //set text size
                textPaint.setTextAlign(Paint.Align.CENTER); //center text
                textPaint.setAntiAlias(true); //smooth out
                textPaint.setStyle(Paint.Style.FILL); //fill text area
                textPaint.setTypeface(Typeface.create("Sans", Typeface.BOLD)); //bold text
                textPaint.setShadowLayer(20F, 20F, 20F, Color.BLACK); //add a pretty shadow
                // Only score1, the best score, is drawn, and it falls back to 0 when nothing has
                // been saved.
                StaticLayout mTextLayout = new StaticLayout(prefs.getInt("score1", 0) + "", textPaint, canvasBitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true); //line spacing
                // With centred alignment the x origin sits at mid-width, and the text block is
                // centred on the line three quarters of the way down.
                canvasBitmap.translate(canvasBitmap.getWidth() / 2, (int)(canvasBitmap.getHeight() * 3.0f / 4.0f - mTextLayout.getHeight() / 2.0f)); //text position
                mTextLayout.draw(canvasBitmap); //make changes
                File cachePath = new File(this.getCacheDir(), "images");
                cachePath.mkdirs();
                // The file name is fixed, so each share overwrites the previous image in the cache
                // folder.
                FileOutputStream fileOutputStream = new FileOutputStream(cachePath + "/image.png");
                shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close(); //finish
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This runs even when writing failed, so the URI may point at an older image or at a
            // file that is not there.
            File imagePath = new File(getCacheDir(), "images");
            // The authority must match the one declared for the file provider, or this call fails.
            Uri contentUri = FileProvider.getUriForFile(this, "com.norlania.turtles.fileprovider", new File(imagePath, "image.png"));
            if (contentUri != null) {
                Intent shareIntent = new Intent(); //create sharing intent
                shareIntent.setAction(Intent.ACTION_SEND); //tell android to share
                // Receiving apps get read access only to this one URI, for as long as they handle
                // the intent.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //grant read permission to the image
                shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri)); //set up all content at once
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Can you do better? Try it now: www.game-link.example"); //caption with link
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri); //add image
                startActivity(Intent.createChooser(shareIntent, "Choose an app")); //get ready to share to other apps
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score); //load from xml file

        scoreView1 = findViewById(R.id.textView); //grab high scores fields
        scoreView2 = findViewById(R.id.textView2);
        scoreView3 = findViewById(R.id.textView3);
        scoreView4 = findViewById(R.id.textView4);

        // These are the same preference keys the game uses when it saves scores; any key that is
        // missing reads as 0.
        prefs = getSharedPreferences("SHAR_PREF_NAME", MODE_PRIVATE); //read high score

        scoreView1.setText("1." + prefs.getInt("score1", 0)); //display high score(s)
        scoreView2.setText("2." + prefs.getInt("score2", 0));
        scoreView3.setText("3." + prefs.getInt("score3", 0));
        scoreView4.setText("4." + prefs.getInt("score4", 0));

        shareButton = this.findViewById(R.id.buttonShare); //define social button for sharing high score
        shareButton.setOnClickListener(this); //wait for press of social sharing button to share high score

    }

}
