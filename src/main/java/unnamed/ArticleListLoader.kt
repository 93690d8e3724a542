/*
 * Suspend helpers that pass a settings block, a handle swap or a request through to their targets,
 * plus a mapper that turns a page of episodes into list-row UI state. The mapper reads the view
 * model only for the playing media code and the free-user flag.
 */
package unnamed

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Locale

/** 설정 객체에 블록 적용 */
suspend fun SettingsWrapper.loadSettings(block: suspend PreferenceControlService.() -> Unit) {
    block(settings)
}

/** 이전 핸들의 작업을 취소하고 새 핸들을 반환 */
suspend fun <T> SuspendHandle<T>.swapHandles(
    next: SuspendHandle<T>,
): SuspendHandle<T> {
    (owner.job as kotlinx.coroutines.Job).cancel(null)
    return next
}

// 에피소드 목록을 화면용 항목으로 변환 (isLast 는 currentPage * 26 - 3 번째 항목)
fun buildEpisodeItems(
    episodes: List<Episode2>,
    currentPage: Int,
    viewModel: ProgramPlayerViewModel
): List<EpisodeItemUiState> {
    return episodes.mapIndexed { index, item ->
        val mediaCode = item.mediaCode
        // The title falls back to "duration. name" only when displayTitle is empty.
        val fullTitle = item.displayTitle.ifEmpty { "${item.duration}. ${item.name}" }
        // Runs of carriage returns and newlines collapse to one space, so "a\r\n\nb" becomes "a b"
        // before formatSpace runs.
        val synopsis = item.synopsis.replace("[\\r\\n]+".toRegex(), " ").formatSpace()
        val broadcastDate = item.broadcastDate

        // An eight-digit yyyyMMdd value is rewritten as yyyy.MM.dd; any parse failure yields an
        // empty string.
        val formattedDate = try {
            val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
            val outputFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
            outputFormat.format(inputFormat.parse(broadcastDate.toString())!!)
        } catch (e: Exception) {
            ""
        }

        // Integer division truncates, so a sequence of 125 gives 2 minutes.
        val duration = item.sequence / 60
        val thumbnail = item.thumbnail
        val isSelected = item.mediaCode == viewModel.mediaCode
        // The free label needs both a free user and a free episode.
        val isInteractable = viewModel.isFreeUser && item.isFree
        val isAdult = item.isAdult

        // shouldLoadMore marks only index currentPage*26-3; page 2 flags index 49, and page 0
        // gives -3, so no item is flagged.
        EpisodeItemUiState(
            mediaCode = mediaCode,
            title = fullTitle,
            synopsis = synopsis,
            broadcastDate = formattedDate,
            durationMinutes = duration,
            thumbnailUrl = thumbnail,
            isCurrentPlaying = isSelected,
            isFreeLabel = isInteractable,
            isAdult = isAdult,
            shouldLoadMore = index == ((currentPage * 26) - 3)
        )
    }
}

/** [BoardRequest] 에 문자열 요청 전달 */
suspend fun BoardRequest.submitString(url: String) {
    emit(StringRequest(url))
}

/** [BoardRequest] 에 [Bundle] 요청 전달 */
suspend fun BoardRequest.submitBundle(bundle: Bundle) {
    emit(BundleRequest(bundle))
}
