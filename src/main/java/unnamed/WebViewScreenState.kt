package unnamed

/** The state of a web view screen that its event handlers write to. */
class WebViewScreenState {
    val eventSink = WebEventSink()
}
