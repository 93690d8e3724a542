package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Channel queue actions of other kinds ride on the one channel event action (kind says which). */
internal typealias ChannelUpdateAction = ChannelEventAction
internal typealias CommandAction = ChannelEventAction
internal typealias ChannelFlagAction = ChannelEventAction

/** A JSON element for a plain value: elements stay, numbers/booleans/strings become primitives, collections arrays. */
internal fun jsonElementOf(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    is Collection<*> -> JsonArray().also { array -> value.forEach { array.add(jsonElementOf(it)) } }
    else -> JsonPrimitive(value.toString())
}

/** Adds [value] under [key] unless it is null. */
fun JsonObject.addIfNonNull(key: String, value: Any?) {
    if (value != null) add(key, jsonElementOf(value))
}

/** Adds a number under [key] (value first, as the message writers call it). */
fun JsonObject.addNumber(value: Number?, key: String) {
    if (value != null) addProperty(key, value)
}

/** Adds [value] under [key] when [condition] holds. */
fun JsonObject.addIf(key: String, value: Any?, condition: () -> Boolean) {
    if (condition()) addIfNonNull(key, value)
}

/** Builds the [size] sp style of the scale (kept for its place in the order), then gives [nextSize] sp. */
internal fun styleThenSize(size: Int, weight: androidx.compose.ui.text.font.FontWeight, italic: Boolean, nextSize: Int): androidx.compose.ui.unit.TextUnit {
    TypographyStyles.style(androidx.compose.ui.unit.TextUnit(size.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp), weight, italic)
    return androidx.compose.ui.unit.TextUnit(nextSize.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
}

/** Sets this view's layout height in pixels and asks for a new layout. */
fun android.view.View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/** Codec probe log lines say which decoder kind (secure or not) they are about. */
object CodecLogs {
    @JvmStatic
    fun format(message: String, isSecure: Boolean): String = "$message (secure: $isSecure)"
}

/** Runs [block] once for each view of this fragment, in that view's lifecycle scope (so it ends with the view). */
fun androidx.fragment.app.Fragment.launchOnViewLifecycle(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
    viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycleScope?.launch(block = block)
    }
}

/** kotlin-reflect's class id and fully qualified name, under the names the metadata readers use. */
typealias ClassIdHolder = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias AnnotationClassKey = kotlin.reflect.jvm.internal.impl.name.FqName

/** Marker types of the binding and dispatch values that the switching lambdas and their holders pass around. */
interface BindingTarget
interface BindingSource
interface DispatchContext
interface DispatchOptions

/** The kind of customer a signed-in session belongs to (the session's customerType names it). */
enum class CustomerType { SAME_CUST }

/** An action on a list item (Play3: play it). */
interface ItemAction

/** The device's screen size in pixels (kind 0), read once for the lazy value of [DeviceInfo2]. */
class PreferencesInitializer(private val owner: DeviceInfo2, private val kind: Int) : () -> android.graphics.Point {
    override fun invoke(): android.graphics.Point {
        val metrics = owner.context.resources.displayMetrics
        return android.graphics.Point(metrics.widthPixels, metrics.heightPixels)
    }
}

/** The signed-in session's tokens, as the sign-in and refresh calls stored them in the preferences. */
class Timer(private val preferences: PreferenceStore) {
    val accessToken: String get() = preferences.getString("ACCESS_TOKEN", "")
    val tvingToken: String get() = preferences.getString("TVING_TOKEN", "")
    val masterToken: String get() = preferences.getString("TVING_MASTER_TOKEN", "")
    val refreshToken: String get() = preferences.getString("REFRESH_TOKEN", "")
    val authToken: String get() = preferences.getString("AUTH_TOKEN", "")
    /** The signed-in profile's token, as the profile log-in stored it (ProfileStore.updateProfileToken). */
    val profileToken: String get() = preferences.getString("PROFILE_TOKEN", "")
}

/** The signed-in account: its user (customer) number and when it signed in ("" before any sign-in). */
data class Account(val userNo: Long, val loginAt: String)

/**
 * The signed-in account (CoreComponent.accountRepository()): its local source over the preferences
 * and data store, its remote source over the user API, the network service and the login state.
 * The current account is what the sign-in stored in the preferences (CUST_NO, LOGIN_TIME).
 */
