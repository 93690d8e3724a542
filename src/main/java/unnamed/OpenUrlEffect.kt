/*
 * An effect holding one URL string; equality compares that URL.
 */
package unnamed

data class OpenUrlEffect(val url: String)
