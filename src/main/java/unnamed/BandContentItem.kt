package unnamed

/** One content of a band. */
data class BandContentItem(
    val categoryCode: String?,
    val contentCode: String?,
    val contentId: String?,
    val contentTitle: String?,
    val isFree: Boolean,
    val label: com.ralromex.core.domain.home.model.LabelVo,
)
