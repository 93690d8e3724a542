/*
 * Turns a charge result into the web page's purchase result. The point data is built only when
 * data is present, and is passed as null otherwise.
 */
package unnamed

import com.ralromex.core.webkit.js.model.InAppPurchasePointData
import com.ralromex.core.webkit.js.model.InAppPurchaseResultInfo
import com.ralromex.core.webkit.js.onRequestInAppPurchase

/** The charge result as the page's onRequestInAppPurchase callback takes it. */
internal fun ChargePointGoogleResult.toResultInfo(): InAppPurchaseResultInfo =
    InAppPurchaseResultInfo(
        code,
        message,
        data?.let {
            // The fields go in positionally, in the order the constructor takes them.
            InAppPurchasePointData(
                it.itemType, it.prodId, it.prodName, it.purchasePrice, it.purchaseType,
                it.paymentPoint, it.paymentNo, it.usablePoint, it.purchaseDate, it.expireYmd,
            )
        },
    )
