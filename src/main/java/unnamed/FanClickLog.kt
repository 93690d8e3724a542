/*
 * Pairs a LogContent with an adding flag; equality compares both values.
 */
package unnamed

data class FanClickLog(val content: LogContent, val isAdding: Boolean)
