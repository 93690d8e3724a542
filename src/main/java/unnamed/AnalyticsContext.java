/*
 * A string-carrying base type for the player's watch-log contexts. Each constant below is a
 * ScreenName built from its own name, and value keeps that string for the log.
 */
package unnamed;

/**
 * Subclasses supply the string through the protected constructor, and every constant here is
 * created as a ScreenName.
 */
public abstract class AnalyticsContext {
    public final String value;

    // The watch log types that the player sends (BasePlayerController.sendWatchLog), each named by itself.
    public static final AnalyticsContext AD_START = new ScreenName("AD_START");
    public static final AnalyticsContext AD_END = new ScreenName("AD_END");
    public static final AnalyticsContext PLAYBACK_FINISHED = new ScreenName("PLAYBACK_FINISHED");
    public static final AnalyticsContext ShortsActionVt = new ScreenName("ShortsActionVt");
    public static final AnalyticsContext ShortsActionStop = new ScreenName("ShortsActionStop");
    public static final AnalyticsContext ShortsActionPlay = new ScreenName("ShortsActionPlay");
    public static final AnalyticsContext ShortsActionStart = new ScreenName("ShortsActionStart");
    public static final AnalyticsContext ShortsActionSwitch = new ScreenName("ShortsActionSwitch");
    public static final AnalyticsContext ShortsActionSeek = new ScreenName("ShortsActionSeek");
    public static final AnalyticsContext ShortsActionNext = new ScreenName("ShortsActionNext");
    public static final AnalyticsContext ShortsMuteKey = new ScreenName("ShortsMuteKey");
    public static final AnalyticsContext ShortsActionPrev = new ScreenName("ShortsActionPrev");
    public static final AnalyticsContext ShortsActionRestrict = new ScreenName("ShortsActionRestrict");

    /**
     * Being protected, it can be called only from subclasses or this package, and it stores the
     * string as given, with no null or empty check.
     */
    protected AnalyticsContext(String value) {
        this.value = value;
    }
}
