/*
 * Carries the Throwable of a failed load; equality compares that error.
 */
package unnamed

data class LoadErrorEffect(val error: Throwable)
