/*
 * Keeps collaborators for several unrelated jobs in four untyped slots, whose meaning is fixed by
 * the integer kind that each constructor sets. Each method casts the slots to the types its own
 * kind stores, so calling it on a holder of another kind fails with a cast exception. Kind 25 is a
 * small observable state store: a fair read-write lock guards the current StoreState, and a
 * monitor-guarded set holds listeners. Kind 10 clears the signed-in user's data on log-out, kind
 * 12 fetches an account token through the billing service, and kind 6 reads device and account
 * values from preferences. Companion functions are stateless helpers for the device model,
 * crash-report keys and string decoding.
 */
package unnamed


import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.SurfaceView
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.ImageView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.ralromex.core.bill.data.remote.service.BillV1ApiService
import com.ralromex.core.bill.data.remote.service.BillV2ApiService
import com.ralromex.core.bill.data.remote.service.BillV3ApiService
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace

import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.Key
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holder whose four slots mean different things depending on [kind].
 */
class StoreHolder {
    /**
     * Set once by every constructor; no method here branches on it, so callers must pick methods
     * that match the kind they built.
     */
    @JvmField
    var kind: Int

    /**
     * The first slot: a PreferenceStore for kind 10, a Context for kind 6, the lock for kind 25
     * and the API runner for kind 12.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /** The session service's auth token encoder (AuthRepository): the token policy over the preferences it holds first. */
    val tokenEncoder: com.ralromex.core.data.remote.source.security.AuthTokenPolicy
        get() = PreferenceAuthTokenPolicy(primary as PreferenceStore)

    /**
     * Only code 25 fills slots here; any other code leaves all four null until they are assigned
     * directly.
     */
    constructor(outerForm: Int) : super() {
        this.kind = outerForm

        when (outerForm) {
            25 -> {
                // The true argument makes the lock fair, so waiting writers and readers get it
                // roughly in arrival order.
                primary = ReentrantReadWriteLock(true)
                tertiary = StoreState(null, null, 7)
                // A plain object whose monitor guards the listener set in secondary; setState
                // synchronizes on it before copying the set.
                quaternary = Any()
                secondary = LinkedHashSet<Any?>()
            }

            // The other codes built the Kakao SDK's (not served) cipher: moved to StoreHolderLibraryCopy.
            else -> {}
        }
    }

    /**
     * The flag is ignored; the holder gets only its kind, with every slot null.
     */
    constructor(outerForm: Int, outerForm2: Boolean) : super() {
        this.kind = outerForm
    }

    /**
     * The arguments do not map in order: the fourth value goes to tertiary, the fifth to
     * quaternary and the last to secondary.
     */
    constructor(outerForm: Int, outerForm1: Any?, outerForm2: Any?, outerForm3: Any?, outerForm4: Any?) : super() {
        kind = outerForm
        this.primary = outerForm1
        this.tertiary = outerForm2
        this.quaternary = outerForm3
        this.secondary = outerForm4
    }

    /**
     * accountToken uses only primary and secondary (the V3 service); the V1 and V2 services sit in
     * tertiary and quaternary.
     */
    constructor(
        apiRunner: ApiCallRunner?,
        billV1ApiService: BillV1ApiService,
        billV2ApiService: BillV2ApiService,
        billV3ApiService: BillV3ApiService,
    ) : super() {
        kind = 12
        primary = apiRunner
        tertiary = billV1ApiService
        quaternary = billV2ApiService
        secondary = billV3ApiService
    }

    /**
     * Kind 6 serves the device, account and locale getters below, which read the context in
     * primary and DeviceInfo in secondary.
     */
    constructor(context: Context?, activityTracker: ActivityTracker, settings: SettingsHolder?, deviceInfo: DeviceInfo) : super() {
        kind = 6
        primary = context
        tertiary = activityTracker
        quaternary = settings
        secondary = deviceInfo
    }

    /**
     * The projection, though passed first, lands in secondary, and the query spec takes primary.
     */
    constructor(projection: ArrayList<Any?>, querySpec: QuerySpec, cursorMapper: CursorMapper, contentResolver: ContentResolver) : super() {
        kind = 2
        primary = querySpec
        tertiary = cursorMapper
        quaternary = contentResolver
        secondary = projection
    }

