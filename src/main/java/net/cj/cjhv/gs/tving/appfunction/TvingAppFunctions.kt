/*
 * Turns named navigation requests into deep-link URIs on the app's custom scheme and launches them
 * into one scheme-handling activity. Each public open method first checks its arguments with
 * requireNonBlank or requireHttpUrl (or validateTvingUri for raw strings), builds a URI with
 * buildRouteUri or openRouteWithPaths, and passes it to openRoute. openRoute checks a remote
 * feature flag and a background-launch rule. It then starts the activity directly, or on Android
 * 14 and above sends a PendingIntent with background-start options. Bad arguments throw
 * invalid-argument exceptions, launch errors throw a general exception, and refusals by the flag
 * or background rule return opened = false with a reason.
 */
package net.cj.cjhv.gs.tving.appfunction

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ralromex.logger.TvingLog
import java.util.Locale
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity
import unnamed.AppFunctionContext
import unnamed.HostPolicy
import unnamed.RemoteFeatureConfig
import unnamed.TvingAppFunctionException
import unnamed.TvingAppFunctionInvalidArgumentException

/**
 * The context is used to build and start intents and to check the overlay permission. hostPolicy
 * is read only by validateTvingUri, and remoteConfig only by openRoute's feature-flag check.
 */
class TvingAppFunctions(
    private val context: Context,
    private val hostPolicy: HostPolicy,
    private val remoteConfig: RemoteFeatureConfig,
) {
    companion object

    /**
     * Opens the bare home host with no path or query. openRouteWithPaths routes other screens as
     * path segments under this same host.
     */
    suspend fun openHome(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "com.ralromex.home"))

    /**
     * The result is the home host with a single "download" path segment.
     */
    suspend fun openDownload(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("download")

    /**
     * All category tabs share openProvisioning and differ only in the type value, so adding a tab
     * needs only a new type string.
     */
    suspend fun openAnimation(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("ANIMATION")

    suspend fun openMovie(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("MOVIE")

    suspend fun openDrama(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("DRAMA")

    suspend fun openLive(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("LIVE")

    suspend fun openNews(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("NEWS")

    suspend fun openEntertainment(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("ENTERTAINMENT")

    suspend fun openSports(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("SPORTS")

    suspend fun openSearch(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("SEARCH")

    /**
     * Uses the "my_page" host with no path. openMyPageAlias below builds exactly the same URI.
     */
    suspend fun openMyPage(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "my_page"))

    suspend fun openProfile(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "profile", path = listOf("selection")))

    fun openProvisioning(type: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "provisioning", query = mapOf("type" to type)))

    suspend fun openEvent(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "event"))

    suspend fun openEventWinners(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "event", query = mapOf("page" to "winners")))

    suspend fun openSubscriptionManage(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "showManageSubscriptions"))

    suspend fun openNotice(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "notice"))

    suspend fun openFaq(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "faq"))

    /**
     * Arguments are validated before openRoute runs. A blank category therefore throws even when
     * the remote flag has the feature turned off.
     */
    suspend fun openFaqCategory(
        appFunctionContext: AppFunctionContext,
        category: String,
    ): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "faq", query = mapOf("category" to requireNonBlank(category, "category"))))

    suspend fun openQnas(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("qnas")

    suspend fun openCustomerCenter(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "customerCenter"))

    suspend fun openInAppPurchase(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("inappPurchase")

    /**
     * The cash and cancellation-reversal screens share the myProductList path and differ only in
     * the type query. openMyProductList opens the same path with no query.
     */
    suspend fun openCashPurchase(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "com.ralromex.home",
                path = listOf("myProductList"),
                query = mapOf("type" to "cash"),
            ),
        )

    suspend fun openCancellationReversal(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "com.ralromex.home",
                path = listOf("myProductList"),
                query = mapOf("type" to "cancellationReversal"),
            ),
        )

    suspend fun openMyProductList(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("myProductList")

    suspend fun openMyPageAlias(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "my_page"))

    suspend fun openWatchHistory(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "my", path = listOf("history", "watched")))

    suspend fun openModify(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("my", "modify")

    suspend fun openNotificationSetting(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "notificationsetting"))

    suspend fun openPushSettings(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "preference", path = listOf("push")))

    suspend fun openPreferenceDefault(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "preference"))

    suspend fun openMySetting(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("my", "setting")

    /**
     * The OTP is carried as a query value. openRoute strips queries before logging, but the
     * returned result still holds the full URI.
     */
    suspend fun openOtpVerify(
        appFunctionContext: AppFunctionContext,
        otp: String,
    ): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "otpverify", query = mapOf("otp" to requireNonBlank(otp, "otp"))))

    /**
     * The validated URL becomes a query value. appendQueryParameter percent-encodes it, so any
     * '?', '&' or '=' in it stays inside the single url parameter.
     */
    suspend fun openUrl(appFunctionContext: AppFunctionContext, url: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "openUrl", query = mapOf("url" to requireHttpUrl(url))))

    suspend fun openWeb(appFunctionContext: AppFunctionContext, url: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "web", query = mapOf("url" to requireHttpUrl(url))))

    /**
     * mapOf evaluates its entries in order, so when both arguments are bad the url error is the
     * one thrown.
     */
    suspend fun openAuthWeb(
        appFunctionContext: AppFunctionContext,
        url: String,
        title: String,
    ): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "authWeb",
                query = mapOf(
                    "url" to requireHttpUrl(url),
                    "title" to requireNonBlank(title, "title"),
                ),
            ),
        )

    suspend fun openFloatingWebView(appFunctionContext: AppFunctionContext, url: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "floatingWebView", query = mapOf("url" to requireHttpUrl(url))))

    /**
     * The list route uses the "shorts" host and the detail route uses "shortsdetail". Both take a
     * non-blank code.
     */
    suspend fun openShorts(appFunctionContext: AppFunctionContext, code: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "shorts", query = mapOf("code" to requireNonBlank(code, "code"))))

    suspend fun openShortsDetail(appFunctionContext: AppFunctionContext, code: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "shortsdetail", query = mapOf("code" to requireNonBlank(code, "code"))))

    suspend fun openShortDramaSpecial(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "shortdramaspecial"))

    suspend fun openShortsTab(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openProvisioning("SHORTS")

    /**
     * The code becomes a third path segment. appendPath encodes it, so a '/' inside the code stays
     * within that one segment.
     */
    suspend fun openGenre(appFunctionContext: AppFunctionContext, code: String): OpenTvingRouteResult =
        openRouteWithPaths("more", "genre", requireNonBlank(code, "code"))

    /**
     * This sends only cd. The channel and movie variants below add type=ch or type=mv in front of
     * it.
     */
    suspend fun openPlayCode(appFunctionContext: AppFunctionContext, cd: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "play", query = mapOf("cd" to requireNonBlank(cd, "cd"))))

    suspend fun openPlayChannel(appFunctionContext: AppFunctionContext, cd: String): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "play",
                query = mapOf("type" to "ch", "cd" to requireNonBlank(cd, "cd")),
            ),
        )

    suspend fun openPlayMovie(appFunctionContext: AppFunctionContext, cd: String): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "play",
                query = mapOf("type" to "mv", "cd" to requireNonBlank(cd, "cd")),
            ),
        )

    suspend fun openWebViewDetail(appFunctionContext: AppFunctionContext, url: String): OpenTvingRouteResult =
        openRoute(buildRouteUri(host = "webviewdetail", query = mapOf("url" to requireHttpUrl(url))))

    /**
     * The provisioning=SPORTS query is always added alongside the validated URL.
     */
    suspend fun openWebView(
        appFunctionContext: AppFunctionContext,
        url: String,
    ): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "webview",
                query = mapOf(
                    "url" to requireHttpUrl(url),
                    "provisioning" to "SPORTS",
                ),
            ),
        )

    suspend fun openLogout(appFunctionContext: AppFunctionContext): OpenTvingRouteResult =
        openRouteWithPaths("logout")

    // Only tvingapp URIs, or http(s) URIs whose host passes the host policy, are opened.
    suspend fun openUriString(
        appFunctionContext: AppFunctionContext,
        uri: String,
    ): OpenTvingRouteResult =
        openRoute(validateTvingUri(uri))

    /**
     * The steps run in order: feature flag, intent construction, background check, then launch.
     * Any refusal returns early with opened = false, and only errors raised by the launch itself
     * are thrown.
     */
    fun openRoute(uri: Uri): OpenTvingRouteResult {
        // Query values such as OTPs are left out of the log.
        val logUri = uri.buildUpon().clearQuery().build()
        // The flag is checked before anything else. A disabled feature therefore never reaches the
        // background check or the launch, and logs no "requested" line.
        if (!remoteConfig.isEnabled("android_app_function_enabled")) {
            TvingLog.d(
                tag = "TvingAppFunctions",
                message = "openRoute not launched: uri=$logUri, " +
                    "reason=Streamly AppFunctions are currently disabled by remote configuration.",
            )
            return OpenTvingRouteResult(
                uri = uri.toString(),
                opened = false,
                reason = "Streamly AppFunctions are currently disabled by remote configuration.",
            )
        }

        // The explicit class sends the intent only to the scheme activity, so no other app
        // handling the scheme or http URIs can receive it. NEW_TASK is needed because the context
        // may not be an Activity. SINGLE_TOP with CLEAR_TOP reuses an existing instance of the
        // activity in place of stacking a new one.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setClass(context, ScaleupSchemeActivity::class.java)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
            )
        }

        TvingLog.d(
            tag = "TvingAppFunctions",
            message = "openRoute requested: uri=$logUri",
        )
        // A non-null reason means the process is in the background without the permission that
        // lets it launch. In that case nothing is started.
        val backgroundReason = getBackgroundBlockReason()
        if (backgroundReason != null) {
            TvingLog.d(
                tag = "TvingAppFunctions",
                message = "openRoute not launched: uri=$logUri, reason=$backgroundReason",
            )
            return OpenTvingRouteResult(
                uri = uri.toString(),
                opened = false,
                reason = backgroundReason,
            )
        }
        try {
            // On Android 14 and above, the launch goes through a PendingIntent so the
            // background-start modes can be set. Older versions call startActivity directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                sendPendingLaunch(intent, uri)
            } else {
                context.startActivity(intent)
            }
            TvingLog.d(
                tag = "TvingAppFunctions",
                message = "openRoute launch requested: uri=$logUri",
            )
        } catch (e: Throwable) {
            // Any throwable, including a background-start denial, is logged and rethrown as a
            // general exception that keeps only its message.
            TvingLog.e(
                tag = "TvingAppFunctions",
                message = "openRoute failed: uri=$logUri, error=${e.message}",
            )
            throw TvingAppFunctionException("Failed to open Streamly route: ${e.message}")
        }
        // opened = true means only that the launch request raised no error. It does not confirm
        // that the screen is now showing.
        return OpenTvingRouteResult(
            uri = uri.toString(),
            opened = true,
        )
    }

    fun buildRouteUri(
        host: String,
        path: List<String> = emptyList(),
        query: Map<String, String> = emptyMap(),
    ): Uri {
        val builder = Uri.Builder()
            .scheme("tvingapp")
            .authority(host)
        // Segments are appended in list order, and each one is encoded on its own.
        path.forEach { segment -> builder.appendPath(segment) }
        // mapOf keeps insertion order, so parameters appear in the order the caller wrote them. A
        // repeated key in mapOf keeps only its last value.
        query.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build()
    }

    /**
     * Because path is a vararg, query can only be given by name. No caller here passes one.
     */
    fun openRouteWithPaths(
        vararg path: String,
        query: Map<String, String> = emptyMap(),
    ): OpenTvingRouteResult =
        openRoute(
            buildRouteUri(
                host = "com.ralromex.home",
                path = path.toList(),
                query = query,
            ),
        )

    /**
     * Whitespace-only input counts as blank. A value that is not blank is returned unchanged, not
     * trimmed: "  " throws, while " a " returns " a ".
     */
    fun requireNonBlank(value: String, fieldName: String): String {
        if (value.isBlank()) {
            throw TvingAppFunctionInvalidArgumentException("$fieldName must not be blank.")
        }
        return value
    }

    /**
     * The scheme is lowercased with Locale.ROOT, so "HTTPS" passes. A string with no scheme has a
     * null scheme and is rejected. The re-serialised parsed form is returned, not the raw input.
     */
    fun requireHttpUrl(value: String): String {
        val url = requireNonBlank(value, "url")
        val uri = runCatching { Uri.parse(url) }.getOrNull()
            ?: throw TvingAppFunctionInvalidArgumentException("url is invalid.")
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        if (scheme != "https" && scheme != "http") {
            throw TvingAppFunctionInvalidArgumentException("url must be http or https.")
        }
        return uri.toString()
    }

    /**
     * Custom-scheme URIs are accepted with no further check. http and https URIs must pass the
     * host policy or match one fixed host ignoring case. Any other scheme is rejected.
     */
    fun validateTvingUri(value: String): Uri {
        if (value.isBlank()) {
            throw TvingAppFunctionInvalidArgumentException("uri must not be blank.")
        }
        val uri = runCatching { Uri.parse(value) }.getOrNull()
            ?: throw TvingAppFunctionInvalidArgumentException("uri is invalid.")
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        if (scheme == "tvingapp") {
            return uri
        }
        // The host can be null, for example with an opaque URI. It is passed to the policy as is,
        // and String?.equals on a null receiver returns false against the fixed host.
        val host = uri.host
        if (scheme != null && (scheme == "https" || scheme == "http") &&
            (hostPolicy.isAllowed(scheme, host) || host.equals("go.streamly.example", ignoreCase = true))
        ) {
            return uri
        }
        throw TvingAppFunctionInvalidArgumentException("uri is not a supported Streamly route.")
    }

    /**
     * Returns null when a launch may go ahead: before Android 10, when the process is in the
     * foreground, or when the overlay permission is granted. Otherwise it returns the user-facing
     * reason.
     */
    fun getBackgroundBlockReason(): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null
        }
        // The process lifecycle reaches STARTED only while at least one activity of the app is
        // started. It drops below STARTED once all of them are stopped.
        val processState = ProcessLifecycleOwner.get().lifecycle.currentState
        if (processState.isAtLeast(Lifecycle.State.STARTED)) {
            return null
        }
        return if (Settings.canDrawOverlays(context)) {
            null
        } else {
            "Streamly requires SYSTEM_ALERT_WINDOW permission to launch from a background AppFunction call."
        }
    }

    /**
     * On SDK 36 and above a fixed numeric mode is returned. Below that, the ALLOWED constant is
     * used. Both option builders read this same value.
     */
    fun getBackgroundActivityStartMode(): Int =
        if (Build.VERSION.SDK_INT >= 36) {
            3
        } else {
            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        }

    /**
     * These options are attached when the PendingIntent is created, on the creator side. The
     * creator mode is set only from Android 15, so on Android 14 the bundle has no mode.
     */
    fun makeActivityOptions(): Bundle {
        val activityOptions = ActivityOptions.makeBasic()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            activityOptions.setPendingIntentCreatorBackgroundActivityStartMode(
                getBackgroundActivityStartMode(),
            )
        }
        return activityOptions.toBundle()
    }

    /**
     * These options are passed on send, on the sender side. There is no version check because this
     * is reached only from openRoute's Android 14 branch.
     */
    fun makeBackgroundOptions(): Bundle =
        ActivityOptions.makeBasic()
            .setPendingIntentBackgroundActivityStartMode(
                getBackgroundActivityStartMode(),
            )
            .toBundle()

    /**
     * The request code comes from the URI string's hash. Calls with the same URI match the same
     * PendingIntent, which FLAG_UPDATE_CURRENT refreshes in place of creating a second one.
     */
    fun sendPendingLaunch(intent: Intent, uri: Uri) {
        val pendingIntent = PendingIntent.getActivity(
            context,
            uri.toString().hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            makeActivityOptions(),
        )
        // The PendingIntent is sent with result code 0 and no fill-in intent, callback, handler or
        // required permission, so the immutable intent is delivered as built.
        pendingIntent.send(
            context,
            0,
            null,
            null,
            null,
            null,
            makeBackgroundOptions(),
        )
    }

    /**
     * reason is set only when opened is false. uri always holds the full URI, including any query
     * that the logs leave out.
     */
    data class OpenTvingRouteResult(
        val uri: String,
        val opened: Boolean,
        val reason: String? = null,
    )
}
