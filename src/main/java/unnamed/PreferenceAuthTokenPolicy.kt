package unnamed

import android.webkit.CookieManager
import com.ralromex.core.data.remote.source.security.AuthTokenPolicy
import com.ralromex.logger.TvingLog
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import okhttp3.Request

/**
 * The app's auth token policy over the tokens the sign-in stores in the preferences (AUTH_TOKEN,
 * ACCESS_TOKEN, REFRESH_TOKEN, TVING_TOKEN, TVING_MASTER_TOKEN, PROFILE_TOKEN, TOKEN). The auth token
 * goes out as the "Auth-Token" header and the "authToken" cookie, as the request interceptor and the
 * web bridge send it, and only to the service's own domain.
 *
 * The getAuthToken callbacks read a preference by its key (see RequestHeaderInterceptor), so the
 * policy passes them its preference key of the auth token.
 */
class PreferenceAuthTokenPolicy(private val preferences: PreferenceStore) : AuthTokenPolicy {
    private val tokens = Timer(preferences)

    override fun getKeyHeaderAuthToken(): String = "Auth-Token"

    override fun getKeyCookieAuthToken(): String = "authToken"

    override fun getKeyPrefAuthToken(): String = "AUTH_TOKEN"

    override fun getToken(): String = preferences.getString("TOKEN", "")

    override fun getRefreshToken(): String = tokens.refreshToken

    override fun getAccessToken(): String = tokens.accessToken

    override fun getAuthToken(): String = tokens.authToken

    override fun getProfileToken(): String = preferences.getString("PROFILE_TOKEN", "")

    override fun getMasterToken(): String = tokens.masterToken

    override fun getEncodedAuthToken(getAuthToken: (host: String) -> String?): String =
        encode(getAuthToken(getKeyPrefAuthToken()).orEmpty())

    override fun getEncodedAuthToken(authToken: String): String = encode(authToken)

    override fun getEncodedProfileToken(): String = encode(getProfileToken())

    override fun getEncodedMasterToken(): String = encode(getMasterToken())

    override fun getTvingToken(): String = tokens.tvingToken

    /** The stored auth token for a URL on the service's domain (or a subdomain); "" for any other URL. */
    override fun getAuthTokenWithCheckHost(url: String, getAuthToken: (host: String) -> String?): String {
        val host = runCatching { URI(url).host }.getOrNull()?.lowercase() ?: return ""
        if (host != SERVICE_DOMAIN && !host.endsWith(".$SERVICE_DOMAIN")) return ""
        return getAuthToken(getKeyPrefAuthToken()).orEmpty()
    }

    override fun setAuthTokenAtApiHeader(urlConnection: HttpURLConnection, url: String, getAuthToken: (host: String) -> String?) {
        val token = getAuthTokenWithCheckHost(url, getAuthToken)
        if (token.isNotEmpty()) {
            urlConnection.setRequestProperty(getKeyHeaderAuthToken(), token)
        }
    }

    override fun setAuthTokenAtCookie(cookieManager: CookieManager, domain: String, getAuthToken: (host: String) -> String?) {
        cookieManager.setCookie(domain, getKeyCookieAuthToken() + "=" + getAuthToken(getKeyPrefAuthToken()).orEmpty())
    }

    override fun putAuthTokenAtCookieInfo(cookieInfo: HashMap<String, String>, getAuthToken: (host: String) -> String?) {
        cookieInfo[getKeyCookieAuthToken()] = getAuthToken(getKeyPrefAuthToken()).orEmpty()
    }

    override fun setAuthTokenAtApiHeader(requestBuilder: Request.Builder, url: String, getAuthToken: (host: String) -> String?) {
        val token = getAuthTokenWithCheckHost(url, getAuthToken)
        if (token.isNotEmpty()) {
            requestBuilder.header(getKeyHeaderAuthToken(), token)
        }
    }

    private fun encode(value: String): String =
        try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            TvingLog.e(e.message)
            ""
        }

    companion object {
        /** The domain the web bridge sets the token cookies on (BillingWebBridge.setCookies). */
        const val SERVICE_DOMAIN = "media-portal.example"
    }
}
