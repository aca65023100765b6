package com.norlania.turtles;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * When an interstitial ad is handled, this asks for the next ad and resumes the game.
 */
class InterstitialAdListener extends AdListener {
    final GameView gameView; //referencing the game view
    InterstitialAdListener(GameView gameView) { this.gameView = gameView; } //receiving the game view
    @Override
    public void onAdClosed() {
        // Requesting the next ad first means one is loading before play starts again.
        gameView.interstitialAd.loadAd(new AdRequest.Builder().build()); //request the next ad
        gameView.resumeAfterAd(); //return to the game
    }
}
