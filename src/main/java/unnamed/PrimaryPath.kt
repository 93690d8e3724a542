/*
 * Wraps one String; equality and hashing follow that value.
 */
package unnamed

data class PrimaryPath(val value: String)
