/*
 * Holds one content item's display data (codes, titles, image URLs, a label, play-progress figures
 * and link settings) and offers a helper that swaps its three image URLs in one step.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class ContentVo(
    val code: String,
    val title: String,
    val subTitle: String?,
    val backgroundTitle: String?,
    val broadcastStartDate: String?,
    val name: String?,
    val imageUrl: String,
    val buttonImageUrl: String?,
    val titleImageUrl: String?,
    val label: LabelVo,
    val frequency: Int?,
    val seasonNumber: Int,
    val duration: Int?,
    val totalPlayTime: Int?,
    val lastPlayTime: String?,
    val kidsId: String?,
    val kidsTypeCode: String?,
    val deleteCode: String?,
    val voiceTitle: String?,
    val isNewWindow: Boolean,
    val linkUrl: String?
) {
    /**
     * Returns a copy with only the three image fields replaced; every other field, label included,
     * is carried over as Kotlin's copy does.
     */
    fun copyWithImageUrls(
        imageUrl: String,
        buttonImageUrl: String?,
        titleImageUrl: String?
    ): ContentVo = copy(
        imageUrl = imageUrl,
        buttonImageUrl = buttonImageUrl,
        titleImageUrl = titleImageUrl
    )
}
