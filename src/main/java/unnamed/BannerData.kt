/*
 * Immutable banner record in which only code, title, imageUrl and label must be given; every other
 * field defaults to null, so a caller passes just the parts a banner uses.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class BannerData(
    val code: String,
    val title: String,
    val imageUrl: String,
    val linkUrl: String? = null,
    val subTitle: String? = null,
    val text1: String? = null,
    val text2: String? = null,
    val subText1: String? = null,
    val subText2: String? = null,
    val titleImageUrl: String? = null,
    val displayDate: DisplayDateVo? = null,
    val backgroundColor: ColorSpec2? = null,
    val verticalBackgroundColor: String? = null,
    val imageType: String? = null,
    val bannerCode: String? = null,
    val label: LabelVo,
    val isManual: Boolean? = null,
    val voiceTitle: String? = null,
    val copyrightText: String? = null
)
