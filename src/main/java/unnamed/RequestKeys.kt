package unnamed

// ---- RequestHeaderInterceptor's api key and the web view model's count.

/**
 * The API key every request carries. The app's own key stays hidden (it is not decoded here), so this
 * is the same value the legacy calls send as their apiKey (StoreHolder.rebootModeValue: empty).
 */
class RequestKeys {
    fun apiKey(): String = ""
}
