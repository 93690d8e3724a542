/*
 * Analytics event carrying a required name, a properties map and the provider it targets; the
 * two-argument constructor targets AMPLITUDE.
 */
package unnamed;

import java.util.Map;

public final class BrazeCustomEvent extends AnalyticsEvent {
    public final String name;
    public final Map<String, Object> properties;
    public final AnalyticsProvider provider;

    public BrazeCustomEvent(String name, Map<String, Object> map) {
        this(name, map, AnalyticsProvider.AMPLITUDE);
    }

    public BrazeCustomEvent(String name, Map<String, Object> map, AnalyticsProvider analyticsProvider) {
        super(new NamedValue3(""), 8);
        // Throws NullPointerException on a null name; the map and provider are not checked.
        name.getClass();
        this.name = name;
        this.properties = map;
        this.provider = analyticsProvider;
    }
}
