package unnamed

/** Where a band sits on the screen. */
data class BandPosition(
    val bandId: String?,
    val rowIndex: Int,
    val columnIndex: Int,
    val bandTitle: String?,
    val bandTemplate: String?,
    val bandCode: String?,
)
