/*
 * Carries one string; equality and hashing come from value alone.
 */
package unnamed

data class OnPasswordChanged(val value: String)
