package unnamed

import androidx.lifecycle.ViewModel
import com.ralromex.core.domain.config.type.WebViewUrlType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The customer center's first page: the analytics each entry sends, and the addresses of the web
 * pages and the external link it opens. Its clicks are carried out by EventDispatchReference kind 5.
 */
@HiltViewModel
class CustomerCenterViewModel @Inject constructor(
    val eventTracker: AnalyticsEventCollector,
    private val webViewUrlUseCase: GetWebViewUrlUseCase,
    val linkResolver: ExternalLinkResolver,
) : ViewModel() {
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading

    /** The page's address, or an empty one when it could not be made. */
    fun webViewUrl(type: WebViewUrlType): String = webViewUrlUseCase.getUrl(type).toUrl()
}
