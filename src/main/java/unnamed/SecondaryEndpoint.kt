/*
 * A singleton AnalyticsContext built with the fixed name SECONDARY, adding nothing else.
 */
package unnamed

object SecondaryEndpoint : AnalyticsContext("SECONDARY")
