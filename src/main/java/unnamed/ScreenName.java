package unnamed;

/**
 * Analytics context named by one string.
 */
public final class ScreenName extends AnalyticsContext {

    public ScreenName(String str) {
        super(str);
    }
}
