/*
 * The analytics context named AdSkippedByUser, as one shared object.
 */
package unnamed

object AdSkippedByUser : AnalyticsContext("AdSkippedByUser")
