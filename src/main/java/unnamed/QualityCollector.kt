package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the quality screen is started, checks the option of the stored download quality and unchecks the other. */
class QualityCollector(
    private val activity: MySettingDownloadQualityActivity,
    completion: Continuation<*>?,
    flags: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.downloadQuality.collect { quality ->
                activity.standardCheckBox?.isChecked = quality == StandardDownloadQuality
                activity.highCheckBox?.isChecked = quality == HighDownloadQuality
            }
        }
}
