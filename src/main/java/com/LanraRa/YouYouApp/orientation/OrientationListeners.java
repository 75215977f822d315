package com.LanraRa.YouYouApp.orientation;

/**
 * Package-private, so only classes in this package can implement or use it.
 */
interface OrientationListeners {
    /**
     * start orientation changed listener
     */
    void start();

    /**
     * stop orientation changed listener
     */
    void stop();

    /**
     * release resource
     */
    void release();
}
