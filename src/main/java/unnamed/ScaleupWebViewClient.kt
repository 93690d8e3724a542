/*
 * Handles page loads and link navigation for the WebView of a ScaleupWebActivity. onPageStarted
 * and onPageFinished toggle the loading layout, set the toolbar title and refresh the back and
 * forward buttons. shouldOverrideUrlLoading decides whether each URL stays in the WebView, goes to
 * another app or ends the screen. Nearly every decision reads or writes state held by the activity
 * (pageType, reloadFlag, redirectUrl, targetUrl, closeMarker and the payment fields), so those
 * must be set before loading starts. URL handling is an ordered chain where the first matching
 * rule usually returns, so moving a check changes which rule wins for URLs matching several
 * patterns.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity

import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import java.net.URLDecoder
import java.util.Locale

import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R

/**
 * Keeps only the activity reference. Every flag, URL and payment value that this client reads or
 * changes lives on that activity.
 */
class ScaleupWebViewClient(private val activity: ScaleupWebActivity) : WebViewClient() {
    /**
     * Runs when a page finishes loading. It hides the spinner, refreshes points and purchase info
     * after payment-complete pages, picks the toolbar title for purchase-type pages, and then
     * updates the navigation buttons. The buttons are updated after super and after any
     * clearHistory call, so canGoBack reflects the trimmed history.
     */
    override fun onPageFinished(view: WebView, s: String) {
        TvingLog.d(">> ::onPageFinished()")
        TvingLog.d("++ url onPageFinished() = $s " + view.canGoBack())

        // The spinner is hidden before any URL checks, so it is cleared even when the finished URL
        // is empty.
        activity.gone(activity.binding.loadingLayout)

        if (s.isNotEmpty()) {
            // Two exact completion pages or two substring patterns mark a finished purchase. Any
            // of them triggers a point refresh, a purchase-info reload and RESULT_OK for the
            // caller.
            if (s == "https://bill.vodservice.example/bill/chargeProductComplete.page" ||
                s == "https://billdev.vodservice.example/bill/changeRecurPayProdResult.page" ||
                s.contains("changeRecurPayProdResult.tving", false) ||
                s.contains("chargeRecurProductComplete", false)
            ) {
                val viewModel = activity.webViewModel
                // The point refresh runs in the view model's scope and is not tied to this
                // activity's lifecycle. The purchase reload below runs in the activity's lifecycle
                // scope and is cancelled when the activity is destroyed.
                viewModel.viewModelScope.launch { viewModel.updateUserPointInfo() }
                activity.lifecycle.coroutineScope.launch { activity.reloadPurchaseInfo() }
                activity.setResult(Activity.RESULT_OK)
            }

            // For these page types, the toolbar shows the self-confirmation title while an
            // identity-check host is open and shows errorMessage otherwise.
            if ("buy_vodList" == activity.pageType ||
                "buy_chList" == activity.pageType ||
                "purchase" == activity.pageType ||
                "recommend_ticket" == activity.pageType ||
                "buy_movieList" == activity.pageType ||
                "wrapping" == activity.pageType) {
                // This is a substring match on the host prefix, so every page under either
                // identity-check host gets the confirmation title.
                if (s.contains("https://nice.checkplus.co.kr/", false) ||
                    s.contains("https://auth.mobilians.co.kr/", false)
                ) {
                    activity.binding.toolbar.titleText.text =
                        activity.resources.getString(R.string.self_comfirm)
                } else {
                    activity.binding.toolbar.titleText.text = activity.errorMessage
                }
            }
        }

        super.onPageFinished(view, s)

        if (activity.redirectUrl != null && activity.redirectUrl!!.isNotEmpty()) {
            if (s == activity.redirectUrl) {
                activity.redirectUrl = null
                view.clearHistory()
            }
        } else {
            activity.updateNavButtons(true, view.canGoBack())
        }

        // The forward button is refreshed on every finish, whatever the redirect state.
        activity.updateNavButtons(false, view.canGoForward())
    }

    /**
     * Shows the loading layout for pages outside the team domain. onPageFinished hides it again.
     */
    override fun onPageStarted(view: WebView, s: String, bitmap: Bitmap?) {
        TvingLog.d("--> onPageStarted url : $s")

        // If the domain lookup fails, the error is logged and an empty string is used as homeUrl.
        val homeUrl = activity.getWebViewDomainUrlUseCase.getDomain(ServiceDomain.TEAM)
            .getOrElse {
                TvingLog.e(it)
                return@getOrElse ""
            }

        // This is a plain substring test with case-sensitive matching. Any URL containing the
        // domain text, even inside a query parameter, skips the spinner.
        if (!s.contains(homeUrl, false)) {
            activity.show(activity.binding.loadingLayout)
        }

        // Only whether a cookie exists for the URL is logged, never its value.
        TvingLog.d(">> start cookies present: " + (CookieManager.getInstance().getCookie(s) != null))

        super.onPageStarted(view, s, bitmap)
    }

