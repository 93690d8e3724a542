/*
 * Decides what happens to each link the terms WebView tries to open, and always keeps the
 * navigation for itself.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralromex.logger.TvingLog

/**
 * The terms page's links: tel: dials (on phones only), links marked outLink=Y open outside the
 * app, every other link loads in the same WebView.
 */
class TermsWebViewClient(private val activity: Activity) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        when {
            // A null or empty URL is only logged, and nothing opens.
            url.isNullOrEmpty() -> TvingLog.w("-- strURL is null")
            url.startsWith("tel:") -> {
                // With no telephony service the phone type is null, so nothing is dialed. Only GSM
                // or CDMA phones dial.
                val phoneType = (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.phoneType
                TvingLog.d("-- phone type : $phoneType")
                if (phoneType == TelephonyManager.PHONE_TYPE_GSM || phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    // Keeps digits, plus and the pipe sign (the bracket class also keeps |), then
                    // prefixes tel: again. For example, tel:02-123-4567 dials tel:021234567.
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url.replace(Regex("[^0-9|+]"), ""))))
                }
            }
            url.contains("outLink=Y") -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> view.loadUrl(url)
        }
        // True tells the WebView that the client handled the URL, so the else branch must load it
        // explicitly.
        return true
    }
}
