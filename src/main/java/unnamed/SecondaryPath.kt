/*
 * Wraps one string value; as a data class, equal strings make equal paths.
 */
package unnamed

data class SecondaryPath(val value: String)
