package config;

/** Keys of the app's settings that the older developer screen writes. */
public final class AppConstants {
    private AppConstants() {}

    /** The category list's version; the start screens ask for the categories again while it is 0. */
    public static final String CATEGORY_VERSION = "CATEGORY_VERSION";
}
