package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.ralromex.download.root.DownloadActivity

/**
 * The download screen's navigation callback (UiActionLambda kind 2 remembers it as ActivityLambda(activity, 1)):
 * a download event with its summary goes to the activity, which hands it to its navigation listener.
 */
class ActivityLambda(private val activity: Any?, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(event: Any?, summary: Any?) {
        (activity as DownloadActivity).onDownloadEvent(event as DownloadEvent, summary as DownloadSummary?)
    }
}
