/*
 * Carries one string; equality and hashing come from value alone.
 */
package unnamed

data class OnEmailChanged(val value: String)
