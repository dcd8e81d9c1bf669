/*
 * Stops the animation of the listener passed in; Ms21TouchListener posts one after each press.
 */
package com.blogspot.norvara.marshmelloalonemusicpad2;

class Ms21StopRunnable implements Runnable {
    final Ms21TouchListener listener;

    Ms21StopRunnable(Ms21TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.anim.stop();
    }
}
