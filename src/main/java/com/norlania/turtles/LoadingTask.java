package com.norlania.turtles;

/**
 * The loading work on the background thread: steps the progress up to 100 while the screen keeps
 * running, handing each step to the main thread.
 */
class LoadingTask implements Runnable {
    static final int STEP_MILLIS = 20; //pause between two steps
    final LoadingScreen screen; //referencing the loading screen
    LoadingTask(LoadingScreen screen) { this.screen = screen; } //receiving the loading screen
    @Override
    public void run() {
        // running is checked before each sleep, so one more step can still land after it is
        // cleared.
        while (screen.running && screen.progress < 100) { //stop once loaded or left
            try {
                Thread.sleep(STEP_MILLIS); //a short piece of work
            } catch (InterruptedException e) {
                return;
            }
            // 100 steps of at least 20 ms each take at least two seconds. Each step keeps the
            // value it had when posted.
            screen.progress++; //one step further
            screen.handler.post(new LoadingStep(screen, screen.progress)); //show it on the main thread
        }
    }
}
