/*
 * Adapts one injected delegate object to several roles: a web-view URL whitelist check, a handler
 * for HTML in-app message links that update push agreements, a QR log-in request, and readers of
 * stored preference values, the app id and the app version. Each method casts the delegate to the
 * type it needs at call time, so which methods work depends on the object passed to the
 * constructor. Suspend calls wrap their outcome in Result but rethrow cancellation, so coroutine
 * cancellation still propagates. The push-agreement handler reads and rewrites shared preference
 * flags, and the whitelist comes from a remote config value.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.domain.home.model.v3.TvingMediaCode
import com.ralromex.logger.TvingLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CheckWhiteListUseCase : IHtmlInAppMessageActionListener, UrlChecker {
    /**
     * The one object every method casts to its needed role. A mismatched type throws
     * ClassCastException, or becomes Result.failure inside the runCatching and try methods.
     */
    @JvmField
    var delegate: Any? = null

    /** As the URL settings (BandRepository) and the server config (ApiServiceFactory): the repository it was built over. */
    @JvmField
    var repository: Any? = null

    /** As the audio track's timestamp listener (AudioTimestampTracker): the output it reports to. */
    @JvmField
    var owner: Any? = null

    /** As WebUrlBuilder's watch-grade source (mode 1): a holder whose value is the app's preference store. */
    @JvmField
    var holder: Any? = null

    /**
     * The same delegate is stored in all three object fields. holder is set only when the delegate
     * is an AppInfoProvider with a non-null context; otherwise it stays null.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
        this.repository = delegate
        this.owner = delegate
        val context = (delegate as? AppInfoProvider)?.context
        if (context != null) {
            holder = CommunityApiHolder().also { it.value = PreferenceStore(context) }
        }
    }

    /** WebUrlBuilder's watch grade (modes other than 1): the profile's stored watch grade code. */
    fun fetch(): java.io.Serializable =
        ((delegate as AppInfoProvider).preference as AppPreference).getString("WATCH_GRADE_CODE", "")

    /**
     * Leaves every field null, so any method that casts delegate will fail until a delegate is
     * assigned.
     */
    constructor()

    /**
     * The TV QR log-in (TvQrLoginViewModel): approves the QR [code] for the session [codeQrKey] as a
     * [loginType] request, through the account API holder of the repository this use case was built
     * over (SwitchingProvider case 63).
     */
    suspend fun requestLogin(code: String, loginType: LoginType, codeQrKey: String): Result<Unit> = runCatching {
        // These casts run inside runCatching, so a delegate of the wrong type yields
        // Result.failure rather than a crash.
        val holder = (delegate as ApiRepository).serviceHolder as ApiServiceHolder
        val service = holder.authService as com.ralromex.core.account.data.remote.service.AuthV1ApiService
        val deviceInfo = DeviceInfo(net.cj.cjhv.gs.tving.CNApplication.getAppContext())
        // The screen and POC codes are passed as they stand. qrReqType is the enum constant's
        // name, and the device and telecom fields are sent as null.
        val request = QrAuthorizeRequest(
            device = null,
            teleCode = null,
            screenCode = "CSSD0200",
            networkCode = deviceInfo.getNetworkType(false),
            session = codeQrKey,
            pocType = "POCD0100",
            deviceId = deviceInfo.getDeviceId(),
            connectWifi = false,
            qrReqType = loginType.name,
            qrCode = code,
        )
        (holder.apiCallRunner as ApiCallRunner).execute<Any?>(suspend { service.authorizeQrLogin(request) })
        // The API call's return value is discarded; success only means execute did not throw.
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /** The sports page's URL check (the DI hands this use case in as its [UrlChecker]): the whitelist. */
    override fun check(url: String): Result<Boolean> = isUrlWhitelisted(url)

    /** Whether the query's URL is on the web view whitelist (AnalyticsLogger.checkWhiteList); a failed check throws. */
    fun extractValue(query: WhiteListQuery): Boolean = isUrlWhitelisted(query.url).getOrThrow()

    fun isUrlWhitelisted(url: String): Result<Boolean> = runCatching {
        val configHolder = delegate as AppInfoProvider
        val allowWebViewUrl: String? =
            (configHolder.preference as RemoteConfigStore).get(RemoteConfigKey.ALLOW_WEB_VIEW_URL) as String?
        allowWebViewUrl?.let {
            // Writes the raw whitelist into the Crashlytics log so it appears alongside later
            // crash reports.
            FirebaseCrashlytics.getInstance()
                .log("Whitelist Urls: $it")
            val allowUrls: Iterable<String> = if (it.isNotEmpty()) {
                it.split(",")
            } else {
                emptyList()
            }
            val targetUrl = try {
                URL(url)
            } catch (e: Exception) {
                null
            } ?: return@runCatching false
            // Entries that fail to parse, or that have no host (such as one with no scheme), are
            // dropped by filterNotNull. The comparison is exact string equality, so a subdomain
            // does not match its parent host.
            allowUrls.map { allowUrl ->
                try {
                    Uri.parse(allowUrl).host
                } catch (e: Exception) {
                    null
                }
            }.filterNotNull().any { host ->
                targetUrl.host == host
            }
        } ?: false
    }

    /**
     * Claims any URL whose lowercased form starts with the update-push-agreement prefix and
     * returns true for it, even when no targets are given. All other URLs go to the interface's
     * default handling.
     */
    override fun onOtherUrlAction(message: IInAppMessage, url: String, queryBundle: Bundle): Boolean {
        if (url.lowercase()
                .startsWith("tvingbrazeinappmessageclickaction/updatepushagreement")
        ) {
            val brazeManager = delegate as BrazeProvider
            val targets = queryBundle.getString("targets")
            val agreements = queryBundle.getString("agreements")
            val usecase = brazeManager.updatePushAgreementUseCase
            // The targets value is trimmed as a whole and then split, so each item must equal a
            // case label exactly. Unknown items are ignored.
            targets?.let { addresses ->
                addresses.trim().split(",").forEach { address ->
                    when (address) {
                        "tving" -> {
                            val dispatcher = usecase.dispatcher
                            // Each "tving" target gets its own scope with a SupervisorJob on the
                            // use case's dispatcher, and the scope is cancelled once its single
                            // job completes.
                            val coroutineScope =
                                CoroutineScope(kotlinx.coroutines.SupervisorJob() + dispatcher)
                            coroutineScope.launch {
                                usecase.updateTvingPushAgreement()
                            }.invokeOnCompletion {
                                coroutineScope.cancel()
                            }
                        }

                        "braze" -> {
                            agreements?.let {
                                val appPreference = usecase.appPreference
                                // The flags start from the stored values, so agreements can only
                                // switch them on, never off. Any one of the four service
                                // preferences being true counts as service already agreed.
                                var service = appPreference.getBoolean("PREF_FAN_VOD", false) ||
                                        appPreference.getBoolean("PREF_FAN_LIVE", false) ||
                                        appPreference.getBoolean("PREF_PROGRAM", false) ||
                                        appPreference.getBoolean("PREF_TVING_LIVE", false)
                                var event = appPreference.getBoolean("PREF_EVENT", false)
                                var night = appPreference.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)
                                agreements.trim().split(",").forEach { agreement ->
                                    when (agreement) {
                                        "service" -> service = true
                                        "event" -> event = true
                                        "night" -> night = true
                                    }
                                }
                                // All four service preferences receive the single combined value.
                                // If only PREF_PROGRAM was true before, all four become true.
                                listOf(
                                    "PREF_FAN_VOD",
                                    "PREF_FAN_LIVE",
                                    "PREF_PROGRAM",
                                    "PREF_TVING_LIVE"
                                ).forEach {
                                    appPreference.putBoolean(
                                        it,
                                        service
                                    )
                                }
                                appPreference.putBoolean("PREF_EVENT", event)
                                appPreference.putBoolean("PREF_MOBILE_NETWORK_NOTICE", night)
                                val wiseAppLog = usecase.wiseAppLog
                                val param1 = YnUtil.toYn(service)
                                val param2 = YnUtil.toYn(event)
                                val param3 = YnUtil.toYn(night)
                                // Three toYn codes are joined in a fixed order (service, event,
                                // night) into one user property value.
                                val pushAgreement = "$param1$param2$param3"
                                (wiseAppLog as WiseAppLogImpl).setUserProperty("push_aos_yn", pushAgreement)
                            }
                        }
                    }
                }
            }
            return true
        }
        return super<IHtmlInAppMessageActionListener>.onOtherUrlAction(message, url, queryBundle)
    }

    /**
     * Returns an empty string when no profile number is stored.
     */
    fun getProfileNo(): String =
        ((delegate as AppInfoProvider).preference as AppPreference).getString("PROFILE_NO", "")

    /** As the profile provider of AuthHeaderInterceptor: the profile number (empty selects the master token). */
    fun getWhiteList(): String = getProfileNo()

    /** The account's region code that the log-in stored ("REGION_CODE"). */
    fun currentRegion(): String =
        ((delegate as AppInfoProvider).preference as AppPreference).getString("REGION_CODE", "")

    /**
     * Before returning, this throws if the delegate is not an AppInfoProvider or if its
     * serverConfig is not a DeveloperConfiguration.
     */
    fun getBaseUrl(domain: ServiceDomain): String {
        (delegate as AppInfoProvider).serverConfig as DeveloperConfiguration
        ServerMode.PROD
        // The result is always domain.baseUrl. The server config and phase are not used for it.
        return domain.baseUrl
    }
    /**
     * java.util.concurrent.CancellationException is the type coroutine cancellation uses on the
     * JVM. Rethrowing it keeps cancellation working, while every other exception becomes
     * Result.failure.
     */
    suspend fun invokeService(
        domain: String,
        grpcService: ServiceDescriptor,
        serviceName: String?,
    ): Result<Any?> =
        try {
            Result.success((delegate as ServiceClient).call(domain, grpcService, serviceName))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Falls back to the fixed default id when APP_ID has never been stored.
     */
    @get:JvmName("getAppId")
    val appId: String
        get() = ((delegate as AppInfoProvider).preference as AppPreference).getString("APP_ID", "tving")

    @get:JvmName("getAppVersion")
    val appVersion: String
        get() {
            val context = (delegate as AppInfoProvider).context as Context
            return runCatching {
                // A null versionName and a failed package lookup both end at the same fixed
                // fallback string. A failure is also logged first.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "7.3.7"
            }.onFailure {
                TvingLog.e(it)
            }.getOrDefault("7.3.7")
        }

    /**
     * Switches to the executor's own dispatcher and then runs the request through execute. The
     * request's result becomes the success value.
     */
    suspend fun fetchRemoteData(
        prefId: String,
        method: String,
        url: String,
    ): Result<Any?> =
        try {
            val dataSource = (delegate as RemoteDataRepository).dataSource
            val executor = dataSource.executor as CoroutineExecutor
            Result.success(
                withContext(executor.dispatcher as kotlinx.coroutines.CoroutineDispatcher) {
                    executor.execute {
                        dataSource.request(
                            prefId,
                            method,
                            url
                        )
                    }
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Wraps the raw media code string in TvingMediaCode before the repository call, and returns
     * the repository's result as the success value.
     */
    suspend fun deleteLastVodContent(mediaCode: String): Result<Any?> =
        try {
            Result.success(
                (delegate as DeleteLastVodContentUseCase).repository.deleteVodLastsContent(
                    TvingMediaCode(mediaCode)
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