class AccountRepository private constructor(
    @JvmField val localDataSource: DiTypes.DataSource?,
    @JvmField val remoteDataSource: DiTypes.DataSource?,
    @JvmField val networkService: StoreHolder?,
    @JvmField val loginStateProvider: LoginStateProvider?,
    @JvmField val apiCallRunner: ApiCallRunner?,
    @JvmField internal val myService: com.ralromex.core.account.data.remote.service.MyV3ApiService?,
) {
    constructor(
        localDataSource: DiTypes.DataSource,
        remoteDataSource: DiTypes.DataSource,
        networkService: StoreHolder,
        loginStateProvider: LoginStateProvider,
    ) : this(localDataSource, remoteDataSource, networkService, loginStateProvider, null, null)

    /** The my-page form (SwitchingProvider cases 31/33): the account is read from the app's preferences. */
    internal constructor(apiCallRunner: ApiCallRunner, myService: com.ralromex.core.account.data.remote.service.MyV3ApiService) :
        this(null, null, null, null, apiCallRunner, myService)

    /** The download side (DownloadServiceDeps, DownloadSystemDeps): the account is read from the app's preferences. */
    constructor() : this(null, null, null, null, null, null)

    private val preferences: PreferenceStore
        get() = localDataSource?.preferences ?: loginStateProvider?.preferences
            ?: PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext())

    fun currentAccount(): Account = Account(
        preferences.getString("CUST_NO", "").toLongOrNull() ?: 0L,
        preferences.getString("LOGIN_TIME", ""),
    )
}

/** The chat web socket's callbacks: content (an error), event (a payload), playback (closed with a code), error (opened). */
interface AnalyticsCallbacks {
    fun trackContent(webSocketId: String?, shouldNotify: Boolean, dnsStatus: DnsStatus?, sessionError: SessionError?)
    fun trackEvent(webSocketId: String?, payload: String)
    fun trackPlayback(webSocketId: String?, shouldNotify: Boolean, sessionError: SessionError?, code: Int)
    fun trackError(webSocketId: String?, dnsStatus: DnsStatus?)
}

/** Submits [task] to this executor; nothing when it is no executor or it has been shut down. */
fun Any?.submitSafely(task: Runnable): java.util.concurrent.Future<*>? {
    val executor = this as? java.util.concurrent.ExecutorService ?: return null
    return try {
        executor.submit(task)
    } catch (e: java.util.concurrent.RejectedExecutionException) {
        null
    }
}

/** A chat service a session key was issued for, by its name in the session's "services" list. */
enum class SessionFeature(val value: String) {
    Chat("chat"),
    Feed("feed");

    companion object {
        @JvmStatic
        fun find(value: String?): SessionFeature? = entries.firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) }
    }
}

/** A web page's address: its service domain's base address joined with the page's path. */
class WebUrlProvider @javax.inject.Inject constructor() {
    fun getUrl(type: com.ralromex.core.domain.config.type.WebViewUrlType): Result<String> = runCatching {
        serviceUrl(type.service.baseUrl, type.path)
    }

    fun getPlanSubscriptionUrl(type: com.ralromex.core.domain.config.type.WebViewUrlType): Result<String> = getUrl(type)

    fun getWebViewUrl(type: com.ralromex.core.domain.config.type.WebViewUrlType): Result<String> = getUrl(type)
}

/** A busy answer's first retry-after, in seconds, kept while the remaining wait counts down. */
data class RetryDuration(@JvmField val seconds: Long)

/** The compiled coroutines' other name for Kotlin's suspend lambda base. */
typealias SuspendTask = SuspendLambda

/** kotlin-reflect's type-checker types under the names the type operations use. */
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
typealias NotNullType = kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker
typealias TypeCheckPolicy = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy
typealias TypeArgument = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
typealias TypeArgumentListMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker

/** kotlin-reflect's binary-class annotation reading under the metadata readers' names. */
typealias ClassLiteral = kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
typealias AnnotationArgumentVisitor = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor

/** The player's debug log lines (report: also kept for crash reports; the player screens pass false). */
object DebugLogger {
    @JvmStatic
    fun debug(tag: String, message: String?, report: Boolean) = com.ralromex.logger.TvingLog.d(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String?, report: Boolean) = com.ralromex.logger.TvingLog.w(tag, message)
}
