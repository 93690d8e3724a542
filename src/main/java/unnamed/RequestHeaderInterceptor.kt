/*
 * An OkHttp interceptor whose constructor fixes one of two behaviours, and each call rebuilds the
 * request and proceeds down the chain once. In mode 0 the request is rebuilt in a fixed order:
 * fixed headers, auth headers only for a logged-in user, the apiKey query parameter, common codes
 * unless the Retrofit method carries NoCommonParams, DRM and player parameters when the method is
 * annotated for them, then device and version parameters chosen by the ApiKind. In the other mode
 * the URL is parsed with java.net.URL, and the token headers are written by AuthTokenPolicy onto a
 * copy of the request. The companion's findAnnotation reads the annotations through the
 * retrofit2.Invocation tag, which links them to the Retrofit interface method.
 */
package unnamed

import android.os.Build
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import okhttp3.Interceptor
import com.ralromex.core.data.remote.source.security.AuthTokenPolicy

/**
 * The constructor used fixes the mode. Mode 0 adds headers and query parameters from
 * RequestParams, and any other mode delegates token headers to the AuthTokenPolicy. source and handler
 * are cast back to the types that constructor took.
 */
class RequestHeaderInterceptor : Interceptor {
    /**
     * Set only by the constructors: 0 from the RequestParams/ApiKind constructor and 1 from the
     * PreferenceStore/AuthTokenPolicy one. intercept treats every value other than 0 as the token
     * branch.
     */
    @JvmField val mode: Int
    /**
     * Both fields are typed Any, so intercept must cast them to whatever the matching constructor
     * stored; the mode-0 branch throws ClassCastException if they don't match.
     */
    @JvmField val source: Any
    @JvmField val handler: Any

    /**
     * Picks the token branch, in which handler is cast to AuthTokenPolicy.
     */
    constructor(source: PreferenceStore, handler: AuthTokenPolicy) {
        mode = 1
        this.source = source
        this.handler = handler
    }

