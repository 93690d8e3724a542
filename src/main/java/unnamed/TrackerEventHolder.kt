/*
 * Holder that cannot be instantiated. Its companion keeps shared mutable state: two code sets
 * built by w8d.c, a nullable TrackerService, a lateinit list that throws if read before it is
 * assigned, and a counter.
 */
package unnamed

class TrackerEventHolder private constructor() {
    companion object {

        val SUCCESS_CODES = w8d.c(200, 202)

        val RETRY_CODES = w8d.c(503, 504, 429)

        var sharedInstance: TrackerService? = null

        lateinit var transformedEvents: List<Any>

        var counter = 0
    }
}
