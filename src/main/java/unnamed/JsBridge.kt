package unnamed

/** A page-to-app bridge, registered on a WebView under bridgeName. */
interface JsBridge {
    val bridgeName: String
}
