/*
 * Keeps a single payload whose shape depends on the integer type code: a window pool, a
 * little-endian byte buffer, a string list, a bare object, a Compose boolean state or a
 * single-thread executor. Each member casts the payload to the shape it needs, so calling one that
 * doesn't match the instance's type throws ClassCastException. handleChange and submit check the
 * payload first and otherwise do nothing.
 */
package unnamed

import android.database.sqlite.SQLiteFullException
import android.util.Log
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import androidx.media3.common.util.Util
import androidx.media3.common.Timeline.Window
import androidx.media3.common.Player as PlayerControls

abstract class AnalyticsEvent :
    HostEventCollector,
    ComponentMarker,
    HostSourceFactory {

    @JvmField
    val type: Int

    @JvmField
    var payload: Any? = null

    constructor(type: Int) {
        this.type = type
        // Type 7 calls ensureBufferCapacity while payload is still null, so it gets a fresh
        // 10240-byte buffer; any code not listed, 3 included, gets an executor.
        when (type) {
            5 -> payload = ArrayDeque<Window>(20)
            7 -> ensureBufferCapacity(10240)
            12 -> payload = ArrayList<String>()
            13 -> payload = Any()
            15 -> payload = androidx.compose.runtime.mutableStateOf(false)
            else -> payload = ExecutorFactory.newSingleThreadExecutor("bds-db")
        }
    }

    /**
     * Stores the payload as given, with no check against the type code; toString on type 3, for
     * example, needs a List here.
     */
    constructor(payload: Any?, type: Int) {
        this.type = type
        this.payload = payload
    }

    open val extrasMap: Map<*, *>
        get() = Collections.EMPTY_MAP

    // keeps at most 20 windows for reuse
    open fun addAndTrimWindow(window: Window) {
        val pool = payload as ArrayDeque<Window>
        if (pool.size < 20) {
            pool.offer(window)
        }
    }

    /**
     * Writes at the buffer's position and advances it; past the limit ByteBuffer throws
     * BufferOverflowException.
     */
    open fun writeByte(b: Byte) {
        (payload as ByteBuffer).put(b)
    }

    /**
     * Reallocates only when the request exceeds capacity: 4096 on a 10240 buffer reuses it, while
     * 20000 replaces it and drops the old bytes. Only a new buffer gets little-endian order here.
     * clear then resets position and limit without zeroing the data.
     */
    open fun ensureBufferCapacity(size: Int) {
        val buffer = payload as ByteBuffer?
        if (buffer == null || size > buffer.capacity()) {
            val newBuffer = ByteBuffer.allocate(size)
            payload = newBuffer
            newBuffer.order(ByteOrder.LITTLE_ENDIAN)
        }
        (payload as ByteBuffer as Buffer).clear()
    }

    /**
     * Values that are not strings are dropped silently.
     */
    override fun addStringItem(noteCallback: Any?) {
        if (noteCallback is String) {
            (payload as ArrayList<String>).add(noteCallback)
        }
    }

    override fun onHostEvent(event: HostEvent) {}

    override fun onHostAttached(host: HostComponent, config: HostConfig) {}

    /**
     * Copies the list into an array for emitValues without clearing it, so each flush passes every
     * string collected so far.
     */
    override fun flush() {
        emitValues((payload as ArrayList<String>).toTypedArray())
    }

    override fun createSource(request: SourceRequest): SourceHandle {
        return BackendSource(payload as SourceBackend, 2)
    }

    override fun findBinding(host: HostComponent): HostBinding? {
        return null
    }

    override fun toString(): String {
        // An empty list gives an empty string; a list of "a" and "b" gives values=[a, b].
        return if (type == 3) {
            val list = payload as List<*>
            StringBuilder().run {
                if (!list.isEmpty()) {
                    append("values=")
                    append(Arrays.toString(list.toTypedArray()))
                }
                toString()
            }
        } else {
            super.toString()
        }
    }

    open fun getCurrentSession(): AnalyticsContext {
        return payload as AnalyticsContext
    }

    // No subclass overrides the members below (the final Java holders extend this class as is),
    // so each has a body that works on the payload.

    /** A callback that hands each value to [target], with no error. */
    open fun createCallback(target: CallbackTarget): Function1<*, *> {
        return { value: Any? -> target.onEvent(value, null) }
    }

    /** Type 15 keeps its on/off state in a MutableState<Boolean>; the change sets it. */
    open fun handleChange(change: StateChange) {
        val state = payload
        if (state is androidx.compose.runtime.MutableState<*>) {
            (state as androidx.compose.runtime.MutableState<Boolean>).value = change.isEnabled()
        }
    }

    /** A Runnable value runs on the payload's executor (the "bds-db" worker). */
    open fun submit(value: Any?) {
        val executor = payload
        // A value that is not a Runnable, or a payload that is not an executor, is dropped with no
        // error; after shutdown the executor may throw RejectedExecutionException.
        if (executor is ExecutorService && value is Runnable) {
            executor.execute(value)
        }
    }

    /**
     * The item runs only if it is also a Runnable.
     */
    open fun process(item: QueueItem) {
        submit(item)
    }

    open fun start() {
    }

    /** The base keeps collected strings in its list only; nothing is sent from here. */
    open fun emitValues(values: Array<String>) {
    }

    open fun register(target: CallbackTarget) {
    }

    open fun getState(): Any? {
        return payload
    }

    open fun getMigrationTargets(): Set<*> {
        return emptySet<Any?>()
    }

    open fun getValue(): Any? {
        return payload
    }

    companion object {
    }
}
