/*
 * Builds request headers and WebView settings for a session from injected token, config and device
 * sources. App headers pack store, version, device and network details into two URL-encoded
 * strings and add the raw tokens, while web headers URL-encode three of the tokens.
 * normalizeAppUrl leaves unparsable or non-web URLs unchanged, and urlEncode is the shared encoder
 * for both header builders.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.webkit.WebSettings
import com.ralromex.logger.TvingLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap

class SessionStore(
  val settings: UserAgentSource,
  val tokens: LogHelper,
  val appConfig: CheckWhiteListUseCase,
  val screenInfo: StoreHolder,
  val webConfig: BillingWebBridge
) {

  /**
   * Eight-by-eight ARGB bitmap, cleared to fully transparent in init.
   */
  val blankBitmap: Bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)

  init {
    blankBitmap.eraseColor(Color.TRANSPARENT)
  }

  fun buildAppHeaders(): HashMap<String, String> {
    val tokenProvider = tokens.tokenProvider
    val appId = appConfig.appId
    // Only the three tstore app ids map to "tstore"; any other id, such as "tstore_qa", yields
    // "streamapp".
    val store = if (appId == "tstore_dev" || appId == "tstore_test" || appId == "tstore") "tstore" else "streamapp"

    // Semicolon-joined key=value pairs with no trailing semicolon, such as
    // "store=tstore;appVersion=...;os=33", encoded below as one value.
    val ch =
      ("store="
        + store
        + ";"
        + "appVersion="
        + appConfig.appVersion
        + ";"
        + "model=" + Build.MODEL
        + ";" + "appName=" + "streamapp"
        + ";" + "appId=" + "com.example.streamapp"
        + ";" + "os=" + Build.VERSION.SDK_INT)

    val screenCode = screenInfo.getLocaleTag()
    val networkType = screenInfo.networkType()
    // An empty network type falls back to "CSND0100"; otherwise networkType() is read a second
    // time.
    val networkCode = if (networkType.isEmpty()) "CSND0100" else screenInfo.networkType()

    val cs =
      ("screenCode=" + screenCode
        + ";" + "networkCode=" + networkCode
        + ";" + "osCode=" + "CSOD0200"
        + ";" + "teleCode=" + screenInfo.carrierCode()
        + ";")

    val headers = HashMap<String, String>()
    // URLEncoder form encoding turns "=" into %3D, ";" into %3B and spaces into "+", so each
    // header carries one opaque value.
    headers["ch"] = urlEncode(ch)
    headers["cs"] = urlEncode(cs)

    // Token values here go in exactly as the providers return them, unlike in buildWebHeaders.
    val sessionToken = tokens.getEncodedTvingToken()
    headers["_tving_token"] = sessionToken

    val accessToken = tokens.getEncodedAccessToken()
    headers["accessToken"] = accessToken

    val refreshToken = tokenProvider.refreshToken
    headers["refreshToken"] = refreshToken

    val masterProfileToken = tokenProvider.masterToken
    headers["masterProfileToken"] = masterProfileToken

    val authToken = tokenProvider.authToken
    headers["authToken"] = authToken

    return headers
  }

  fun buildWebHeaders(): HashMap<String, String> {
    val sessionToken = tokens.getEncodedTvingToken()
    val accessToken = tokens.getEncodedAccessToken()

    val tokenProvider = tokens.tokenProvider
    val refreshToken = tokenProvider.refreshToken
    val authToken = tokenProvider.authToken

    val profileNo = appConfig.getProfileNo()

    val headers = HashMap<String, String>()

    // Three tokens pass through urlEncode, so a failed encoding stores an empty string; authToken
    // and profileNo are added unencoded.
    headers["_tving_token"] = urlEncode(sessionToken)
    headers["accessToken"] = urlEncode(accessToken)
    headers["refreshToken"] = urlEncode(refreshToken)
    headers["authToken"] = authToken
    headers["profileNo"] = profileNo

    // Logs header names only, leaving token values out of the log.
    TvingLog.d("kbo web header : ${headers.keys}")
    return headers
  }

  fun applySettings(webSettings: WebSettings) {
    webSettings.setDomStorageEnabled(true)
    webSettings.setJavaScriptEnabled(true)
    webSettings.setUseWideViewPort(true)
    webSettings.setSupportZoom(false)
    webSettings.setBuiltInZoomControls(true)
    webSettings.setDisplayZoomControls(false)
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
    webSettings.setSavePassword(false)
    webSettings.setSaveFormData(false)
    webSettings.setLoadWithOverviewMode(true)

    val userAgent = settings.userAgent
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
    webSettings.setUserAgentString(userAgent)
    webSettings.setMediaPlaybackRequiresUserGesture(false)
  }

  fun normalizeAppUrl(url: String): String {
    // The cast throws ClassCastException when delegate is not a DeveloperConfiguration, before any
    // early return can happen.
    val devEnv = (appConfig.delegate as DeveloperConfiguration).serverMode()
    if (StringUtils2.isBlank("") || StringUtils2.isBlank(url)) {
      return url
    }

    // A parse failure or a null result leaves the input URL untouched.
    val uri: Uri = runCatching { Uri.parse(url) }.getOrNull() ?: return url

    val scheme = uri.scheme?.lowercase()
    if (scheme != "http" && scheme != "https") {
      return url
    }

    val host = uri.host?.lowercase() ?: return url

    if (host == "streamapp.example" || StringUtil.endsWith(host, ".streamapp.example", false)) {
      if (!host.equals("", ignoreCase = true)) {
        return uri.buildUpon().authority("").build().toString()
      }
    }

    return url
  }

  companion object {
    @JvmStatic
    fun urlEncode(s: String): String {
      try {
        return URLEncoder.encode(s, "UTF-8")
      } catch (e: UnsupportedEncodingException) {
        TvingLog.e(e.message)
      }
      return ""
    }
  }
}
