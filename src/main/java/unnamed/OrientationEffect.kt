package unnamed

import android.content.res.Configuration
import com.ralromex.core.webkit.js.model.WebUiType
import com.ralromex.core.webkit.js.onChangedUiType
import kotlinx.coroutines.CoroutineScope

/** Tells the web page screen's page its UI type for the screen's orientation in [configuration]. */
class OrientationEffect(
    private val configuration: Configuration,
    private val viewModel: WebViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiType = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) WebUiType.LANDSCAPE else WebUiType.PORTRAIT
        viewModel.pageState.value?.webView?.onChangedUiType(uiType)
    }
}
