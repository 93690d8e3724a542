/*
 * Fixed set of four analytics providers, in declaration order.
 */
package unnamed;

public enum AnalyticsProvider {
    AMPLITUDE,
    APPSFLYER,
    HACKLE,
    BRAZE;

}
