package unnamed

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController

import androidx.appcompat.widget.Toolbar

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Optional
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

@Suppress("UNCHECKED_CAST")
open class MultiTypeHolder : Converter, SyncEventListener, LoaderFactory, UriFetcherFactory, MenuCallback, PassThroughFactory {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(capacity: Int) {
        kind = capacity
        // Kinds not listed here start with a null delegate, so a secondary constructor must set
        // it.
        when (capacity) {
            3 -> delegate = IntAccumulator(3)
            4 -> delegate = LongKeyedMap()
            7 -> delegate = ConcurrentHashMap.newKeySet<Any>()
            11 -> delegate = Stack<Any?>()
            14 -> delegate = LinkedHashMap<Any?, Any?>()
            17 -> delegate = PendingQueue()
            19 -> delegate = ArrayList<Any?>()
        }
    }

    constructor(source: WrappedSource) {
        kind = 13
        delegate = source
    }

    constructor(view: View) {
        kind = 16
        // ModernInsetsController needs the Android R (API 30) insets API; older devices fall back
        // to LegacyInsetsController.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ModernInsetsController(view)
            controller.view = view
            delegate = controller
        } else {
            delegate = LegacyInsetsController(view)
        }
    }

    constructor(target: Any?, size: Int) {
        kind = size
        delegate = target
    }

    constructor(c: WindowInsetsController) {
        kind = 16
        val controller = ModernInsetsController(null)
        controller.controller = c
        delegate = controller
    }

    suspend operator fun invoke(id: String, data: String): Result<Unit> {
        return try {
            (delegate as ShortDramaStateField).callSuspend(id, data)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun onEvent(value: SyncEvent) {
        val r = delegate as SyncController
        val localClassType = r.primaryState
        val d = r.syncState
        r.eventLog.record(value)

        // isConnected is handled in the first branch, so the later isConnected branch can never be
        // reached.
        val isConnected = value is ConnectedEvent
        if (isConnected) {
            DebugLog.log("sendDummyRequest() useLocalCache: true")
            r.sendRequest(SyncRequest(SyncMode.DEFAULT), null)
            r.sendRequest(SyncRequest(SyncMode.BACK_SYNC), null)
        } else if (value is FailureEvent) {
            // Only timeout and server failures activate the primary state; every failure activates
            // the sync state and sets ready.
            if (value is TimeoutFailure || value is ServerFailure) {
                localClassType.setActive(true)
            }
            d.setActive(true)
            r.ready = true
        } else if (value is ClosedEvent || value == DisconnectedEvent || value is SessionClearedEvent) {
            localClassType.setActive(true)
            d.setActive(true)
            r.ready = true
            // Clearing the session also empties pending items, resets the session and reconnects,
            // beyond what close or disconnect do.
            if (value is SessionClearedEvent) {
                r.pendingItems.clear()
                localClassType.clear()
                r.session().reset()
                r.reconnect()
            }
        } else if (isConnected) {
            d.setActive(false)
        } else if (value is ReadyEvent) {
            d.setActive(true)
            r.ready = value.ready
            r.session().timer.cancel()
        }
        // The listener always receives the event, after the internal state has been updated.
        r.listener.onEvent(value)
    }

    fun snapshot(): IntResult {
        return IntResult((delegate as IntAccumulator).build())
    }

    fun record(data: Int, view: Boolean) {
        val r = delegate as IntAccumulator
        if (view) r.add(data)
    }

    override fun onMenuModeChange(view: ActionMenu?) {
        val r = delegate as Toolbar
        val t = r.a.t
        // Fragment menu providers prepare the menu only when t is absent or t.k() is false; l0 is
        // told about the mode change either way.
        if (t == null || !t.k()) {
            for (provider in r.G.b as CopyOnWriteArrayList<*>) {
                (provider as FragmentMenuProvider).fragmentManager.prepareMenu(view)
            }
        }
        val ts = r.l0
        ts?.onMenuModeChange(view)
    }

    override fun createFetcher(uri: Uri): ResourceFetcher = ContentFetcher(delegate as ContentResolver, uri, 1)

    /**
     * Kind 10 loads through Resources and an AssetFileDescriptor loader; every other kind passes
     * through.
     */
    override fun build(registry: LoaderRegistry): ResourceLoader = when (kind) {
        10 -> AssetLoader(delegate as Resources, registry.build(Uri::class.java, AssetFileDescriptor::class.java))
        else -> DirectLoader(this)
    }

    override fun convert(input: Any?): Any? {
        val value = input as ConversionInput?
        return Optional.ofNullable((delegate as Converter).convert(value))
    }

    override fun onMenuItemSelected(ck: ActionMenu, item: MenuItem): Boolean {
        return false
    }

    fun setForceDarkOn() {
        (delegate as WebSettingsBoundaryInterface).forceDark = 2
    }

    fun setForceDarkMediaQueryOnly() {
        (delegate as WebSettingsBoundaryInterface).forceDarkBehavior = 1
    }
}
