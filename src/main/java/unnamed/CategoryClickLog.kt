/*
 * An empty singleton with no state or behaviour.
 */
package unnamed

object CategoryClickLog
