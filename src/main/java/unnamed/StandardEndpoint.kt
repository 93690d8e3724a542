/*
 * A single analytics context whose constant value is "STANDARD".
 */
package unnamed

object StandardEndpoint : AnalyticsContext("STANDARD")
