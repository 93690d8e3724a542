package unnamed

/** The bookmark (favourite channels) sheet, with where it was opened from for its logs. */
data class BookmarkSheet(
    val menuName: String?,
    val menuOrder: String?,
    val categoryCode: String?,
    val categoryOrder: String?,
    val sectionName: String,
    val serviceType: String,
) : BottomSheetContent
