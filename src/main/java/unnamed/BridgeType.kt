package unnamed

import com.ralromex.web.scaleup.type.WebViewType

/**
 * The JavaScript bridges a web screen carries. The first is the page's own bridge (the one a
 * [WebViewType] names, registered through the JavaScript manager); the next three go on every page
 * with the default chrome client. TvingWebActivity picks them by ordinal, so the order is fixed.
 */
enum class BridgeType {
    TVING_ANDROID,
    BRAZE,
    PAYMENT,
    ACCOUNT_TVING,
}

/** The page's own bridge of a web screen type: every type uses the app bridge. */
val WebViewType.bridgeType: BridgeType get() = BridgeType.TVING_ANDROID
