package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** A "more" screen's header (background and title images, title and description lines, label) and its bands. */
data class MoreContentInfo(
    val backgroundImage: String?,
    val mediumBackgroundImage: String?,
    val titleImageUrl: String?,
    val title: List<String>?,
    val description: List<String>?,
    val label: LabelVo?,
    val bands: List<BandVo>,
    val bandCode: String?,
    val bandModel: String?,
    val abtestGroup: String?,
)
