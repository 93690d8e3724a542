/*
 * Holds an on/off flag together with a URL string.
 */
package unnamed

data class BufferInfo(
    val isOn: Boolean,
    val url: String,
)
