/*
 * JSON response for a selection button. Each field defaults to null.
 */
package unnamed

data class ShortDramaSelectionButtonResponse(
    @JsonKey("title") val title: String? = null,
    @JsonKey("apiUrl") val apiUrl: String? = null,
    @JsonKey("touchFeedback") val touchFeedback: List<String>? = null,
    @JsonKey("isSelected") val isSelected: Boolean? = null,
)
