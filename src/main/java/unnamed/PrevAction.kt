/*
 * Singleton PipControlAction with no data, so it is matched by identity.
 */
package unnamed

object PrevAction : PipControlAction
