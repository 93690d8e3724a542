package unnamed

import com.ralromex.core.domain.config.type.WebViewUrlType
import javax.inject.Inject

/** A web page's address: its service domain's base address joined with the page's path. */
class GetWebViewUrlUseCase @Inject constructor() {
    fun getUrl(type: WebViewUrlType): Result<String> = runCatching { serviceUrl(type.service.baseUrl, type.path) }
}
