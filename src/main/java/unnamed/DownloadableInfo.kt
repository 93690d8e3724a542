package unnamed

/**
 * 다운로드 가능성 정보
 */
data class DownloadableInfo(
    val code: String,
    val isDownloadableContent: Boolean,
)
