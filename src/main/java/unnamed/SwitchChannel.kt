/*
 * Plain value that holds a channel's code, name, logo URL and selection flag.
 */
package unnamed

data class SwitchChannel(
    val code: String,
    val name: String,
    val isSelected: Boolean,
    val logoImageUrl: String
)
