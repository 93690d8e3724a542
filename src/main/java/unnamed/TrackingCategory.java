package unnamed;

public enum TrackingCategory {
    SESSIONS,
    APP_LIFECYCLES,
    DEEP_LINKS,
    SCREEN_VIEWS,
    ELEMENT_INTERACTIONS,
    FRUSTRATION_INTERACTIONS;

    static {
        ArrayUtils.enumEntries(new TrackingCategory[]{SESSIONS, APP_LIFECYCLES, DEEP_LINKS, SCREEN_VIEWS, ELEMENT_INTERACTIONS,
                FRUSTRATION_INTERACTIONS});
    }
}
