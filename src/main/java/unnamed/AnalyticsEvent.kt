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
import androidx.media3.common.Player as PlayerControls

/**
 * The meaning of payload depends on type. Each method casts payload to what its constructor
 * stored, so a call on the wrong type throws ClassCastException.
 */
abstract class AnalyticsEvent :
    PlayerControls,
    KeyframeSource,
    ValueCollector,
    ReceiverValueApi,
    ComponentMarker,
    SourceFactory,
    AnnotatedApi {

    @JvmField
    val type: Int

    @JvmField
    var payload: Any? = null

    constructor(type: Int) {
        this.type = type
        // Type 7 starts with a null payload, so ensureBufferCapacity allocates a fresh 10240-byte
        // little-endian buffer. Types with no case here get the single-thread "bds-db" executor
        // that addDbJobForced submits to.
        when (type) {
            5 -> payload = ArrayDeque<Window>(20)
            6 -> payload = TimelineWindow()
            7 -> ensureBufferCapacity(10240)
            11 -> payload = IntSparseArray()
            12 -> payload = ArrayList<String>()
            13 -> payload = Any()
            15 -> payload = androidx.compose.runtime.mutableStateOf(false)
            else -> payload = ExecutorFactory.newSingleThreadExecutor("bds-db")
        }
    }

    /**
     * The payload is stored as given and is not checked against type.
     */
    constructor(payload: Any?, type: Int) {
        this.type = type
        this.payload = payload
    }

    constructor(condition: Condition?) {
        type = 2
        // A null condition throws IllegalArgumentException; the reporting function never returns.
        if (condition == null) {
            reportAnnotatedNullViolation(0)
        }
        payload = condition
    }

    constructor(contentType: ContentType?) {
        type = 0
        if (contentType == null) {
            reportReceiverValueNullViolation(0)
        }
        payload = contentType
    }

    override fun isCurrentWindowLive(): Boolean {
        val timeline = getCurrentTimeline()
        // An empty timeline reports false instead of looking up a window.
        return !timeline.isEmpty() &&
            timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isLive()
    }

    open val isCurrentWindowSeekable: Boolean
        get() {
            val timeline = getCurrentTimeline()
            return !timeline.isEmpty() &&
                timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isSeekable
        }

    open val extrasMap: Map<*, *>
        get() = Collections.EMPTY_MAP

    override fun getContentDuration(): Long {
        val timeline = getCurrentTimeline()
        if (timeline.isEmpty()) {
            // Long.MIN_VALUE + 1 is this class's marker for an unset time. seekForward and
            // seekBack skip the upper clamp when the duration equals it.
            return -9223372036854775807L
        }
        return Util.usToMs(timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).durationUs)
    }

    // keeps at most 20 windows for reuse
    open fun addAndTrimWindow(window: Window) {
        val pool = payload as ArrayDeque<Window>
        // Once 20 windows are pooled, further windows are dropped.
        if (pool.size < 20) {
            pool.offer(window)
        }
    }

    override fun getCurrentWindowIndex(): Int {
        return getCurrentMediaItemIndex()
    }

    open fun writeByte(b: Byte) {
        (payload as ByteBuffer).put(b)
    }

    open fun ensureBufferCapacity(size: Int) {
        val buffer = payload as ByteBuffer?
        if (buffer == null || size > buffer.capacity()) {
            val newBuffer = ByteBuffer.allocate(size)
            payload = newBuffer
            // The byte order is set only on a new buffer; a reused buffer keeps whatever order it
            // had.
            newBuffer.order(ByteOrder.LITTLE_ENDIAN)
        }
        (payload as ByteBuffer as Buffer).clear()
    }

    override fun seekToCurrentWindow() {
        seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, false)
    }

    open fun seekToPosition(command: Int, positionMs: Long) {
        seekInternal(getCurrentMediaItemIndex(), positionMs, false)
    }

    override fun getContentPosition(): Long {
        return getCurrentPosition()
    }

    override fun seekToNext() {
        // An empty timeline or ad playback rejects the seek as command 9.
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            if (hasNextWindow()) {
                val timeline = getCurrentTimeline()
                val nextIndex: Int
                if (timeline.isEmpty()) {
                    nextIndex = -1
                } else {
                    val currentIndex = getCurrentMediaItemIndex()
                    val repeatMode = getRepeatMode()
                    // Repeat mode 1 is passed as 0; other modes pass through unchanged.
                    nextIndex = timeline.getNextWindowIndex(
                        currentIndex,
                        if (repeatMode == 1) 0 else repeatMode,
                        getShuffleModeEnabled()
                    )
                }
                if (nextIndex == -1) {
                    ignoreSeek(9)
                    return
                }
                // When the next index equals the current one, the current item is restarted with
                // the repeating flag set.
                if (nextIndex == getCurrentMediaItemIndex()) {
                    seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekInternal(nextIndex, -9223372036854775807L, false)
                return
            }
            // With no next window, a live dynamic window seeks to its default position instead of
            // rejecting.
            if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            ignoreSeek(9)
            return
        }
        ignoreSeek(9)
    }

    override fun seekForward() {
        val increment = getSeekForwardIncrement()
        // For example, position 5000 plus increment 15000 with duration 12000 seeks to 12000. With
        // an unset duration, only the floor at 0 applies.
        val target = getCurrentPosition() + increment
        val duration = getDuration()
        seekToPosition(
            12,
            Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L)
        )
    }

    override fun seekBack() {
        // For example, position 3000 minus increment 5000 gives -2000, which is floored to 0.
        val offset = -getSeekBackIncrement()
        val target = getCurrentPosition() + offset
        val duration = getDuration()
        seekToPosition(
            11,
            Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L)
        )
    }

    override fun addStringItem(noteCallback: Any?) {
        if (noteCallback is String) {
            (payload as ArrayList<String>).add(noteCallback)
        }
    }

    override fun onHostEvent(event: HostEvent) {}

    override fun seekToPrevious() {
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            val hasPrevious = hasPreviousWindow()
            // A live window that cannot be seeked only moves to the previous window; it is never
            // restarted.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable) {
                if (hasPrevious) {
                    val timeline = getCurrentTimeline()
                    val previousIndex: Int
                    if (timeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val currentIndex = getCurrentMediaItemIndex()
                        val repeatMode = getRepeatMode()
                        previousIndex = timeline.getPreviousWindowIndex(
                            currentIndex,
                            if (repeatMode == 1) 0 else repeatMode,
                            getShuffleModeEnabled()
                        )
                    }
                    if (previousIndex == -1) {
                        ignoreSeek(7)
                        return
                    }
                    if (previousIndex == getCurrentMediaItemIndex()) {
                        seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekInternal(previousIndex, -9223372036854775807L, false)
                    return
                }
                ignoreSeek(7)
                return
            }
            // The seek steps back a window only near the start. For example, with a maximum of
            // 3000, position 2500 moves to the previous window, while position 10000 restarts the
            // current one at 0.
            if (hasPrevious && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
                val timeline = getCurrentTimeline()
                val previousIndex: Int
                if (timeline.isEmpty()) {
                    previousIndex = -1
                } else {
                    val currentIndex = getCurrentMediaItemIndex()
                    val repeatMode = getRepeatMode()
                    previousIndex = timeline.getPreviousWindowIndex(
                        currentIndex,
                        if (repeatMode == 1) 0 else repeatMode,
                        getShuffleModeEnabled()
                    )
                }
                if (previousIndex == -1) {
                    ignoreSeek(7)
                    return
                }
                if (previousIndex == getCurrentMediaItemIndex()) {
                    seekInternal(getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekInternal(previousIndex, -9223372036854775807L, false)
                return
            }
            seekToPosition(7, 0L)
            return
        }
        ignoreSeek(7)
    }

    override fun getItemList(): List<*> {
        return payload as List<*>
    }

    override fun onHostAttached(host: HostComponent, config: HostConfig) {}

    override fun isStatic(): Boolean {
        val list = payload as List<*>
        // The list is static when it has no keyframes or exactly one hold keyframe.
        return list.isEmpty() || list.size == 1 && (list[0] as Keyframe2).isHold()
    }

    override fun getBufferedPositionMs(): Long {
        return getCurrentPosition()
    }

    override fun getAnnotations(): Condition {
        // A null payload throws IllegalStateException.
        val annotations = payload as Condition?
        if (annotations == null) {
            reportAnnotatedNullViolation(1)
        }
        return annotations
    }

    override fun getDuration(): Long {
        return getContentDuration()
    }

    override fun getType(): ContentType {
        val contentType = payload as ContentType?
        if (contentType == null) {
            reportReceiverValueNullViolation(1)
        }
        return contentType
    }

    override fun flush() {
        emitValues((payload as ArrayList<String>).toTypedArray())
    }

    override fun createSource(request: SourceRequest): SourceHandle {
        return SourceAdapter(payload as SourceBackend, 2)
    }

    override fun isPlaying(): Boolean {
        // Playing requires state 3, playWhenReady, and suppression reason 0.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0
    }

    open fun getMediaItem(): androidx.media3.common.MediaItem? {
        val timeline = getCurrentTimeline()
        if (timeline.isEmpty()) {
            return null
        }
        return timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).mediaItem
    }

    override fun findBinding(host: HostComponent): HostBinding? {
        return null
    }

    override fun pause() {
        setPlayWhenReady(false)
    }

    override fun play() {
        setPlayWhenReady(true)
    }

    override fun seekToWindow(i: Int, windowInitialized: Long) {
        seekInternal(i, windowInitialized, false)
    }

    override fun getMediaItemCount(): Int {
        return getCurrentTimeline().getWindowCount()
    }

    override fun seekTo(positionMs: Long) {
        seekToPosition(5, positionMs)
    }

    // measures the item once per index and caches the result
    open fun measureItem(subcomposer: ItemSubcomposer, index: Int, constraints: Long): List<*> {
        // Constraints apply only to the first measurement of an index. Later calls return the
        // cached list whatever constraints are passed.
        val cache = payload as IntSparseArray
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = subcomposer.subcompose(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            placeables.add((measurables[i] as MeasurableItem).measure(constraints))
        }
        cache.put(index, placeables)
        return placeables
    }

    override fun toString(): String {
        // Type 3 prints "values=[...]", or an empty string when the list is empty.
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
            super<Any>.toString()
        }
    }

    open fun getCurrentSession(): AnalyticsContext {
        return payload as AnalyticsContext
    }

    override fun isCommandAvailable(command: Int): Boolean {
        // The command is used as a bit index into the available-command flags.
        return getAvailableCommands().contains(command)
    }

    open fun hasNextWindow(): Boolean {
        val timeline = getCurrentTimeline()
        val index: Int
        if (timeline.isEmpty()) {
            index = -1
        } else {
            val currentIndex = getCurrentMediaItemIndex()
            val repeatMode = getRepeatMode()
            index = timeline.getNextWindowIndex(
                currentIndex,
                if (repeatMode == 1) 0 else repeatMode,
                getShuffleModeEnabled()
            )
        }
        return index != -1
    }

    open fun hasPreviousWindow(): Boolean {
        val timeline = getCurrentTimeline()
        val index: Int
        if (timeline.isEmpty()) {
            index = -1
        } else {
            val currentIndex = getCurrentMediaItemIndex()
            val repeatMode = getRepeatMode()
            index = timeline.getPreviousWindowIndex(
                currentIndex,
                if (repeatMode == 1) 0 else repeatMode,
                getShuffleModeEnabled()
            )
        }
        return index != -1
    }

    open fun ignoreSeek(command: Int) {
        // Every rejected seek is forwarded as index -1 with an unset position; the command code is
        // not passed on.
        seekInternal(-1, -9223372036854775807L, false)
    }

    override fun isCurrentWindowDynamic(): Boolean {
        val timeline = getCurrentTimeline()
        return !timeline.isEmpty() &&
            timeline.getWindow(getCurrentMediaItemIndex(), payload as TimelineWindow, 0L).isDynamic
    }

    @Throws(KeyFormatException::class)
    abstract fun parseKey(input: KeyData): KeyMaterial

    abstract fun createCallback(target: CallbackTarget): Function1<*, *>

    abstract fun handleChange(change: StateChange)

    abstract fun seekInternal(index: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    abstract fun submit(value: Any?)

    abstract fun process(item: QueueItem)

    abstract fun start()

    @Throws(InvalidAlgorithmParameterException::class)
    abstract fun validateKey(key: KeyMaterial)

    abstract fun emitValues(values: Array<String>)

    abstract fun register(target: CallbackTarget)

    abstract override fun stop()

    abstract fun deriveKey(key: KeyMaterial): KeyMaterial

    abstract override fun release()

    abstract fun createMeasuredItem(index: Int, lane: Int, span: Int, constraints: Long): MeasuredItem

    abstract fun getState(): Any?

    abstract fun getMigrationTargets(): Set<*>

    abstract fun getValue(): Any?

    companion object {
    }
}
