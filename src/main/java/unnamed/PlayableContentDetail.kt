package unnamed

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
