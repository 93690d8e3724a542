package unnamed

/** The web page's messages to the app: [redirectRegionChange] fires when the page says the region does not allow it. */
class AppToWebInterface {
    val redirectRegionChange = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @android.webkit.JavascriptInterface
    fun onRedirectRegionChange() {
        redirectRegionChange.tryEmit(Unit)
    }
}
