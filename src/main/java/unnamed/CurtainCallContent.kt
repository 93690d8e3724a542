/*
 * Immutable data for one content item: its code, title, image, genre, grade, season count, total
 * play time and label.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class CurtainCallContent(
    val code: String,
    val title: String,
    val imageUrl: String,
    val genreName: String,
    val gradeCode: String,
    val seasonCount: Int,
    val totalPlayTime: Int,
    val label: LabelVo,
)
