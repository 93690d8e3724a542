/*
 * Six tracking categories; when the enum class is initialised, all six are passed to
 * ArrayUtils.asList in declaration order.
 */
package unnamed;

public enum TrackingCategory {
    SESSIONS,
    APP_LIFECYCLES,
    DEEP_LINKS,
    SCREEN_VIEWS,
    ELEMENT_INTERACTIONS,
    FRUSTRATION_INTERACTIONS;

    static {
        ArrayUtils.asList(new TrackingCategory[]{SESSIONS, APP_LIFECYCLES, DEEP_LINKS, SCREEN_VIEWS, ELEMENT_INTERACTIONS,
                FRUSTRATION_INTERACTIONS});
    }
}
