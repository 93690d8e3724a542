package com.dravomex.castlib;

/**
 * Feature flags for the library. All flags default to false.
 */

public class Feature {
    /**
     * Flag for toggling on/off the debug logs.
     */
    public static final boolean DEBUG = false;
}
