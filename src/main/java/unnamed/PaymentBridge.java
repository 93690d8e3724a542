/*
 * Exposes methods to JavaScript in a WebView under the name returned by getBridgeName. Each
 * annotated method logs its call, then passes a request object to the onRequest function. Each
 * request object is built from the current webView field and the method's arguments. onRequest
 * must be assigned before any bridge method is called, because every method invokes it.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralromex.logger.TvingLog;

import kotlin.jvm.functions.Function1;

public final class PaymentBridge implements JsBridge {
    public Function1 onRequest;
    public WebView webView;

    public PaymentBridge() {}

    @Override
    public final String getBridgeName() {
        return "TvingPayment_AOS";
    }

    @JavascriptInterface
    public final void requestInAppPurchase(String productId) {
        // String.concat throws NullPointerException for a null argument, so a null productId stops
        // here before any request is sent.
        TvingLog.i("requestInAppPurchase : productId=".concat(productId));
        WebView webView = this.webView;
        // webView is read at call time, so the request carries whichever WebView is assigned at
        // that moment.
        this.onRequest.invoke(new PurchasePoint(webView, productId));
    }

    @JavascriptInterface
    public final void requestPurchase(String productId, String str, String str2, String callback) {
        StringBuilder sbAppend = new StringBuilder("purchasePlan : productId=");
        sbAppend.append(productId);
        sbAppend.append(", oldPurchaseToken=");
        // the purchase token itself is kept out of the log
        ToStringAppender.appendPairs(sbAppend, str == null ? null : "***", ", updateFlag=", str2, ", callback=");
        sbAppend.append(callback);
        TvingLog.i(sbAppend.toString());
        WebView webView = this.webView;
        // The unmasked token in str is passed on to PurchasePlan; only the log line hides it.
        this.onRequest.invoke(new PurchasePlan(webView, callback, productId, str, str2));
    }

    @JavascriptInterface
    public final void requestPurchaseInfo(String callback) {
        // As in requestInAppPurchase, a null callback makes concat throw before onRequest is
        // invoked.
        TvingLog.i("planPurchaseInfo : callback=".concat(callback));
        WebView webView = this.webView;
        this.onRequest.invoke(new GetPlanPurchaseInfo(webView, callback));
    }

    @JavascriptInterface
    public final void requestRestore(String callback) {
        TvingLog.i("purchaseRestore : callback=".concat(callback));
        WebView webView = this.webView;
        this.onRequest.invoke(new PurchaseRestore(webView, callback));
    }

    @JavascriptInterface
    public final void restoreInAppPurchase() {
        TvingLog.i("restoreInAppPurchase");
        WebView webView = this.webView;
        this.onRequest.invoke(new RestoreInAppPurchase(webView));
    }
}
