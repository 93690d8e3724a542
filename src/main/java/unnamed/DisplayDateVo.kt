/*
 * Start and end of a display period, both kept as strings.
 */
package unnamed

data class DisplayDateVo(
    val start: String,
    val end: String,
)
