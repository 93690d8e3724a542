/*
 * Holds display data for one clip, with a nullable thumbnail, play time and early-release flag.
 */
package unnamed

data class ClipUi(
    val code: String,
    val title: String,
    val thumbnailUrl: String?,
    val totalPlayTime: Int?,
    val isEarlyRelease: Boolean?,
) {
    /**
     * Printed under the name ClipUiModel.
     */
    override fun toString(): String =
        "ClipUiModel(code=$code, title=$title, thumbnailUrl=$thumbnailUrl, " +
            "totalPlayTime=$totalPlayTime, isEarlyRelease=$isEarlyRelease)"
}
