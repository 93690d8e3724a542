/*
 * Holds one untyped value that each method casts to the type it needs: a Region, push preferences,
 * an OTP requester, an auth holder or a repository. The constructor used decides what is held, so
 * callers must pair it with matching methods, or the cast throws ClassCastException at call time.
 * The push methods share the same seven preference keys, and loadPushInfo brings the four service
 * flags in line with the system notification switch. The sign-in callbacks report success or
 * failure for one fixed social provider to the held tracker.
 */
package unnamed

import android.content.Context
import android.graphics.Region
import android.util.SparseArray
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.core.data.datastore.NidOAuthInitializingCallback
import com.ralromex.core.domain.push.model.PushInfoVo
import java.io.IOException
import java.util.concurrent.CancellationException

class ComponentHolder(
    var value: Any?,
) : NidOAuthInitializingCallback {

    constructor(converter: OtpRequester) : this(converter as Any?)

    constructor(handle: ServiceHandle) : this(handle as Any?)

    constructor(value: HostComponent) : this(value as Any?)

    constructor() : this(null as Any?)

    /** The held value, read as the factory it is. */
    val factory: InstanceFactory get() = value as InstanceFactory

    /** The held value, read as the holder's state. */
    val state: Any? get() = value

    /**
     * Maps a code to a fresh instance: 13, 16, 19 and 24 each pick a type, and any other code
     * gives AppLogSink(25); for 19 the new ResourceHolder's primary points back to this holder.
     */
    constructor(value: Int) : this(null as Any?) {
        this.value =
            when (value) {
                13 -> DelegatingWrapper(18)
                16 -> Region()
                19 -> ResourceHolder().apply {
                    primary = this@ComponentHolder
                    secondary = PurchaseHistoryScreens.createDefaultConfig()
                }
                24 -> SparseArray<Any>()
                else -> AppLogSink(25)
            }
    }

    constructor(value: ClassLoader) : this(value as Any?)

    /**
     * Copies the four IntRect edges into the held Region, replacing its previous shape.
     */
    fun setRegionBounds(bounds: androidx.compose.ui.unit.IntRect) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * All four service keys take isGranted, so after a save they always agree; isReceiveNight is
     * stored under the mobile network notice key.
     */
    fun savePushInfo(vo: PushInfoVo) {
        ((value as PushPreferences).preferences).run {
            put("GCM_REGISTERED", vo.pushToken)
            put("PREF_FAN_VOD", vo.isGranted)
            put("PREF_FAN_LIVE", vo.isGranted)
            put("PREF_PROGRAM", vo.isGranted)
            put("PREF_TVING_LIVE", vo.isGranted)
            put("PREF_EVENT", vo.isReceiveEvent)
            put("PREF_MOBILE_NETWORK_NOTICE", vo.isReceiveNight)
        }
    }

    suspend fun fetchPreferences(): NotificationsStatus {
        val prefs = (value as PushPreferences).preferences as PreferenceStore
        val fanVod = prefs.getBoolean("PREF_FAN_VOD", false)
        val fanLive = prefs.getBoolean("PREF_FAN_LIVE", false)
        val program = prefs.getBoolean("PREF_PROGRAM", false)
        val tvingLive = prefs.getBoolean("PREF_TVING_LIVE", false)
        // Service notifications count as on when any one flag is set, unlike loadPushInfo, which
        // needs all four.
        val serviceNotification = fanVod || fanLive || program || tvingLive
        val eventNotification = prefs.getBoolean("PREF_EVENT", false)
        val nightNotification = prefs.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)

        return NotificationsStatus(serviceNotification, eventNotification, nightNotification)
    }

    fun loadPushInfo(): PushInfoVo {
        val holder = value as PushPreferences
        val prefs = holder.preferences
        val pushToken = prefs.getString("GCM_REGISTERED", "")
        val fanVod = prefs.getBoolean("PREF_FAN_VOD", false)
        val fanLive = prefs.getBoolean("PREF_FAN_LIVE", false)
        val program = prefs.getBoolean("PREF_PROGRAM", false)
        val tvingLive = prefs.getBoolean("PREF_TVING_LIVE", false)
        val event = prefs.getBoolean("PREF_EVENT", false)
        val night = prefs.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)
        // All four must be true; with flags true, true, false, true this is false, so if the
        // system allows notifications all four are rewritten as true.
        val z = fanVod && fanLive && program && tvingLive
        val areNotificationsEnabled = NotificationManagerCompat.from(holder.context).areNotificationsEnabled()
        // Keep the stored flags in line with the system notification setting.
        if (areNotificationsEnabled != z) {
            prefs.put("PREF_FAN_VOD", areNotificationsEnabled)
            prefs.put("PREF_FAN_LIVE", areNotificationsEnabled)
            prefs.put("PREF_PROGRAM", areNotificationsEnabled)
            prefs.put("PREF_TVING_LIVE", areNotificationsEnabled)
        }
        // The grant returned is the system setting, not the flags read above.
        return PushInfoVo(pushToken, areNotificationsEnabled, event, night)
    }

    fun saveOtp(otp: String): Result<Unit> {
        // runCatching turns any throw, including a failed cast, into a failed Result.
        return runCatching { ((value as AuthRepository).storage.preferences as PreferenceStore).put("otp", otp) }
    }

    suspend fun requestOtp(phoneNumber: String): Result<Any?> {
        return try {
            Result.success((value as OtpRequester).request(phoneNumber))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun onFailure(e: Exception) {
        val tracker = (value as AppAuthHolder).tracker
        val provider = SocialProvider.NAVER
        tracker.fail(provider, e)
    }

    /**
     * Success only clears the provider from the pending set, reporting nothing to the tracker.
     */
    override fun onSuccess() {
        val tracker = (value as AppAuthHolder).tracker
        val provider = SocialProvider.NAVER
        tracker.pending.remove(provider)
    }

    suspend fun runWithRetry(source: RemoteCallContinuation) {
        try {
            CoroutineLauncher.runScoped(Fetch(this, source, null, 3))
        } catch (e: FlowAbortException) {
            // Only aborts raised on behalf of this holder end quietly.
            if (e.owner !== this) {
                throw e
            }
        }
    }

}
