/*
 * Content detail as parsed from the API; nullable fields may be absent from a reply.
 */
package unnamed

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
