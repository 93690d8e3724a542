/*
 * UI effect that carries the code and link URL of a clicked media item.
 */
package unnamed

data class MediaClicked(
    val code: String,
    val linkUrl: String,
) : UiEffect
