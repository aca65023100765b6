package com.norlania.turtles;

/**
 * A failed ad does nothing here, so the game carries on without it.
 */
class AdFailureListener implements com.google.android.gms.ads.e.c {
    final GameView activity; //referencing the game view
    AdFailureListener(GameView activity) { this.activity = activity; } //receiving the game view
    @Override
    public void a(com.google.android.gms.ads.e.b_2 adError) {
        //nothing to do
    }
}
