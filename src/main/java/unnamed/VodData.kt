/*
 * Carries the display, link and playback fields of one video item. It satisfies TitledData through
 * code and title, and only isNewWindow and isAdultRestricted are required, non-null flags besides
 * the strings.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class VodData(
    override val code: String,
    override val title: String,
    val imageUrl: String,
    val subtitle: String?,
    val backgroundTitle: String?,
    val broadcastStartDate: String?,
    val name: String?,
    val buttonImageUrl: String?,
    val titleImageUrl: String?,
    val label: LabelVo?,
    val frequency: Int?,
    val duration: Int?,
    val totalPlayTime: Int?,
    val lastPlayTime: String?,
    val kidsId: String?,
    val kidsTypeCode: String?,
    val isNewWindow: Boolean,
    val linkUrl: String?,
    val seasonNumber: Int?,
    val isAdultRestricted: Boolean
) : TitledData
