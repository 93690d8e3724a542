/*
 * Wraps one string, logValue; data-class equality compares that string alone.
 */
package unnamed

data class SeasonSelectLog(val logValue: String)
