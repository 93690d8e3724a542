/*
 * Routes WebView callbacks for two hosting screens chosen by mode: with mode 0 the activity is
 * treated as MyCustomerTermsActivity, and with any other mode as ScaleupWebActivity. SSL errors
 * cancel the load in every mode. In mode 1, page start shows the progress layout, and page finish
 * hides it and refreshes the back and forward buttons. shouldOverrideUrlLoading returns true on
 * every path, so the WebView never follows a link by itself: each URL is dialled, handed to
 * another app, loaded explicitly, logged as an AppsFlyer event, or turned into a result that
 * closes the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.appsflyer.AppsFlyerLib
import com.ralromex.account.customercenter.terms.MyCustomerTermsActivity
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

import org.json.JSONException
import org.json.JSONObject

/**
 * activity must be a MyCustomerTermsActivity when mode is 0 and a ScaleupWebActivity otherwise,
 * because each branch casts it without a check and a mismatch throws ClassCastException at the
 * first cast.
 */
class AppWebViewClient(
    val activity: AppCompatActivity,
    val mode: Int
) : WebViewClient() {

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Both branches log and cancel. The only difference is that mode 0 skips the log as well
        // when handler is null.
        when (mode) {
            0 -> {
                if (handler != null) {
                    TvingLog.w("WebView SSL error, cancel load: ${error?.toString() ?: "null"}")
                    handler.cancel()
                }
            }

            else -> {
                TvingLog.w("WebView SSL error, cancel load: $error")
                handler?.cancel()
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(mode) {
            1 -> { 
                TvingLog.d("--> onPageStarted url : $url")
                (activity as ScaleupWebActivity).run {
                    // The progress layout is shown here and hidden again in onPageFinished, so it
                    // stays visible for the whole page load.
                    show(binding.progressLayout as RelativeLayout)
                    super.onPageStarted(view, url, favicon)
                }
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                TvingLog.d("--> onPageFinished url : $url")
                val webView = view!!
                (activity as ScaleupWebActivity).run {
                    // The buttons are refreshed after the load finishes, so canGoBack and
                    // canGoForward already count the new page in the history; true is passed
                    // together with canGoBack and false together with canGoForward.
                    gone(binding.progressLayout as RelativeLayout)
                    super.onPageFinished(webView, url)
                    ScaleupWebActivity.updateNavigationButton(this, true, webView.canGoBack())
                    ScaleupWebActivity.updateNavigationButton(this, false, webView.canGoForward())
                }
            }

            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Every path returns true, so the WebView never loads the URL itself; a page that should
     * appear here is loaded only through view.loadUrl.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        when (mode) {
            0 -> {
                (activity as MyCustomerTermsActivity).run {
                    // An empty URL is only logged, but it is still consumed by the return true
                    // below.
                    if (TextUtils.isEmpty(url)) {
                        TvingLog.w("-- strURL is null")
                    } else {
                        // phoneType stays 0 (PHONE_TYPE_NONE) when no TelephonyManager is
                        // available, which matches neither CDMA nor GSM, so nothing is dialled.
                        var phoneType = 0
                        if (url.startsWith("tel:")) {
                            val tm = (pageUrlLoader as DeviceInfo).context
                                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                            if (tm != null) {
                                phoneType = tm.phoneType
                            }
                            TvingLog.d("-- phone type : $phoneType")
                            if (phoneType == TelephonyManager.PHONE_TYPE_CDMA || phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                                // ACTION_DIAL opens the dialler with the number filled in and
                                // places no call.
                                val intent = Intent(Intent.ACTION_DIAL)
                                // Everything except digits, '+' and '|' is removed, so
                                // "tel:+1-555-0100" becomes "+15550100".
                                val phoneNum = url.replace("[^0-9|\\+]".toRegex(), "")
                                val uri = Uri.parse("tel:$phoneNum")
                                intent.data = uri
                                startActivity(intent)
                            }
                        }  else if (url.contains("outLink=Y") || url.indexOf("outLink=Y") != -1){
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            // Every other URL is loaded again in this same WebView.
                            view.loadUrl(url)
                        }
                    }
                    return true
                }
            }
           else -> {
                TvingLog.e("--> shouldOverrideUrlLoading url : $url")
                (activity as ScaleupWebActivity).run {
                    // Loading is shown for every intercepted URL before it is dispatched.
                    showLoading()
                    // Only whether the cookie exists is logged; its value is never written out.
                    val cookie = CookieManager.getInstance().getCookie(".webapp.example")
                    TvingLog.d("should cookie : ${if (cookie != null) "present" else "null"}")
                    // u holds the URL after any jsessionid removal, and every check after that
                    // branch uses u rather than url.
                    var u = url
                    if (url.startsWith("af-event://")) {
                        // AppsFlyer Event Start
                        var strEventName: String? = null
                        val firstSplitArr = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (firstSplitArr.size > 1) {
                            val strURL = firstSplitArr[1]
                            val eventValue: MutableMap<String, Any> = HashMap()
                            val arrURLSplit = strURL.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (s in arrURLSplit) {
                                // Only the text between the first and second '=' is used as the
                                // value, and pairs that have no value are skipped.
                                val arrSplit = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val strPrefix = arrSplit.getOrNull(0)
                                if (arrSplit.size > 1) {
                                    if (strPrefix == "eventName") {
                                        strEventName = arrSplit[1]
                                    } else if (strPrefix == "eventValue") {
                                        try {
                                            val eventValueJson = JSONObject(arrSplit[1])
                                            // names() is null for an empty JSON object, and
                                            // continue then moves on to the next query pair.
                                            val keysInRequest = eventValueJson.names() ?: continue
                                            for (index in 0 until keysInRequest.length()) {
                                                // strEventName is read while the pairs are walked in
                                                // order, so the quote stripping for af_subscribe
                                                // applies only when eventName comes before
                                                // eventValue. In that case both double quotes and
                                                // literal "%22" are removed from keys and values.
                                                if (strEventName == "af_subscribe") {
                                                    eventValue[keysInRequest.getString(index)
                                                        .replace("\"".toRegex(), "")
                                                        .replace("%22".toRegex(), "")] = eventValueJson.getString(keysInRequest.getString(index))
                                                        .replace("\"".toRegex(), "")
                                                        .replace("%22".toRegex(), "")
                                                } else {
                                                    eventValue[keysInRequest.getString(index)] = eventValueJson.getString(keysInRequest.getString(index))
                                                }
                                            }
                                        } catch (e: JSONException) {
                                            // For malformed JSON the error is logged, and the
                                            // event is still sent with whatever values were
                                            // collected.
                                            TvingLog.e(e.message)
                                        }
                                    }
                                }
                            }
                            // the manager has to be initialized before the event is logged
                            appsFlyerSource.let {
                                AppsFlyerLib.getInstance().logEvent(applicationContext, strEventName, eventValue)
                            }
                        }
                    } else {
                        if (url.contains(";jsessionid")) {
                            TvingLog.e("--> ;jsessionid : $url")

                            val sb1 = StringBuffer(url)
                            if (url.indexOf("?") != -1 && (url.indexOf(";") <= url.indexOf("?"))) {
                                sb1.delete(url.indexOf(";"), url.indexOf("?"))
                            } else {
                                sb1.delete(url.indexOf(";"), url.length)
                            }

                            u= sb1.toString()
                            TvingLog.d("TEST / >>> ;jsessionid_2 : $u")
                        }

                        val strPrefix = "tvingapp://"

                        // indexOf returning 0 means u starts with the app scheme, and the
                        // authority then selects the action.
                        if (u.indexOf(strPrefix) == 0) {
                            val requestVO = UrlRequest(u)
                            val uri = webViewModel.parseUri(requestVO)
                            // If parseUri returns null, strHostAction is null and the request
                            // falls to the final branch, which closes the activity.
                            val strHostAction = uri?.authority
                            TvingLog.d("++ shouldOverrideUrlLoading : action host = $strHostAction")

                            if ("login" == strHostAction) {
                                // the tokens are taken only from a page of the service's own hosts
                                val page = Uri.parse(view.url.orEmpty())
                                // The host check is made on the page currently shown (view.url),
                                // not on the intercepted URL. A null view.url is parsed as an
                                // empty string, giving a null scheme and host.
                                if (!TextUtils.isEmpty(u) && u.contains("ut=") && u.contains("tvingToken=") && HostPolicy().isAllowed(page.scheme, page.host)) { // 로그인
                                    val strUt = ScaleupWebActivity.extractParam( u, "ut=")
                                    val strTvingToken = ScaleupWebActivity.extractParam(u, "tvingToken=")
                                    val strAuthToken = ScaleupWebActivity.extractParam(u, "authToken=")
                                    val strAccessToken = ScaleupWebActivity.extractParam(u, "accessToken=")

                                    // If encoding fails, the value stays null and null is stored
                                    // under TVING_TOKEN_SNS.
                                    var strEncodedTvingToken: String? = null
                                    try {
                                        strEncodedTvingToken = URLEncoder.encode(strTvingToken, "UTF-8")
                                    } catch (e: UnsupportedEncodingException) {
                                        TvingLog.e(e.message)
                                    }
                                    // For this caller the activity ends with RESULT_OK and none of
                                    // the tokens are stored.
                                    if (callerAction == "JoinTvingIdCheckOverAge") {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    } else {
                                        preferenceStore.put("SNS_OAUTH_LOGIN_TOKEN", strUt)
                                        preferenceStore.put("TVING_MASTER_TOKEN", strTvingToken)
                                        preferenceStore.put("TVING_TOKEN", strTvingToken)
                                        preferenceStore.put("TVING_TOKEN_SNS", strEncodedTvingToken)
                                        preferenceStore.put("AUTH_TOKEN", authTokenPolicy.let { strAuthToken })
                                        preferenceStore.put("ACCESS_TOKEN", strAccessToken)
                                        val intent = Intent()
                                        // The result code is 1101 when isJoin is "Y" (in any case)
                                        // and 1100 otherwise. The intent carries no extras.
                                        if ("Y".equals(ScaleupWebActivity.extractParam( u, "isJoin="), ignoreCase = true)) {
                                            setResult(1101, intent)
                                        } else {
                                            setResult(1100, intent)
                                        }
                                        finish()
                                    }
                                } else if (!TextUtils.isEmpty(u) && u.contains("do=cls")) { // SNS 로그인창 닫힘
                                    TvingLog.d("++ SNS login close")

                                    // Closing the SNS login window and any other login URL without
                                    // tokens both finish the activity without setting a result
                                    // here.
                                    finish()
                                } else {
                                    finish()
                                }
                            } else if ("callback.webapp.example" == strHostAction) {
                                val fromMummy = ScaleupWebActivity.extractParam(u, "?id=")
                                try {
                                    URLDecoder.decode(fromMummy, "UTF-8")
                                } catch (e: UnsupportedEncodingException) {
                                    TvingLog.e(e.message)
                                }
                                // The callback action always ends the activity with RESULT_OK.
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else if ("nomoresee" == strHostAction) {

                                // The "Y" flag is stored before finish, so it is kept even though
                                // the activity closes right away.
                                preferenceStore.put("WEBVIEW_NO_MORE_SEE", "Y")
                                finish()
                            } else {
                                // Any other action, including a null authority, only closes the
                                // activity.
                                finish()
                            }
                         } else {
                            // Only http and https URLs are loaded; URLs with any other scheme are
                            // consumed and dropped.
                            if (android.webkit.URLUtil.isNetworkUrl(u)) {
                                view.loadUrl(u)
                            }
                        }
                    }
                    return true
                }
            }
        }
    }
}
