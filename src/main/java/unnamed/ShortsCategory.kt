/*
 * Holds a shorts category's name, API URL and whether it is selected.
 */
package unnamed

data class ShortsCategory(
    val name: String,
    val apiUrl: String,
    val isSelected: Boolean
)
