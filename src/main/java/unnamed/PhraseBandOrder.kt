/*
 * One ordering choice: a title, its API URL and a selected flag.
 */
package unnamed

data class PhraseBandOrder(
    val title: String,
    val apiUrl: String,
    val isSelected: Boolean
)
