/*
 * Holds one short-drama filter from a response, with all fields nullable.
 */
package unnamed

data class ShortDramaFilterResponse(
    @g6d("apiUrl")
    val apiUrl: String?,
    @g6d("title")
    val title: String?,
    @g6d("isSelected")
    val isSelected: Boolean?
)
