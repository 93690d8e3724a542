/*
 * Describes one video quality option by its code and title, whether it is selected and available,
 * and optional minimum and maximum heights.
 */
package unnamed

data class VideoQualityInfo(
    val quality: VideoQuality,
    val code: String,
    val title: String,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val constraintMinHeight: Int?,
    val constraintMaxHeight: Int?,
) {
    companion object {
        /**
         * DEFAULT is selected and available, with an empty title and no height bounds; JvmField
         * exposes it as a static field.
         */
        @JvmField
        val DEFAULT = VideoQualityInfo(QualityOption1, "V2AUTO", "", true, true, null, null)
    }
}
