package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.model.download.DownloadError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The download error dialog's "delete file" button (ActionDispatcher kind 0): the download of
 * [mediaCode] is removed with its data through the download manager (an expired download as
 * expired). A failure is logged.
 */
class DownloadStartTask(
    val listener: DownloadManagerListener?,
    val mediaCode: String,
    val context: Context,
    val activity: Activity,
    val fragmentManager: FragmentManager,
    val error: DownloadError,
    val navigator: DownloadPlayerNavigator,
    val resourceCode: String?,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            listener?.remove(mediaCode, "", false, error is DownloadError.DownloadExpired)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            TvingLog.w("DownloadStartTask: remove failed, mediaCode=$mediaCode, error=${e.message}")
        }
    }
}
