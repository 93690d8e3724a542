/*
 * The movie player's content facts: ids, labels, duration, grade and age, flags, and an optional
 * notice title and message.
 */
package unnamed

data class MoviePlayerData(
    val id: String,
    val title: String,
    val category: String,
    val genre: String,
    val duration: Long,
    val gradeText: String,
    val gradeAge: Int,
    val ageCode: String,
    val isExclusive: Boolean,
    val isFree: Boolean,
    val isFan: Boolean,
    val relatedKey: String,
    val noticeTitle: String?,
    val noticeMessage: String?,
)
