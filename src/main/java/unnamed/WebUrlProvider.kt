package unnamed

/** A web page's address: its service domain's base address joined with the page's path. */
class WebUrlProvider @javax.inject.Inject constructor() {
    fun getUrl(type: com.ralromex.core.domain.config.type.WebViewUrlType): Result<String> = runCatching {
        serviceUrl(type.service.baseUrl, type.path)
    }

    fun getPlanSubscriptionUrl(type: com.ralromex.core.domain.config.type.WebViewUrlType): Result<String> = getUrl(type)

    fun getWebViewUrl(type: com.ralromex.core.domain.config.type.WebViewUrlType): Result<String> = getUrl(type)
}
