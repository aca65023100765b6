package com.norlania.turtles;

/**
 * A failed ad does nothing here, so the game carries on without it.
 */
class AdFailureListener implements com.google.android.gms.ads.e.c {
    final GameView gameView; //referencing the game view
    AdFailureListener(GameView gameView) { this.gameView = gameView; } //receiving the game view
    @Override
    public void a(com.google.android.gms.ads.e.b_2 adError) {
        //nothing to do
    }
}
