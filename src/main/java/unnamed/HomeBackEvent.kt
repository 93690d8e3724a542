/*
 * A HomeEvent with no data, held as one shared singleton instance.
 */
package unnamed

object HomeBackEvent : HomeEvent
