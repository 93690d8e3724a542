/*
 * Collects the download view model's UI state flow into a UiEventHandler built from the activity
 * and the value 7. collectOnStarted runs that same collection inside w17.N with p97.STARTED.
 */
package unnamed

import com.ralromex.download.root.DownloadActivity

class DownloadStateCollector(
    private val model: DownloadViewModel,
    private val activity: DownloadActivity
) {

    suspend fun collectStates() {
        model.uiState.a.collect(UiEventHandler(activity, 7))
    }

    /**
     * 화면이 활성화되었을 때(onStart) 상태를 수집하는 생명주기 관리
     */
    suspend fun collectOnStarted() {
        w17.N(activity, p97.STARTED) {
            collectStates()
        }
    }
}