    /**
     * Each branch calls proceed exactly once, with the rebuilt request, and returns that response
     * unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        return when (mode) {

            0 -> {
                // =========================
                // HEADER
                // =========================
                val realChain = chain as RealChain
                val request = realChain.request()
                // OkHttp's addHeader appends rather than replaces, so a header the caller already
                // set, such as Content-Type, is sent twice with both values.
                val requestBuilder = request.newBuilder()

                val params = source as RequestParams

                // The session's delegate supplies all three token values used below. They are read
                // again for each header, not cached.
                val session = params.serviceHolder

                // Content-Type
                requestBuilder.addHeader(
                    "Content-Type",
                    "application/json"
                )

                // Accept-Language
                requestBuilder.addHeader(
                    "Accept-Language",
                    Locale.getDefault().language
                )

                // Connection
                requestBuilder.addHeader(
                    "Connection",
                    "keep-alive"
                )

                val userState = params.lazyViewModel

                // The login flag goes through unwrapResultOrDefault with false as its fallback,
                // and the result is cast to Boolean. Only true adds the Cookie, Authorization,
                // Auth-Token, Access-Token and Grade-Code headers, so a logged-out request carries
                // just the three fixed headers.
                if (ComposeHelpers.unwrapResultOrDefault(
                        (userState.loginFlag as FlagSource).current(),
                        false
                    ) as Boolean
                ) {

                    // Cookie
                    val cookie =
                        "_tving_token=" +
                                session.delegate.tokenProvider.tvingToken + ";"

                    // The Cookie header and the Bearer Authorization header carry the same token,
                    // read from the same tokenProvider property.
                    requestBuilder.addHeader("Cookie", cookie)

                    // Authorization
                    val authorization =
                        "Bearer " +
                                session.delegate.tokenProvider.tvingToken

                    requestBuilder.addHeader(
                        "Authorization",
                        authorization
                    )

                    // Auth-Token
                    val authToken =
                        session.delegate.tokenProvider.authToken

                    requestBuilder.addHeader(
                        "Auth-Token",
                        authToken
                    )

                    // Access-Token
                    val accessToken =
                        session.delegate.tokenProvider.accessToken

                    requestBuilder.addHeader(
                        "Access-Token",
                        accessToken
                    )

                    // Grade-Code
                    val gradeCode = userState.profile().gradeCode

                    // Grade-Code comes from the current profile, not from the tokenProvider.
                    requestBuilder.addHeader(
                        "Grade-Code",
                        gradeCode
                    )
                }

                // =========================
                // QUERY
                // =========================
                val urlBuilder = request.url.newBuilder()

                // apiKey is added to every mode-0 request, whatever its annotations, and before
                // builtUrl is taken, so that snapshot already includes it.
                urlBuilder.addQueryParameter(
                    "apiKey",
                    params.keyProvider.keys.apiKey()
                )

                // A request with no Invocation tag also gets a null here, so non-Retrofit requests
                // receive the common codes too.
                if (
                    findAnnotation(
                        request,
                        NoCommonParams::class.java
                    ) == null
                ) {

                    // Built once, before the four putIfMissing calls, so each of them is given the
                    // URL as it was before any of the four codes was added.
                    val builtUrl = urlBuilder.build()

                    // screenCode
                    val screenCode =
                        if (
                            params.tvingConfig.options.secure.isEnabled()
                        ) {
                            "CSSD0300"
                        } else {
                            "CSSD0200"
                        }

                    // Each putIfMissing result is passed into the next call. The order is
                    // screenCode, osCode, networkCode, teleCode.
                    val withScreen =
                        RequestParams.putIfMissing(
                            urlBuilder,
                            builtUrl,
                            "screenCode",
                            screenCode
                        )

                    // osCode
                    val withOs =
                        RequestParams.putIfMissing(
                            withScreen,
                            builtUrl,
                            "osCode",
                            "CSOD0200"
                        )

                    // networkCode
                    val network = params.network

                    // networkCode is derived from network.type(). The teleCode below reads the
                    // same type again: MOBILE gives CSCD0100 and any other type gives CSCD0900.
                    val networkCode =
                        CommonUtils.errorCodeOf(
                            network.type()
                        )

                    val withNetwork =
                        RequestParams.putIfMissing(
                            withOs,
                            builtUrl,
                            "networkCode",
                            networkCode
                        )

                    // teleCode
                    val teleCode =
                        if (
                            network.type() == NetworkTypes.MOBILE
                        ) {
                            "CSCD0100"
                        } else {
                            "CSCD0900"
                        }

                    RequestParams.putIfMissing(
                        withNetwork,
                        builtUrl,
                        "teleCode",
                        teleCode
                    )
                }

                // =========================
                // DRM
                // =========================
                if (
                    findAnnotation(
                        request,
                        DrmParams::class.java
                    ) != null
                ) {

                    val drmScheme = DrmScheme.DEFAULT

                    if (drmScheme != drmScheme) {
                        ErrorReporter2.fail()
                    }

                    // dev.drm is added with a fixed value whenever the method carries DrmParams,
                    // whether or not a security level is known.
                    urlBuilder.addQueryParameter("dev.drm", "wv")

                    // If volatileHolder's lazyValue is null, neither dev.sl nor dev.hdcp is added.
                    // Otherwise each one is added only when its own field is non-null.
                    val securityLevel =
                        params.volatileHolder.lazyValue?.securityLevel

                    if (securityLevel != null) {
                        urlBuilder.addQueryParameter("dev.sl", securityLevel)
                    }

                    val hdcpLevel =
                        params.volatileHolder.lazyValue?.maxHdcpLevel

                    if (hdcpLevel != null) {
                        urlBuilder.addQueryParameter("dev.hdcp", hdcpLevel)
                    }
                }

                // -------------------------
                // Device / player
                // -------------------------
                if (
                    findAnnotation(
                        request,
                        PlayerParams::class.java
                    ) != null
                ) {
                    // Only PlayerParams methods get these four parameters: the OS name prefix from
                    // tvingConfig, the platform release string, and a fixed player name and
                    // version.
                    urlBuilder.addQueryParameter(
                        "dev.osn",
                        params.tvingConfig.prefix
                    )

                    urlBuilder.addQueryParameter(
                        "dev.osv",
                        Build.VERSION.RELEASE
                    )

                    urlBuilder.addQueryParameter(
                        "dev.pln",
                        "exo"
                    )

                    urlBuilder.addQueryParameter(
                        "dev.plv",
                        "2.11.1"
                    )
                }

                // =========================
                // API kind
                // =========================
                val kind = handler as ApiKind

                // Both kinds add the device params and apv, and apv is skipped when
                // StringUtils2.isEmpty reports the app version empty. Only MarkedApiKind also adds
                // wm=Y, and any other kind adds none of these.
                if (kind == MarkedApiKind) {

                    params.addDeviceParams(
                        urlBuilder
                    )

                    params.appInfo.appVersion()
                        .takeIf {
                            !StringUtils2.isEmpty(it)
                        }?.let {

                            urlBuilder.addQueryParameter(
                                "apv",
                                it
                            )
                        }

                    urlBuilder.addQueryParameter("wm", "Y")

                } else if (kind == VersionedApiKind) {

                    params.addDeviceParams(
                        urlBuilder
                    )

                    params.appInfo.appVersion()
                        .takeIf {
                            !StringUtils2.isEmpty(it)
                        }?.let {

                            urlBuilder.addQueryParameter(
                                "apv",
                                it
                            )
                        }
                }

                // =========================
                // URL
                // =========================
                requestBuilder.url(urlBuilder.build())

                // The URL with all query changes is set once, just before sending, so every
                // earlier step must write to urlBuilder rather than to request.
                realChain.proceed(requestBuilder.build())
            }

            else -> {
                // =========================
                // USER TOKEN
                // =========================
                val realChain = chain as RealChain
                val request = realChain.request()
                val httpUrl = request.url

                // If the URL cannot be parsed, the request is never sent, and intercept returns
                // whatever DiagnosticsManager.throwRuntimeException gives back for the exception.
                val url = try {
                    URL(httpUrl.toString())
                } catch (e: MalformedURLException) {
                    return DiagnosticsManager
                        .throwRuntimeException(e)
                }

                // The policy receives java.net.URL's string form of the request URL.
                val urlText = url.toString()

                // SwitchFunction1(this, 10) is passed to the policy as a String to String?
                // function, together with the builder it writes the token headers on.
                val requestBuilder = request.newBuilder()

                (handler as AuthTokenPolicy)
                    .setAuthTokenAtApiHeader(
                        requestBuilder,
                        urlText,
                        SwitchFunction1(this, 10) as (String) -> String?
                    )

                realChain.proceed(requestBuilder.build())
            }
        }
    }

    /**
     * Selects the header and query branch, in which source is read as RequestParams and handler as
     * ApiKind.
     */
    constructor(source: RequestParams, handler: ApiKind) {
        mode = 0
        this.source = source
        this.handler = handler
    }

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun findAnnotation(
            request: okhttp3.Request,
            annotationClass: Class<*>
        ): Annotation? {

            // Retrofit tags the requests it builds with an Invocation holding the interface
            // method. A request without that tag yields null for every annotation.
            val call = request.tag(retrofit2.Invocation::class.java)

            if (call != null) {
                // getAnnotation returns null when the method lacks the annotation, so callers test
                // the result against null.
                return call.method().getAnnotation(
                    annotationClass as Class<Annotation>
                )
            }
            return null
        }
    }
}
