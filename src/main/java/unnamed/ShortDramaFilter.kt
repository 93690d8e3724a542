/*
 * Filter entry value: title, API URL, and whether it is selected.
 */
package unnamed

data class ShortDramaFilter(
    val title: String,
    val apiUrl: String,
    val isSelected: Boolean
)
