package unnamed

/**
 * Data class representing a VOD clip item.
 *
 * @param code Clip content code (클립 컨텐츠 코드)
 * @param title Clip content name (클립 컨텐츠 명)
 * @param imageUrl Image URL (이미지 URL)
 * @param totalPlayTime Total playback time (전체 재생시간)
 * @param channelName Channel name (채널명)
 * @param categoryName Category name (카테고리 명)
 * @param programCode Program code (프로그램 코드)
 * @param episodeCode Episode code (회차 코드)
 * @param label Label flags
 */
data class VodClipItem(
    @g6d("code") val code: String,
    @g6d("title") val title: String,
    @g6d("imageUrl") val imageUrl: String,
    @g6d("totalPlayTime") val totalPlayTime: Int,
    @g6d("channelName") val channelName: String,
    @g6d("categoryName") val categoryName: String,
    @g6d("programCode") val programCode: String?,
    @g6d("episodeCode") val episodeCode: String?,
    @g6d("label") val label: LabelFlags?
)
