package unnamed

/** A click on a band's content, with the band's place (one-based row and column) and the content's labels. */
data class BandClickEvent(
    val screen: ProgramType,
    val menuReferrer: String?,
    val clickCode: String?,
    val isFree: Boolean,
    val bandId: String?,
    val bandRow: Int,
    val bandColumn: Int,
    val categoryCode: String?,
    val contentId: String?,
    val contentCode: String?,
    val bandTitle: String?,
    val encodedCategory: String,
    val bandTemplate: String?,
    val bandCode: String?,
    val abTestGroup: String?,
    val clickCount: String,
    val contentTitle: String?,
    val isNew: Boolean,
    val isExclusive: Boolean,
    val isLive: Boolean,
    val extra: String?,
)