    override fun onReceivedError(view: WebView, i: Int, s: String, s1: String) {
    }

    /**
     * Every SSL error cancels the load instead of proceeding. A null handler means nothing is
     * called.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
        TvingLog.w("WebView SSL error, cancel load: $error")
        handler?.cancel()
    }

    /**
     * Runs the URL through an ordered chain of rules. Returning true means this client handled the
     * URL by opening another app, loading something else or finishing the screen, and the WebView
     * does not navigate. Returning false lets the WebView load the URL itself. Some rules only
     * change activity state and do not return, so later rules still see the same URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView, s: String): Boolean {
        var strUrl = s
        TvingLog.d(">> CNWebRedirectActionClient::shouldOverrideUrlLoading")
        TvingLog.d("++ URL shouldOverrideUrlLoading() = $strUrl")

        // The close marker is read once. Several page-type branches and the generic close check
        // below test whether the URL contains it.
        val closeMarker = activity.closeMarker

        // The kakaopay schemes are handled before every other rule, including the empty-URL check.
        if (handleSpecialUrl(activity, strUrl)) {
            return true
        }

        // An empty URL is swallowed: true means the WebView does not try to load it.
        if (strUrl.isEmpty()) {
            TvingLog.w("-- strURL is null")
            return true
        }

        if (strUrl.contains("#tving")) {
            strUrl = strUrl.replace(Regex("#tving"), "")
            activity.openUrl(strUrl)
            return true
        }

        // A new-window marker anywhere in the URL sends the unchanged URL to openUrl.
        if (strUrl.contains("tvm_newwindow=yes")) {
            activity.openUrl(strUrl)
            return true
        }

        // From here on the loading indicator is shown for every remaining rule, including those
        // that return false.
        activity.showLoading()

        TvingLog.d(">> cookies present: " + (CookieManager.getInstance().getCookie(strUrl) != null))
        // 카카오 페이
        if (strUrl.startsWith("kakaotalk://kakaopay") || strUrl.startsWith("intent://kakaopay")) {
            try {
                // The "intent" to "kakaotalk" rewrite is case-sensitive and replaces every
                // occurrence of "intent" in the URL. If openUrl throws, the store page for
                // com.kakao.talk is opened instead.
                activity.openUrl(
                    if (strUrl.startsWith("intent")) {
                        strUrl.replace(
                            "intent",
                            "kakaotalk",
                            false
                        )
                    } else {
                        strUrl
                    }
                )
                return true
            } catch (e: Exception) {
                activity.openUrl("market://details?id=com.kakao.talk")
                return true
            }
        }

        // Every tel: link returns true, so the WebView never loads it. Dialing happens only on GSM
        // or CDMA phones and only when the rebuilt URI parses.
        if (strUrl.startsWith("tel:")) {
            var phoneType = TelephonyManager.PHONE_TYPE_NONE
            // A missing telephony service leaves phoneType at PHONE_TYPE_NONE, so the link is
            // swallowed without opening the dialer.
            val telephonyManager = activity.webViewModel.deviceInfo.context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephonyManager?.let {
                phoneType = it.phoneType
            }

            TvingLog.d("-- phone type : $phoneType")
            if (phoneType == 1 || phoneType == 2)  // GSM, CDMA
            {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                val i = Intent(Intent.ACTION_DIAL)
                // Every character except digits, '|' and '+' is stripped, because inside a
                // character class '|' is literal. The scheme is then added back. Example:
                // "tel:02-123-4567" becomes "tel:021234567".
                val strPhone = ("tel:" + strUrl.replace("[^0-9|\\+]".toRegex(), ""))
                val uri = activity.webViewModel.parseUri(UrlRequest(strPhone))
                uri?.let {
                    i.data = it
                    activity.startActivity(i)
                    return true
                }
            }
            return true
        }

        // An exact match with closeUrl returns to the main screen and finishes this activity.
        if (strUrl == activity.closeUrl) {
            activity.navigator.navigateToMain(activity)
            activity.finish()
            return true
        }

        // An exact match with passthroughUrl is the one early rule that lets the WebView load the
        // URL itself.
        if (strUrl == activity.passthroughUrl) {
            return false
        }

        // An outLink=Y flag anywhere opens the URL in an external viewer. If parseUri returns
        // null, the chain continues.
        if (strUrl.indexOf("outLink=Y") != -1 || strUrl.contains("outLink=Y")) {
            val uri = activity.webViewModel.parseUri(UrlRequest(strUrl))
            uri?.let {
                activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                return true
            }
        }

        if (strUrl.startsWith("tvingapp://web?type=out")) {
            try {
                val start = strUrl.indexOf("http://").takeIf { it >= 0 } ?: strUrl.indexOf("https://")
                val uri = strUrl.substring(start, strUrl.length)
                activity.openUrl(uri)
                return true
            } catch (e: Exception) {
                TvingLog.e(e.message)
                return true
            }
        }

        // kakaolink: URLs open externally only when the com.kakao.talk package is in the installed
        // list. Otherwise they are swallowed.
        if (strUrl.startsWith("kakaolink:")) {
            var isInstalled = false
            val context = activity.applicationContext
            val pkgManager = context.packageManager
            // The list is requested with MATCH_UNINSTALLED_PACKAGES, and the loop stops at the
            // first package whose name matches.
            val pkgList: List<PackageInfo> = pkgManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)

            for (p in pkgList) {
                if (p.packageName == "com.kakao.talk") {
                    isInstalled = true
                    break
                }
            }

            if (isInstalled) {
                val uri = activity.webViewModel.parseUri(UrlRequest(strUrl))
                uri?.let {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                    return true
                }
            }
            return true
        }

        // Feed-dialog share links leave the WebView for an external viewer. A null parse result
        // falls through to later rules.
        if (strUrl.startsWith("https://m.facebook.com/dialog/feed")) {
            val uri = activity.webViewModel.parseUri(UrlRequest(strUrl))
            uri?.let {
                activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                return true
            }
        }

        // Tweet-intent links are treated like the feed dialog above: they open externally when
        // parseUri returns a URI.
        if (strUrl.startsWith("https://twitter.com/intent/tweet")) {
            val uri = activity.webViewModel.parseUri(UrlRequest(strUrl))
            uri?.let {
                activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                return true
            }
        }

        // For ad, smr and myTown pages, URLs accepted by the navigator's urlHandler open through
        // ACTION_VIEW. launchIntent only logs a missing target app, so an accepted URL always
        // returns true. The cast requires navigator to be a WebNavigator, or a ClassCastException
        // is thrown.
        if ("banner_AD" == activity.pageType || "smr" == activity.pageType || "myTown" == activity.pageType) {
            val isHandled = if ((activity.navigator as WebNavigator).urlHandler.handle(strUrl)) {
                launchIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)))
                true
            } else {
                false
            }

            if (isHandled) {
                return true
            }
        }

        // The post body is the UTF-8 bytes of postData. It is empty when postData is null.
        // For example, "a=1" becomes the bytes of "a=1".
        val encodePostData = activity.postData?.let {
            it.toByteArray(Charsets.UTF_8)
        } ?: ByteArray(0)

        // Coupon-registration links make the WebView POST the encoded postData to targetUrl, which
        // must be non-null. No return follows, so the remaining rules still run for the same URL.
        if (strUrl.contains("registCoupon?")) {
            view.postUrl(
                activity.targetUrl!!,
                encodePostData
            )
        }

        // An auth-update link logs the URL to Crashlytics and hides the progress indicator, then
        // continues down the chain.
        if (strUrl.contains("tving_auth_confirm=update")) {
            FirebaseCrashlytics.getInstance().log("url: $strUrl")
            activity.showProgress(false)
        }

        // Purchase page types act only on auth=true links. The auth value is read and auth
        // finished. A close marker also passes RESULT_OK with the original intent once (only if
        // reloadFlag is set), clears the flag and finishes.
        if ("buy_vodList" == activity.pageType ||
            "buy_chList" == activity.pageType ||
            "purchase" == activity.pageType ||
            "recommend_ticket" == activity.pageType ||
            "buy_movieList" == activity.pageType
        ) {
            if (strUrl.contains("auth=true")) {
                FirebaseCrashlytics.getInstance().log("url: $strUrl")
                activity.getAuthValue(strUrl)
                activity.finishAuth()
                if (strUrl.contains(closeMarker)) {
                    if (activity.reloadFlag) {
                        activity.setResult(Activity.RESULT_OK, activity.intent)
                        activity.reloadFlag = false
                    }
                    activity.finish()
                    return true
                }
            }
        } else if ("selfComfirm" == activity.pageType) {
            if (strUrl.indexOf("tvingapp://") == 0) {
                val strAuthCheck = activity.getAuthValue(strUrl)
                if (strUrl.contains(closeMarker)) {
                    // A "Y" from getAuthValue finishes auth without setting a result code.
                    if ("Y" == strAuthCheck) {
                        FirebaseCrashlytics.getInstance().log("url: $strUrl")
                        activity.finishAuth()
                        return true

                        // 중복이면 팝업 띄움
                    } else if ("true" == activity.getQueryParam(strUrl, "duplicateCi=")) {
                        var strDupId: String
                        try {
                            // The duplicated id is read from the URL-decoded link, so escapes such
                            // as "%40" show up as "@" in the dialog. If the decode throws
                            // UnsupportedEncodingException, the raw value is used.
                            strDupId = activity.getQueryParam(
                                URLDecoder.decode(strUrl, "UTF-8"),
                                "duplicatedId="
                            )
                        } catch (e: UnsupportedEncodingException) {
                            strDupId = activity.getQueryParam(strUrl, "duplicatedId=")
                            TvingLog.e(e.message)
                        }
                        // The dialog's confirm button finishes the activity, so the screen stays
                        // open until the user answers.
                        activity.showAlertDialog(
                            title = activity.getString(R.string.user_comfirm_fail_title),
                            message = String.format(
                                Locale.getDefault(),
                                activity.getString(R.string.user_comfirm_fail),
                                strDupId
                            ),
                            positiveText = activity.getString(R.string.common_confirm),
                            onPositive = { activity.finish() },
                        )
                        return true
                    } else {
                        // Any other close-marker result, neither authorized nor duplicate, just
                        // finishes the screen.
                        activity.finish()
                        return true
                    }
                }
            }

        } else if ("adultComfirm" == activity.pageType) {
            // For the adult-confirmation page, the login-check path finishes auth at once without
            // needing the close marker.
            if (strUrl.contains("/user/auth/check/tvingapp&act=login")) {
                FirebaseCrashlytics.getInstance().log("url: $strUrl")
                activity.finishAuth()
                return true
            }

            if (strUrl.indexOf("tvingapp://") == 0) {
                // Auth counts as "Y" only when auth=true and duplicateCi is not "true". Example: a
                // close-marker link with "auth=true&duplicateCi=true" gives "N" and leads to the
                // duplicate-id dialog.
                val strAuthCheck =
                    if (("true" == ScaleupWebActivity.getQueryParamN(strUrl, "auth=")) &&
                        ("true" != ScaleupWebActivity.getQueryParamN(strUrl, "duplicateCi="))
                    ) {
                        "Y"
                    } else {
                        "N"
                    }
                if (strUrl.contains(closeMarker)) {
                    if ("Y" == strAuthCheck) {
                        FirebaseCrashlytics.getInstance().log("url: $strUrl")
                        activity.finishAuth()
                        // Unlike the self-confirmation branch, a successful adult confirmation
                        // also reports RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        return true

                        // 중복이면 팝업 띄움
                    } else if ("true" == activity.getQueryParam(strUrl, "duplicateCi=")) {
                        var strDupId: String
                        try {
                            strDupId = activity.getQueryParam(
                                URLDecoder.decode(strUrl, "UTF-8"),
                                "duplicatedId="
                            )
                        } catch (e: UnsupportedEncodingException) {
                            strDupId = activity.getQueryParam(strUrl, "duplicatedId=")
                            TvingLog.e(e.message)
                        }
                        activity.showAlertDialog(
                            title = activity.getString(R.string.user_comfirm_fail_title),
                            message = String.format(
                                Locale.getDefault(),
                                activity.getString(R.string.user_comfirm_fail),
                                strDupId
                            ),
                            positiveText = activity.getString(R.string.common_confirm),
                            onPositive = { activity.finish() },
                        )
                        return true
                    } else {
                        activity.finish()
                        return true
                    }
                }
            }

        } else if ("Agreements" == activity.pageType) {
            if ("tvingapp://" == strUrl) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookies(null)
                cookieManager.setAcceptCookie(true)
                if (activity.agreed) activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return true
            } else if (strUrl.contains(
                    "MWJI061Q.do"
                )
            ) {
                // This agreement page marks the user as agreed and is loaded inside this same
                // WebView.
                activity.agreed = true
                view.loadUrl(strUrl)
                return true
            } else if (strUrl.contains(
                    "dormant_retention.tving"
                )
            ) {
                // The dormant-retention link counts as agreement and closes the screen at once
                // with RESULT_OK.
                activity.agreed = true
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return true
            }

        } else if ("my_coupon_list" == activity.pageType) {
            // On the coupon list, the externalurl parameter is opened only when it is non-empty.
            // The link is swallowed either way.
            if (strUrl.startsWith("tvingapp://externalweb")) {
                val strSO = activity.getQueryParam(strUrl, "externalurl=")
                TvingLog.d("dbg>> externalurl =$strSO")
                if (strSO.isNotEmpty()) {
                    activity.openUrl(strSO)
                }
                return true
            } else if (strUrl.startsWith("tel:")) {
                return true
            }

        } else if ("myTown" == activity.pageType) {
            // A mylocation link with a non-empty so value saves it under MY_SO_LOCATION, rebuilds
            // the MyTown URL from it, stores that as targetUrl and loads it. An empty value is
            // swallowed.
            if (strUrl.isNotEmpty()) {
                if (strUrl.startsWith("tvingapp://mylocation")) {
                    val strMySO = activity.getQueryParam(strUrl, "?so=")
                    TvingLog.e("---> strMySO : $strMySO")
                    if (!TextUtils.isEmpty(strMySO)) {
                        activity.preferenceStore.put("MY_SO_LOCATION", strMySO)
                        val strNewUrl: String =
                            activity.webViewModel.getWebViewUrl(
                                WebViewUrlType.MyTown(strMySO)
                            )

                        TvingLog.e("---> strNewUrl : $strNewUrl")
                        activity.targetUrl = strNewUrl
                        view.loadUrl(strNewUrl)
                        return true
                    }
                    return true
                }
            }

        } else if ("Wrapping" == activity.pageType) {
            if (strUrl.indexOf("tvingapp://") == 0 && strUrl.indexOf("auth=") > 0 &&
                "Y" == activity.getAuthValue(strUrl)
            ) {
                activity.getAuthValue(strUrl)
                FirebaseCrashlytics.getInstance().log("url: $strUrl")
                activity.finishAuth()
                return true
            }

        } else if ("register_device" == activity.pageType) {
            // Any tvingapp link on the device-registration page reloads targetUrl, which must be
            // non-null. reloadFlag is assigned only on success for this device's uuid:
            // "type=register" sets it and any other type clears it.
            if (strUrl.startsWith("tvingapp")) {
                if ("Y" == ScaleupWebActivity.getQueryParamN(strUrl, "actionsuccess=")) {
                    val deviceId = ScaleupWebActivity.getQueryParamN(strUrl, "uuid=")
                    if (deviceId.isNotEmpty() &&
                        deviceId == activity.deviceUuid
                    ) {
                        activity.reloadFlag = "register" == ScaleupWebActivity.getQueryParamN(strUrl, "type=")
                    }
                }

                activity.binding.webView.loadUrl(activity.targetUrl!!)
                return true
            }
        }

        // A reload link with isReload=y (lowercase only) sets reloadFlag and reloads purchase
        // info. Any other value is swallowed without action.
        if (strUrl.contains("tvingapp://reload?isReload")) {
            var strReload = ""
            strReload = activity.getQueryParam(strUrl, "isReload=")
            if (!TextUtils.isEmpty(strReload)) {
                if (strReload == "y") {
                    activity.reloadFlag = true
                    activity.lifecycleScope.launch { activity.reloadPurchaseInfo() }
                    return true
                }
            }
            return true
        }

        // For every other URL, isReload=y in any letter case sets reloadFlag without returning, so
        // the close-marker check below can act on it.
        if (activity.getQueryParam(strUrl, "isReload=").equals("y", ignoreCase = true)) {
            activity.reloadFlag = true
        }

        // '=' 뒤의 값
        activity.codeInfo = strUrl.substring(
            strUrl.lastIndexOf("=") + 1
        )
        TvingLog.d("++ CodeInfo  = " + activity.codeInfo)
        // A "reload" code hides the WebView, starts the purchase reload, returns RESULT_OK and
        // finishes. No return follows, so the rules below still run for this URL.
        if (activity.codeInfo == "reload")
        {
            TvingLog.d("dbg>>>> reload ")
            activity.binding.webView.visibility = View.INVISIBLE

            activity.lifecycleScope.launch { activity.reloadPurchaseInfo() }
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finish()
        }

        // A close marker passes RESULT_OK when reloadFlag is set or page=reload, then clears the
        // flag. Returning false lets the WebView go on loading while the activity finishes.
        if (strUrl.contains(closeMarker)) {
            if (activity.reloadFlag || "reload" == activity.getQueryParam(strUrl, "page=")) {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.reloadFlag = false
            }
            if ("Agreements" == activity.pageType && strUrl.contains("terms=Y")) {
                activity.reloadFlag = true
            }
            activity.binding.webView.visibility = View.INVISIBLE
            activity.finish()
            return false
        } else if (strUrl.startsWith("tvingapp://externalweb")) {
            val strSO = activity.getQueryParam(strUrl, "externalurl=")
            TvingLog.d("dbg>> externalurl =$strSO")
            if (strSO.isNotEmpty()) {
                activity.openUrl(strSO)
            }
            return true
        } else if (strUrl == "tvingapp://registdevice") {
            // 기기등록하기
            activity.binding.webView.loadUrl(
                activity.webViewModel.getWebViewUrl(
                    WebViewUrlType.DeviceRegistration(
                        activity.webViewModel.deviceInfo.getDeviceId()
                    )
                )
            )
            return true
        } else if (strUrl.contains("tvingapp://login?ver=0")) {
            // A login link with ver=0 simply closes the screen.
            activity.finish()
            return true
        } else if (strUrl.contains("payment?")) {
            // Subscription links are split on '&' and read by position: parts 2 to 7 fill request3
            // to request8, and each value is the text after its last '='. Example:
            // "payment?subscription&a=0&app=P1&tr=T1&pid=9&pt=M&price=100&inapp=I1" gives P1, T1,
            // 9, M, 100, I1. Fewer than eight parts throws ArrayIndexOutOfBoundsException.
            if (strUrl.contains("subscription")) {
                // dropLastWhile removes empty parts left by trailing '&' characters, because
                // Kotlin's split keeps them.
                val request = strUrl.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                activity.request3 = request[2]
                activity.request4 = request[3]
                activity.request5 = request[4]
                activity.request6 = request[5]
                activity.request7 = request[6]
                activity.request8 = request[7]

                TvingLog.d("dbg>>>> request[0] = " + request[0])
                TvingLog.d("dbg>>>> request[1] = " + request[1])
                TvingLog.d("dbg>>>> request[2] = " + request[2])
                TvingLog.d("dbg>>>> request[3] = " + request[3])
                TvingLog.d("dbg>>>> request[4] = " + request[4])
                TvingLog.d("dbg>>>> request[5] = " + request[5])
                TvingLog.d("dbg>>>> request[6] = " + request[6])

                activity.appProdId = activity.request3!!.substring(
                    activity.request3!!.lastIndexOf("=") + 1
                )
                activity.trId = activity.request4!!.substring(
                    activity.request4!!.lastIndexOf("=") + 1
                )
                activity.productId = activity.request5!!.substring(
                    activity.request5!!.lastIndexOf("=") + 1
                )
                activity.productType = activity.request6!!.substring(
                    activity.request6!!.lastIndexOf("=") + 1
                )
                activity.productPrice = activity.request7!!.substring(
                    activity.request7!!.lastIndexOf("=") + 1
                )
                activity.inAppId = activity.request8!!.substring(
                    activity.request8!!.lastIndexOf("=") + 1
                )

                TvingLog.d("dbg>>>> strAppProdId =" + activity.appProdId)
                TvingLog.d("dbg>>>> strTrId =" + activity.trId)
                TvingLog.d("dbg>>>> strProductId =" + activity.productId)
                TvingLog.d("dbg>>>> strProductType =" + activity.productType)
                TvingLog.d("dbg>>>> strProductPrice =" + activity.productPrice)
                TvingLog.d("dbg>>>> strInAppId =" + activity.inAppId)

                activity.binding.webView.visibility = View.INVISIBLE

                TvingLog.d("dbg>>>> sendPaymentRequest")
                TvingLog.d("dbg>>>> strParameter = " + activity.paramString)

                // The parsed payment fields stay on the activity, which finishes with no result
                // set here. Returning false leaves the URL to the WebView.
                activity.finish()
                return false
            } else if (strUrl.contains("cash")) {
                // This branch runs only when "subscription" is absent. Cash links need at least
                // six parts: [2] appProdId, [3] trId, [4] cashAmount, [5] inAppId. Example:
                // "payment?cash&x=0&app=P&tr=T&amt=5000&inapp=I" gives cashAmount "5000".
                val request = strUrl.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // 캐쉬결제
                TvingLog.d("dbg>>>> request[0] = " + request[0])
                TvingLog.d("dbg>>>> request[1] = " + request[1])
                TvingLog.d("dbg>>>> request[2] = " + request[2])
                TvingLog.d("dbg>>>> request[3] = " + request[3])
                TvingLog.d("dbg>>>> request[4] = " + request[4])
                TvingLog.d("dbg>>>> request[5] = " + request[5])
                activity.request3 = request[2]
                activity.request4 = request[3]
                activity.request7b = request[4]
                activity.request8 = request[5]

                activity.appProdId = activity.request3!!.substring(
                    activity.request3!!.lastIndexOf("=") + 1
                )
                activity.trId = activity.request4!!.substring(
                    activity.request4!!.lastIndexOf("=") + 1
                )
                activity.cashAmount = activity.request7b!!.substring(
                    activity.request7b!!.lastIndexOf("=") + 1
                )
                activity.inAppId = activity.request8!!.substring(
                    activity.request8!!.lastIndexOf("=") + 1
                )

                TvingLog.d("dbg>>>> strAppProId =" + activity.appProdId)
                TvingLog.d("dbg>>>> strTrId =" + activity.trId)
                TvingLog.d("dbg>>>> strCashAmt =" + activity.cashAmount)
                TvingLog.d("dbg>>>> strInAppId =" + activity.inAppId)

                activity.binding.webView.visibility = View.INVISIBLE
                TvingLog.d("dbg>>>> setTstoreSubscribeRecurPay_cash() :: param= " + activity.paramString)

                activity.finish()
                return false
            }
        }

        // strHost receives the URI scheme and strPath its authority. A null parse result makes
        // both empty, so the tvingapp branch is skipped.
        val uri = activity.webViewModel.parseUri(UrlRequest(strUrl))

        val strHost: String?
        var strPath: String?
        if (uri != null) {
            strHost = uri.scheme
            strPath = uri.authority
        } else {
            strHost = ""
            strPath = ""
        }

        if (strHost == "tvingapp") {
            // play, detailview, chat, kids, productticket, share and inappPurchase are compared
            // case-sensitively. baseball and pick ignore case.
            if ("play" == strPath) {
                uri?.let {
                    (activity.navigator as WebNavigator).openScheme(activity, it)
                    return true
                }

            } else if ("detailview" == strPath) {
                uri?.let {
                    (activity.navigator as WebNavigator).openScheme(activity, it)
                    return true
                }

            } else if ("baseball".equals(strPath, ignoreCase = true)) {
                // baseball, chat and kids links are swallowed with no action.
                return true
            } else if ("pick".equals(strPath, ignoreCase = true)) {
                uri?.let {
                    (activity.navigator as WebNavigator).openScheme(activity, it)
                    return true
                }

            } else if ("chat" == strPath || "kids" == strPath) {
                return true
            } else if ("productticket" == strPath) {
                TvingLog.d(activity.getString(R.string.scaleupweb_logcancelauthority))

                activity.binding.webView.visibility = View.INVISIBLE

                // productticket returns RESULT_OK with the original intent and closes the screen.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
                return true
            } else if ("share" == strPath) {
                try {
                    val strShareUrl =
                        URLDecoder.decode(
                            activity.getQueryParam(strUrl, "url="),
                            "UTF-8"
                        )

                    activity.shareUrl(strShareUrl)
                } catch (e2: UnsupportedEncodingException) {
                    TvingLog.e(e2.message)
                } catch (e: Exception) {
                    TvingLog.e(e.message)
                }

                return true
            } else if ("inappPurchase" == strPath) {
                // isWebFlowActive is cleared before handing the in-app purchase URI to the
                // navigator.
                activity.isWebFlowActive = false
                uri?.let {
                    (activity.navigator as WebNavigator).openScheme(activity, it)
                    return true
                }

            } else {
                // Any other tvingapp authority is routed to the navigator. Authority plus path
                // equal to "com.ralromex.home/subscriptionPlan" also finishes this screen after
                // routing.
                if (strPath == null) {
                    strPath = ""
                }
                val path = uri?.path
                if (strPath + (path ?: "") == "com.ralromex.home/subscriptionPlan") {
                    activity.isWebFlowActive = false

                    uri?.let {
                        (activity.navigator as WebNavigator).openScheme(activity, it)
                    }
                    activity.finish()
                    return true
                }
                activity.isWebFlowActive = false
                uri?.let {
                    (activity.navigator as WebNavigator).openScheme(activity, it)
                    return true
                }
            }
        } else if (strUrl.isPlainWebUrl() || strUrl.startsWith("javascript:")) {
            TvingLog.d("there is no pageType!! : $strUrl")
            view.loadUrl(strUrl)
            return true
        } else {
            // Any other scheme is treated as an intent URI for an external app, for example a
            // payment or card app.
            val strIntentURL = strUrl
            var intent: Intent
            try {
                TvingLog.d("<INIPAYMOBILE> / intent url : $strIntentURL")
                intent = Intent.parseUri(strIntentURL, Intent.URI_INTENT_SCHEME)
                // With BROWSABLE added and component and selector cleared, the intent resolves
                // only through intent filters that accept browsable links, not to a component
                // named in the link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                TvingLog.d("<INIPAYMOBILE> / intent getDataString : " + intent.dataString)
                TvingLog.d("<INIPAYMOBILE> / intent getPackage : " + intent.getPackage())
            } catch (e: URISyntaxException) {
                TvingLog.e("<INIPAYMOBILE> / URI syntax error : " + strUrl + ":" + e.message)
                // An unparseable intent URI returns false, so the WebView tries to load it itself.
                return false
            }

            // If the intent's data string parses, a plain ACTION_VIEW on that URI replaces the
            // parsed intent. The parsed intent is used only when parseUri returns null.
            val deepLinkUri = activity.webViewModel.parseUri(UrlRequest(intent.dataString))
            if (deepLinkUri != null) {
                intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
            }
            try {
                activity.startActivity(intent)

                // After an ispmobile app launches, this screen finishes.
                if (strIntentURL.startsWith("ispmobile://", false)) {
                    activity.finish()
                }
                return true
            } catch (e: ActivityNotFoundException) {
                TvingLog.e("INIPAYMOBILE / INIPAYMOBILE, ActivityNotFoundException INPUT >> $strIntentURL")
                TvingLog.e("INIPAYMOBILE / INIPAYMOBILE, uri.getScheme()" + intent.dataString)

                if (strIntentURL.startsWith("ispmobile://")) {
                    // Loading an empty page replaces the content that tried to open the missing
                    // app before the fallback is shown.
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showFallback()
                    return false
                }

                // APP카드
                if (intent.dataString != null && intent.dataString!!
                        .startsWith("hdcardappcardansimclick://")
                ) {
                    // Each recognized card-app prefix in the data string blanks the page, shows a
                    // card error with a fixed code and returns false. The prefixes are checked in
                    // order and the first match wins.
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardhyundai))
                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("HYUNDAE")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("shinhan-sr-ansimclick://")
                ) {
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardshinhan))

                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("SHINHAN")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("mpocket.online.ansimclick://")
                ) {
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardsamsung))

                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("SAMSUNG")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("lottesmartpay://")
                ) {
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardlottemobile))

                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("LOTTE")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("lotteappcard://")
                ) {
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardlotteapp))

                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("LOTTEAPPCARD")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("kb-acp://")
                ) {
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardkb))

                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("KB")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("hanaansim://")
                ) {
                    TvingLog.e(activity.getString(R.string.scaleupweb_logappcardhana))

                    view.loadData("<html><body></body></html>", "text/html", "euc-kr")
                    activity.showCardError("HANASK")
                    return false
                } else if (intent.dataString != null && intent.dataString!!
                        .startsWith("droidxantivirusweb")
                ) {
                    TvingLog.d(
                        "<INIPAYMOBILE> / ActivityNotFoundException, droidxantivirusweb " + activity.getString(
                            R.string.scaleupweb_loghyundai
                        )
                    )
                    // For this prefix, a store search for the package is opened when the market
                    // URI parses. The link is swallowed either way.
                    val intent2 = Intent(Intent.ACTION_VIEW)
                    val uri = activity.webViewModel.parseUri(UrlRequest("market://search?q=net.nshc.droidxantivirus"))
                    uri?.let {
                        intent2.data = it
                        activity.startActivity(intent2)
                    }

                    return true
                } else if (strIntentURL.startsWith("intent://")) {
                    TvingLog.d("<INIPAYMOBILE> / " + activity.getString(R.string.scaleupweb_logintentscheme))
                    try {
                        val excepIntent =
                            Intent.parseUri(strIntentURL, Intent.URI_INTENT_SCHEME)

                        val packageName = excepIntent.getPackage()
                        TvingLog.d("<INIPAYMOBILE> / excepIntent getPackage : $packageName")
                        val installAppIntent = Intent(Intent.ACTION_VIEW)
                        val installUri = activity.webViewModel.parseUri(UrlRequest("market://search?q=$packageName"))

                        installUri?.let {
                            installAppIntent.data = it
                        }
                        activity.startActivity(installAppIntent)

                        return true
                    } catch (excepE: URISyntaxException) {
                        TvingLog.e("<INIPAYMOBILE> / " + activity.getString(R.string.scaleupweb_logintentschemesyntaxexception) + excepE)
                        return true
                    }
                }
            }
        }
        // Any rule that matched but did not return, for example when parseUri gave null, ends here
        // and the WebView does not load the URL.
        return true
    }

    // Kakao Pay links leave the WebView for the Kakao app; when that fails, its store page opens.
    private fun handleSpecialUrl(activity: ScaleupWebActivity, url: String): Boolean {
        if (!url.startsWith("kakaotalk://kakaopay") && !url.startsWith("intent://kakaopay")) return false
        try {
            // Only ActivityNotFoundException is caught, and it leads to the store page. Any other
            // exception from startActivity propagates.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if (url.startsWith("intent")) url.replace("intent", "kakaotalk") else url)))
        } catch (e: ActivityNotFoundException) {
            activity.openUrl("market://details?id=com.kakao.talk")
        }
        return true
    }

    /**
     * Starts the intent and logs a missing target app instead of throwing, so callers can treat
     * the URL as handled either way.
     */
    private fun launchIntent(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            TvingLog.e(e.message)
        }
    }

    private fun String.isPlainWebUrl(): Boolean = startsWith("http://") || startsWith("https://")
}
