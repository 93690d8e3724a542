package unnamed

/**
 * One recommended similar title in the player's recommendation list: its code, title and poster,
 * grade, the original/only badges, whether it is free, and its last update (yyyyMMddHHmmss as a
 * number).
 */
data class RecommendUiModel(
    val code: String,
    val title: String?,
    val thumbnailUrl: String?,
    val gradeCode: String?,
    val isOriginal: Boolean,
    val isOnly: Boolean,
    val isFree: Boolean,
    val updateDate: Double?,
)
