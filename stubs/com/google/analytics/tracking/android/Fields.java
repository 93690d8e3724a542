// Stand-in for Google Analytics v3's Fields (not served): the parameter names the app sets.
package com.google.analytics.tracking.android;

public class Fields {
    public static final String SCREEN_NAME = "&cd";
    public static final String SESSION_CONTROL = "&sc";
}
