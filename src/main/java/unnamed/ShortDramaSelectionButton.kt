/*
 * Value for a selection button: title, API URL, touch-feedback list and whether it is selected.
 */
package unnamed

data class ShortDramaSelectionButton(
    val title: String,
    val apiUrl: String,
    val touchFeedback: List<*>,
    val isSelected: Boolean,
) {
    override fun toString(): String {
        return "ShortDramaSelectionButton(title=$title, apiUrl=$apiUrl, touchFeedback=$touchFeedback, isSelected=$isSelected)"
    }
}
