package unnamed;

/**
 * Analytics context that names a screen by a string, with a predefined constant for the profile
 * edit screen.
 */
public final class ScreenName extends AnalyticsContext {

    public ScreenName(String str) {
        super(str);
    }

    /** The older profile screens. */
    public static final class Profile {
        public static final ScreenName Edit = new ScreenName("ProfileEdit");
    }
}
