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
) : ResponseCallback, PreparationCallback, IndexedLookup, NidOAuthInitializingCallback,
    ClassLookup, ScrollFlingTarget, LoadListener {

    constructor(screenDensity: ScreenDensity) : this(FlingPhysics().apply {
        // Deceleration equals density × 386.0878 × 160 × 0.84. At density 2.0 that is about
        // 103,776.
        friction = ScrollFlingDefaults.SCROLL_FRICTION
        // earth gravity in inches per second squared
        deceleration = screenDensity.density() * 386.0878f * 160.0f * 0.84f
    })

    constructor(converter: Converter) : this(converter as Any?)

    constructor(handle: ServiceHandle) : this(handle as Any?)

    constructor(value: HostComponent) : this(value as Any?)

    constructor() : this(null as Any?)

    /**
     * The code picks the held value: 13 gives header storage, 16 a Region, 19 a resource holder
     * pointing back at this, 24 a SparseArray, and anything else an AppLogger.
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
                else -> AppLogger(25)
            }
    }

    constructor(
        userAgent: String,
        session: String?,
        cSeq: Int,
    ) : this(13) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        session?.let { s ->
            addHeader("Session", s)
        }
    }

    constructor(value: ClassLoader) : this(value as Any?)

    fun setRegionBounds(bounds: IntBounds) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun savePushInfo(vo: PushInfoVo) {
        ((value as ParallelTask).preferences as PreferenceStore).run {
            // All four service flags take the same isGranted value, and the night value is stored
            // under the mobile network notice key.
            put("GCM_REGISTERED", vo.pushToken)
            put("PREF_FAN_VOD", vo.isGranted)
            put("PREF_FAN_LIVE", vo.isGranted)
            put("PREF_PROGRAM", vo.isGranted)
            put("PREF_TVING_LIVE", vo.isGranted)
            put("PREF_EVENT", vo.isReceiveEvent)
            put("PREF_MOBILE_NETWORK_NOTICE", vo.isReceiveNight)
        }
    }

    override fun onLoadError(
        call: HttpCall,
        e: IOException,
    ) {
        (value as ResponseFuture).fail(e)
    }

    override fun onLoadComplete(
        call: HttpCall,
        response: HttpResponse,
    ) {
        (value as ResponseFuture).complete(response)
    }

    fun addHeader(
        key: String,
        value: String,
    ) {
        (this.value as DelegatingWrapper).add(HeaderNames.normalize(key.trim()), value.trim())
    }

    fun addHeaders(headers: List<String>) {
        headers.forEach { header ->
            header.split(Regex(":\\s?"), 2).run {
                if (size == 2) {
                    addHeader(this[0], this[1])
                }
            }
        }
    }

    suspend fun fetchPreferences(): NotificationsStatus {
        val prefs = (value as ParallelTask).preferences as PreferenceStore
        val fanVod = prefs.getBoolean("PREF_FAN_VOD", false)
        val fanLive = prefs.getBoolean("PREF_FAN_LIVE", false)
        val program = prefs.getBoolean("PREF_PROGRAM", false)
        val tvingLive = prefs.getBoolean("PREF_TVING_LIVE", false)
        // Service notifications count as on if any one of the four flags is set, which is unlike
        // loadPushInfo, where all four must be set.
        val serviceNotification = fanVod || fanLive || program || tvingLive
        val eventNotification = prefs.getBoolean("PREF_EVENT", false)
        val nightNotification = prefs.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)

        return NotificationsStatus(serviceNotification, eventNotification, nightNotification)
    }

    override fun onScroll(velocity: Float): Boolean {
        val recyclerView = value as RecyclerView
        var i2 = 0
        val i: Int
        // Only one axis flings. If the first orientation check passes, velocity goes to the second
        // coordinate; otherwise, if the second check passes, it goes to the first. Zero velocity
        // returns false without stopping the current scroll.
        if (recyclerView.layoutManager!!.canScrollVertically()) {
            i2 = velocity.toInt()
            i = 0
        } else if (recyclerView.layoutManager!!.canScrollHorizontally()) {
            i = velocity.toInt()
        } else {
            i = 0
        }
        return if (i != 0 || i2 != 0) {
            // The current scroll is stopped before the new fling starts.
            recyclerView.r0()
            recyclerView.K(i, i2, 0, Int.MAX_VALUE)
        } else {
            false
        }
    }

    override fun dispatch(pe: TrackingTimerTask) {
        val timerTask = value as Handler2
        timerTask.prepared = true
        timerTask.callback.dispatch(timerTask)
    }

    override fun get(index: Int): TextInterpolator {
        return value as TextInterpolator
    }

    override fun onStarted() {}

    fun loadPushInfo(): PushInfoVo {
        val holder = value as ParallelTask
        val prefs = holder.preferences as PreferenceStore
        val pushToken = prefs.getString("GCM_REGISTERED", "")
        val fanVod = prefs.getBoolean("PREF_FAN_VOD", false)
        val fanLive = prefs.getBoolean("PREF_FAN_LIVE", false)
        val program = prefs.getBoolean("PREF_PROGRAM", false)
        val tvingLive = prefs.getBoolean("PREF_TVING_LIVE", false)
        val event = prefs.getBoolean("PREF_EVENT", false)
        val night = prefs.getBoolean("PREF_MOBILE_NETWORK_NOTICE", false)
        // z is true only when all four service flags are set. If the system setting differs, all
        // four are overwritten with it, so one disabled flag plus notifications on rewrites all
        // four to true.
        val z = fanVod && fanLive && program && tvingLive
        val areNotificationsEnabled = NotificationManagerCompat.from(holder.context as Context).areNotificationsEnabled()
        // Keep the stored flags in line with the system notification setting.
        if (areNotificationsEnabled != z) {
            prefs.put("PREF_FAN_VOD", areNotificationsEnabled)
            prefs.put("PREF_FAN_LIVE", areNotificationsEnabled)
            prefs.put("PREF_PROGRAM", areNotificationsEnabled)
            prefs.put("PREF_TVING_LIVE", areNotificationsEnabled)
        }
        // The returned granted flag is the system notification setting, not the stored flags.
        return PushInfoVo(pushToken, areNotificationsEnabled, event, night)
    }

    fun saveOtp(otp: String): Result<Unit> {
        return runCatching { ((value as AuthRepository).storage.preferences as PreferenceStore).put("otp", otp) }
    }

    suspend fun requestOtp(phoneNumber: String): Result<Any?> {
        return try {
            Result.success((value as Converter).request(phoneNumber))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun getScrollOffset(): Float {
        val recyclerView = value as RecyclerView
        // The returned offset is the negated stored value for whichever axis is active; with
        // neither axis active it is 0.
        return -(
            if (recyclerView.layoutManager!!.canScrollVertically()) {
                recyclerView.w0
            } else if (recyclerView.layoutManager!!.canScrollHorizontally()) {
                recyclerView.v0
            } else {
                return 0.0f
            }
        )
    }

    override fun onFailure(e: Exception) {
        val tracker = (value as AppAuthHolder).tracker
        val provider = NaverProvider.NAVER
        tracker.fail(provider, e)
    }

    override fun onSuccess() {
        val tracker = (value as AppAuthHolder).tracker
        val provider = NaverProvider.NAVER
        tracker.pending.remove(provider)
    }

    override fun dismiss(source: LoadableSource) {
        val pe = source as TrackingTimerTask
        val timerTask = value as Handler2
        timerTask.callback.dismiss(timerTask)
    }

    override fun scrollToTop() {
        (value as RecyclerView).r0()
    }

    suspend fun runWithRetry(source: RemoteCallContinuation) {
        // Only an AbortException whose owner is this exact holder is swallowed; one raised for any
        // other owner is rethrown. Other exceptions, including cancellation, always propagate.
        try {
            Coroutines.runScoped(Fetch(this, source, null, 3))
        } catch (e: AbortException) {
            // Only aborts raised on behalf of this holder end quietly.
            if (e.owner !== this) {
                throw e
            }
        }
    }

}
