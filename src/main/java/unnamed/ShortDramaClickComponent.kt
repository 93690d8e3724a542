/*
 * Click data for a short drama entry: API URL, selection state, name.
 */
package unnamed

data class ShortDramaClickComponent(
    val apiUrl: String,
    val isSelected: Boolean,
    val name: String,
)
