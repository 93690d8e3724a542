/*
 * The analytics context named AdEndedEarly, as one shared object.
 */
package unnamed

object AdEndedEarly : AnalyticsContext("AdEndedEarly")
