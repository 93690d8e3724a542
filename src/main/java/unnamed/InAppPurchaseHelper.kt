package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Checks a store purchase with the server (null when it does not confirm it), then consumes it; restoreStarted marks the one restore of a session. */
interface InAppPurchaseHelper {
    val restoreStarted: java.util.concurrent.atomic.AtomicBoolean
    /** [orderBase] is the app's package name; [productId] the purchase's product (empty when the caller has none at hand). */
    suspend fun fetchResponse(token: String, orderId: String, orderBase: String, productId: String = ""): Any?
    suspend fun consumePurchase(model: com.ralromex.inappbilling.GoogleInAppViewModel, token: String)
}