    constructor(
        layout: ConstraintLayout,
        imageView: ImageView,
        aspectRatioFrameLayout: AspectRatioFrameLayout,
        composeView: ComposeView,
        surfaceView: SurfaceView,
    ) : super() {
        kind = 22
        primary = imageView
        tertiary = aspectRatioFrameLayout
        quaternary = composeView
        secondary = surfaceView
    }

    /** Kind 10's preferences. */
    val preferences: Any? get() = primary

    /**
     * Kind 10 backs tokenEncoder and clearUserData, which need the preferences in primary and the
     * event bus in quaternary.
     */
    constructor(preferences: PreferenceStore, visitorState: AnnotationCollectorState?, eventChannel: AppEventBus, sessionStore: SessionStore) : super() {
        kind = 10
        primary = preferences
        tertiary = visitorState
        quaternary = eventChannel
        secondary = sessionStore
    }

    /**
     * Suspends until CookieManager reports that removal is done, so the caller resumes only after
     * the cookies are gone.
     */
    suspend fun removeAllCookies() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies {
                // Flushing before resuming writes the emptied cookie store to disk, so a process
                // kill right after log-out cannot bring old cookies back.
                cookieManager.flush()
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Needs a Cipher already initialized for decryption in quaternary and a Charset in primary,
     * for example through the five-argument constructor.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(encrypted: String): String {
        // Flag 2 is Base64.NO_WRAP; bad padding or a wrong block size is thrown to the caller, not
        // caught.
        val bytes = (quaternary as Cipher).doFinal(Base64.decode(encrypted, 2))
        val charset = primary as Charset
        return String(bytes, charset)
    }

    /**
     * Runs the V3 token call through the API runner, then unwraps the response's result as an
     * AccountTokenResponse.
     */
    suspend fun accountToken(): String {
        val account = (primary as ApiCallRunner).execute<Any?>(suspend {
            (secondary as BillV3ApiService).fetchAccountToken()
        })
        var token = ((account as TvingResponse<*>).result as AccountTokenResponse?)?.accessToken
        if (token != null) {
            // A blank token counts as missing: "   " becomes null and falls through to the error
            // below, as does a null result or access token.
            if (token.isBlank()) {
                token = null
            }
            if (token != null) {
                return token
            }
        }
        // Throws IllegalStateException, so callers must be ready for it when no usable token comes
        // back.
        error("Account token is missing")
    }

    /** The push token that push registration stored ("GCM_REGISTERED"), read with kind 6's context. */
    fun getDeviceToken(): String = devicePreferences().getString("GCM_REGISTERED", "")

    /** The account's region code that the log-in stored ("REGION_CODE"). */
    fun getRegion(): String = devicePreferences().getString("REGION_CODE", "")

    /**
     * Builds a fresh PreferenceStore on each call, so it always needs kind 6's Context in primary.
     */
    private fun devicePreferences() = PreferenceStore(primary as Context)

    /** The signed-in user's id ("CUST_ID"), which the user-event and subscription calls send. */
    val normalizedValue: String get() = devicePreferences().getString("CUST_ID", "")

    fun getUserId(): String = normalizedValue

    fun rebootModeValue(): String {
        // The developer flag is an app preference: the DI gives this holder no settings, so it is read from the held context's store.
        if (PreferenceStore(primary as Context).getBoolean("PREF_DEVELOPER_REBOOT_MODE", false)) {
            return ""
        }
        return ""
    }

    fun deviceModel(): String = android.os.Build.MODEL

    fun getOsVersion(): String = android.os.Build.VERSION.RELEASE

    fun getAppVersion(): String = (secondary as DeviceInfo).getVersionName()

    fun networkType(): String = (secondary as DeviceInfo).getNetworkType(false)

    /**
     * Appends the version name to a fixed prefix: version 5.1.0 gives APP_M_EXAMPLE_5.1.0.
     */
    fun appId(): String = "APP_M_EXAMPLE_" + (secondary as DeviceInfo).getVersionName()

    /** The locale-dependent screen code the API calls take; [languageCode] computes it. */
    fun getLocaleTag(): String = languageCode()

    /** The app's POC code, which the other calls also send as pocType / pocCode. */
    fun pocType(): String = "POCD0100"

    /** The device id the API calls send as deviceId, from the app info source held in [secondary]. */
    fun getAccessKey(): String = (secondary as AppInfoSource).getDeviceId()

    /**
     * Uses the configuration of the most recently resumed activity, then the application's, then
     * the system's.
     */
    fun languageCode(): String {
        val context: Context? =
            synchronized(ActivityTracker.lock) {
                // Reads the last resumed activity under ActivityTracker's lock, because other
                // threads change that list as activities resume and pause.
                ActivityTracker.resumedActivities.peekLast() as Activity?
            }
        if (context != null) {
            // runCatching keeps a failing resources lookup on a dying activity from throwing; a
            // null result falls through to the application fallback.
            val configuration = runCatching { context.resources?.configuration }.getOrNull()
            if (configuration != null) {
                return if (CommonUtils.primaryLocale(configuration) == SupportedLocales.DEFAULT) "" else ""
            }
        }
        val configuration: Configuration =
            runCatching { ActivityTracker.application?.resources?.configuration }.getOrNull()
                ?: Resources.getSystem().configuration
        return if (CommonUtils.primaryLocale(configuration) == SupportedLocales.DEFAULT) "" else ""
    }

    fun networkCode(): String {
        val deviceInfo = secondary as DeviceInfo
        val type =
            if (deviceInfo.getNetworkType(false).length == 0) {
                ""
            } else {
                deviceInfo.getNetworkType(false)
            }
        if (type == "") {
            return ""
        }
        if (type == "") {
            return ""
        }
        return ""
    }

    fun carrierCode(): String {
        // The "phone" service name is the value of Context.TELEPHONY_SERVICE, so primary must be a
        // Context.
        val telephonyManager = (primary as Context).getSystemService("phone") as TelephonyManager
        val networkOperatorName = telephonyManager.networkOperatorName
        if (Regex("").containsMatchIn(networkOperatorName)) {
            return ""
        }
        if (!Regex("").containsMatchIn(networkOperatorName) && !Regex("olleh").containsMatchIn(networkOperatorName)) {
            if (Regex("").containsMatchIn(networkOperatorName)) {
                return ""
            }
            return ""
        }
        return ""
    }

    /**
     * The order matters: the log-out event goes out and crash-report identity is blanked before
     * the stored account keys are removed.
     */
    suspend fun clearUserData() {
        val preferences = primary as PreferenceStore
        // The first-download flag is set to true rather than removed, so the next session sees it
        // set.
        preferences.put("PREF_FIRST_DOWNLOAD_START", true)
        (quaternary as AppEventBus).send(LogoutEvent)
        setErrorTrackingUserInfo("", "", "")
        preferences.remove("PREF_LAST_PASSWORD_UPDATE_DATE")
        preferences.remove("CUST_NM")
        preferences.remove("CUST_NO")
        preferences.remove("REALNAME_CONFIRM")
        preferences.remove("")
        preferences.remove("LEGL_BIRTH_DY")
        preferences.remove("TVING_TOKEN")
        preferences.remove("TVING_TOKEN_SNS")
        preferences.remove("TVING_MASTER_TOKEN")
        preferences.remove("REGIST_DATE")
        preferences.remove("CUST_ID")
        preferences.remove("CUST_CJ_ON_NO")
        preferences.remove("TYPE_FOR_AUOT_LOGIN")
        preferences.remove("ADULT_YN")
        preferences.remove("ADULT_CONFIRM")
        preferences.remove("AUTH_TOKEN")
        preferences.remove("ACCESS_TOKEN")
        preferences.remove("REFRESH_TOKEN")
        preferences.remove("REGION_CODE")
        preferences.remove("PAY_YN")
        preferences.remove("KEY_ACCOUNT_SHARING_STATUS")
        preferences.remove("KEY_ACCOUNT_SHARING_URL")
        preferences.remove("KEY_LOGIN_TYPE")
        preferences.remove("FAN_TALK_CLICKED")
        preferences.remove("")
        // Suspends until the cookie store is cleared and flushed; only then is web storage wiped.
        removeAllCookies()
        WebStorage.getInstance().deleteAllData()
    }

    /**
     * Replaces the stored state and tells every listener, but only when the new state differs from
     * the old one.
     */
    fun setState(state: StoreState) {
        val lock = primary as ReentrantReadWriteLock
        // The read and the write take the lock separately, so the previous value is the one seen
        // just before the write.
        val previous = lock.read { tertiary as StoreState }
        (primary as ReentrantReadWriteLock).write {
            tertiary = state
        }
        // Uses equals, so setting a state equal to the current one, such as a second
        // StoreState(null, null, 7) on a new holder, notifies no one.
        if (state != previous) {
            val listeners =
                synchronized(quaternary!!) {
                    (secondary as LinkedHashSet<Function1<StoreState, Unit>>).toSet()
                }
            for (listener in listeners) {
                listener.invoke(state)
            }
        }
    }

    companion object {
        @JvmStatic
        fun encodedDeviceModel(): String {
            checkDeviceModel()
            val model = Build.MODEL
            if (model.length > 0) {
                val result =
                    runCatching {
                        checkDeviceModel()
                        // URL-encodes with UTF-8, so a model "Pixel 7" becomes "Pixel+7"; an
                        // encoding failure is logged and getOrEmpty supplies the result.
                        URLEncoder.encode(model, "UTF-8")
                    }
                val error = result.exceptionOrNull()
                if (error != null) {
                    TvingLog.e(error)
                }
                return result.getOrEmpty()
            }
            return ""
        }

        @JvmStatic
        fun checkDeviceModel() {
            Objects.requireNonNull(Build.MODEL)
        }

        /**
         * The signed-in user's properties for the crash reports (AuthRepository's log-in): the
         * customer id, the user type and the region, as custom keys beside setErrorTrackingUserInfo's.
         */
        @JvmStatic
        fun setUserProperties(custId: String, userType: String, region: String) {
            // Each pair becomes a Crashlytics custom key; any failure, including getting the
            // Crashlytics instance, is logged as a stack-trace string, not thrown.
            val customKeys = mapOf("cust_id" to custId, "user_type" to userType, "region" to region)
            val error =
                runCatching {
                    val crashlytics = Firebase.crashlytics
                    for ((key, value) in customKeys) {
                        crashlytics.setCustomKey(key, value)
                    }
                }.exceptionOrNull()
            if (error != null) {
                TvingLog.e(error.stringPrintStackTrace)
            }
        }

        @JvmStatic
        fun setErrorTrackingUserInfo(userId: String, userNo: String, profileNo: String) {
            // The Crashlytics instance is fetched before the try block, while setting the user id
            // and keys is wrapped so their failures are only logged.
            val crashlytics = Firebase.crashlytics
            val message = "setErrorTrackingUserInfo() called with: userId = $userId, userNo = $userNo, profileNo = $profileNo"
            // The debug line is written only when a logger is configured.
            if (LogConfig.logger != null) {
                TvingLog.d("ErrorTrackingUtil", message, 3)
            }
            val customKeys = mapOf("user_id" to userId, "user_no" to userNo, "user_profile_no" to profileNo)
            val error =
                runCatching {
                    crashlytics.setUserId(userId)
                    for ((key, value) in customKeys) {
                        crashlytics.setCustomKey(key, value)
                    }
                }.exceptionOrNull()
            if (error != null) {
                TvingLog.e(error.stringPrintStackTrace)
            }
        }

        // Base64-decodes the input and XORs it with a fixed key.
        @JvmStatic
        fun decodeString(encoded: String): String? {
            // Decodes with default Base64 flags, reads the bytes as UTF-8, then XORs each
            // character with a key character.
            var i = 0
            val bytes = Base64.decode(encoded, 0)
            val decoded = String(bytes, Charsets.UTF_8)
            return try {
                val key = charArrayOf()
                val chars = decoded.toCharArray()
                val length = chars.size
                val result = CharArray(length)
                while (i < length) {
                    // The key index wraps every 13 characters: character 14 (i = 13) uses key[0]
                    // again.
                    result[i] = (chars[i].code xor key[i % 13].code).toChar()
                    i++
                }
                String(result)
            } catch (e: Exception) {
                null
            }
        }
    }
}
