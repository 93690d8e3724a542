package unnamed

/** A content's detail as the API answers it, and whether it can be played now. */
data class ContentDetailResponse(val detail: ContentDetailDto, val isPlayable: Boolean)

data class ContentDetailDto(
    val id: String,
    val duration: Long,
    val typeCode: String?,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val releaseDate: String?,
    val imageUrl: String?,
    val isNew: Boolean,
    val isFree: Boolean,
    val gradeCode: String?,
    val channelName: String?,
    val hasSubtitle: Boolean?,
)

/** A content's type by its API code; codes it does not know count as COMMON. */
enum class ContentTypeCode(val code: String) {
    COMMON(""),
}

/** The detail of a playable content as the data source hands it on (release date as yyyy.MM.dd). */
data class PlayableContentDetail(
    val id: String,
    val duration: Long,
    val type: ContentTypeCode,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val releaseDate: String,
    val imageUrl: String?,
    val isNew: Boolean,
    val isFree: Boolean,
    val grade: AdultGrade?,
    val channelName: String?,
    val isPlayable: Boolean,
    val hasSubtitle: Boolean,
)

/** Viewing grades by their CPTG code. */
object GradeMapper {
    fun toWatchGrade(code: String?): AdultGrade? = AdultGrade.entries.firstOrNull { it.code == code }
}
