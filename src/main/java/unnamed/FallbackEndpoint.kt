/*
 * A single shared AnalyticsContext object, constructed with the name FALLBACK.
 */
package unnamed

object FallbackEndpoint : AnalyticsContext("FALLBACK")
