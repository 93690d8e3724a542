@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import androidx.fragment.app.Fragment
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

// Multi-purpose holder: the meaning of the three slots depends on the constructor used.
class ResourceHolder : ValueMapper, SubtitleSource {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        var instance: ResourceHolder? = null

        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray): ResourceHolder {
            return ResourceHolder(context, context.obtainStyledAttributes(set, attrs))
        }

        @JvmStatic
        fun obtainStyledAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ResourceHolder {
            return ResourceHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }

    constructor(mode: Int) {
        when (mode) {
            5 -> tertiary = ArrayList<Any?>()
            7 -> {
                primary = LinkedHashMap<Any?, Any?>()
                tertiary = LinkedHashMap<Any?, Any?>()
            }
            8 -> primary = BoundedBuffer(8)
            12 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            else -> {
                primary = AtomicReference(ThreadMapDefaults.empty)
                secondary = Any()
            }
        }
    }

    constructor(first: Any?, second: Any?, third: Any?) {
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(context: Context, typedArray: TypedArray) {
        primary = context
        secondary = typedArray
    }

    constructor(value: TrackedValue, parent: ResourceHolder?) {
        primary = value
        secondary = parent
        tertiary = value.value
    }

    constructor() {
    }

    // Fills the template pieces with the id (1), number (2), bandwidth (3) and time (4) placeholders.
    fun seek(representationId: String?, segmentNumber: Long, bandwidth: Int, time: Long): String {
        val formatTags = tertiary as ArrayList<String>
        val identifiers = secondary as ArrayList<Int>
        val textBuilder = StringBuilder()
        val urlPieces = primary as ArrayList<String?>

        for (i in 0 until identifiers.size) {
            textBuilder.append(urlPieces[i])
            if (identifiers[i] == 1) {
                textBuilder.append(representationId)
            } else if (identifiers[i] == 2) {
                // Formatting uses Locale.US so digits and separators do not change with the device
                // locale.
                textBuilder.append(String.format(Locale.US,
                    formatTags[i],
                    segmentNumber))
            } else if (identifiers[i] == 3) {
                textBuilder.append(String.format(Locale.US,
                    formatTags[i],
                    bandwidth))
            } else if (identifiers[i] == 4) {
                textBuilder.append(String.format(Locale.US,
                    formatTags[i],
                    time))
            }
        }

        // The pieces list holds one more entry than the identifiers list, so the text after the
        // last placeholder is appended here; with no placeholders only this piece is written.
        textBuilder.append(urlPieces[identifiers.size])
        return textBuilder.toString()
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = tertiary as LongArray
        // The ceiling search gives the first event at or after timeUs; an index equal to the array
        // size means every event is earlier, so -1 is returned.
        val index = SearchUtil.binarySearchCeil(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    override fun getEventTime(index: Int): Long {
        val eventTimes = tertiary as LongArray
        // Index must lie in 0 until size, otherwise the argument check fails.
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < eventTimes.size)
        return eventTimes[index]
    }

    // Value for the calling thread; the main thread's value is kept in tertiary.
    fun get(): Any? {
        // The main thread never touches the thread map, so reads and writes there need no lock.
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.mainThreadId) {
            return tertiary
        }
        // The map is swapped as a whole on insert, so a reader sees either the old or the new map
        // and no lock is taken here.
        val threadMap = (primary as AtomicReference<*>).get() as ThreadMap
        val index = threadMap.find(threadId)
        if (index >= 0) {
            return threadMap.values[index]
        }
        return null
    }

    override fun getCuesAt(timeUs: Long): List<SubtitleCue> {
        val cuePositions = primary as List<*>
        val regularCues = ArrayList<SubtitleCue>()
        val embeddedStyleCues = ArrayList<CuePosition>()

        for (cuePositionIndex in 0 until cuePositions.size) {
            val times = secondary as LongArray
            // Times are stored in pairs, start then end, for each cue position; position 2 reads
            // entries 4 and 5. The end is exclusive.
            val start = times[cuePositionIndex * 2]
            val end = times[cuePositionIndex * 2 + 1]
            if (start <= timeUs && timeUs < end) {
                val cuePosition = cuePositions[cuePositionIndex] as CuePosition
                val cue = cuePosition.cue
                // A line of -Float.MAX_VALUE means the line is unset.
                if (cue.line == -Float.MAX_VALUE) {
                    embeddedStyleCues.add(cuePosition)
                } else {
                    regularCues.add(cue)
                }
            }
        }
        // Cues without a line are sorted first, then given lines -1, -2, ... in that order, so
        // their order decides how they stack.
        Collections.sort(embeddedStyleCues, KindComparator(6))

        for (i in 0 until embeddedStyleCues.size) {
            val builder = embeddedStyleCues[i].cue.buildUpon()
            // Line type 1 makes the line a line number; negative values count from the bottom, so
            // the first unplaced cue takes the last line.
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            regularCues.add(builder.build())
        }
        return regularCues
    }

    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray: TypedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resId = typedArray.getResourceId(index, 0)
            if (resId != 0) {
                // A resource id goes through ColorResources first; if that gives null, the
                // TypedArray resolves the value itself.
                val colorStateList = ColorResources.getColorStateList(primary as Context, resId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    fun empty(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resId = typedArray.getResourceId(index, 0)
            if (resId != 0) {
                return DrawableResources.getDrawable(primary as Context, resId)
            }
        }
        return typedArray.getDrawable(index)
    }

    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resId = (secondary as TypedArray).getResourceId(index, 0)
            if (resId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                // The drawable manager is shared, so lookups on it are serialised on its monitor.
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resId, true)
                }
            }
        }
        return null
    }

    override fun size(): Int {
        return (tertiary as LongArray).size
    }

    fun id(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resId = (secondary as TypedArray).getResourceId(index, 0)
        if (resId != 0) {
            // The TypedValue is made once and reused by later font loads on this holder.
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val typedValue = tertiary as TypedValue
            // A restricted context cannot load resources, so null is returned and no font is
            // loaded.
            if (!context.isRestricted) {
                return FontResources.loadFont(context,
                    resId,
                    typedValue,
                    style,
                    callback,
                    true,
                    false)
            }
        }
        return null
    }

    // True when the value differs from the one captured at construction, or any parent changed.
    fun isChanged(): Boolean {
        // Compares by identity, so an equal but new value still counts as changed. The check walks
        // parents recursively up to the root.
        if ((primary as ValueHolder).value === tertiary) {
            val parent = secondary as ResourceHolder?
            if (parent == null || !parent.isChanged()) {
                return false
            }
        }
        return true
    }

    override fun map(value: Any?): Any? {
        val binding = tertiary as ConverterBinding
        val target = primary as ConversionTarget
        val key = secondary as ConverterKey
        return Conversions.attach((binding.converter as Converter).convert(key, value), target)
    }

    suspend fun release(task: Task) {
        val lock = secondary as SuspendLock
        lock.lock()
        try {
            // Only clears the slot when the task is still the current one, so a release from a
            // replaced task leaves the newer task in place.
            if (task === tertiary as Task?) {
                tertiary = null
            }
        } finally {
            lock.unlock(null)
        }
    }

    fun onLayoutChanged(activity: Activity, layout: WindowLayout) {
        val layouts = tertiary as WeakHashMap<Activity, WindowLayout?>
        val lock = secondary as ReentrantLock
        lock.lock()
        try {
            // An unchanged layout returns early, so listeners are only told about real changes.
            if (layout == layouts[activity]) {
                return
            }
            layouts.put(activity, layout)
        } finally {
            lock.unlock()
        }
        // Listeners are notified after the lock is released, each on its own executor.
        val iterator = ((primary as LayoutBackend).registry as ListenerRegistry).listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next() as LayoutListener
            if (listener.activity != activity) {
                continue
            }
            listener.lastLayout = layout
            listener.executor.execute(ListenerTask(4, listener, layout))
        }
    }

    // Runs the pending update right away before replacing it with a new one.
    fun post(update: Update) {
        // The older update runs inline so it is never lost when the new one replaces it.
        val pending = tertiary as PendingUpdate?
        pending?.run()
        val next = PendingUpdate(primary as UpdateTarget, update)
        tertiary = next
        (secondary as Handler).postAtFrontOfQueue(next)
    }

    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    fun register(tag: FragmentTag, fragment: Fragment) {
        (primary as LinkedHashMap<Any?, Fragment>).put(tag, fragment)
        // Callbacks waiting for this tag are removed before they run, so each one runs only once.
        val callbacks = (tertiary as LinkedHashMap<Any?, List<Function1<Fragment, Any?>>>).remove(tag)
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.invoke(fragment)
            }
        }
    }

    fun set(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThreadInfo.mainThreadId) {
            tertiary = value
            return
        }
        // Writers lock on the secondary object so two threads adding entries cannot each build a
        // new map from the same old one and lose an entry.
        synchronized(secondary!!) {
            val threadMap = (primary as AtomicReference<*>).get() as ThreadMap
            val index = threadMap.find(threadId)
            if (index >= 0) {
                threadMap.values[index] = value
                return
            }
            (primary as AtomicReference<Any?>).set(threadMap.newWith(threadId, value))
        }
    }

    fun setSecondaryId(id: String?) {
        secondary = id
        for (client in tertiary as ArrayList<ConnectorClient>) {
            val store = client.connector.store
            // Only the read of the current state is under the lock; the update is built from that
            // copy and written after the lock is released.
            val lock = (store.lock as ReentrantReadWriteLock).readLock()
            lock.lock()
            val state = try {
                store.state as SessionInfo
            } finally {
                lock.unlock()
            }
            store.update(SessionInfo(state.primaryId, id, state.attributes))
        }
    }

    fun setPrimaryId(id: String?) {
        primary = id
        for (client in tertiary as ArrayList<ConnectorClient>) {
            val store = client.connector.store
            val lock = (store.lock as ReentrantReadWriteLock).readLock()
            lock.lock()
            val state = try {
                store.state as SessionInfo
            } finally {
                lock.unlock()
            }
            store.update(SessionInfo(id, state.secondaryId, state.attributes))
        }
    }

    // Cancels and awaits the current task before making the given one current.
    suspend fun acquire(task: Task): Boolean {
        val lock = secondary as SuspendLock
        lock.lock()
        try {
            val current = tertiary as Task?
            current?.cancel()
            // Joining while holding the lock means no second acquire can start until the old task
            // has finished.
            current?.onCompletion(CompletionHandler(primary as TaskTracker))
            if (current != null) {
                current.join()
            }
            tertiary = task
            return true
        } finally {
            lock.unlock(null)
        }
    }

    // Runs the callback now if the fragment is registered, otherwise once it is.
    fun withFragment(key: FragmentKey, callback: Function1<Fragment, Any?>) {
        val fragment = (primary as LinkedHashMap<Any?, Fragment>)[key]
        if (fragment != null) {
            callback.invoke(fragment)
            return
        }
        val pending = tertiary as LinkedHashMap<Any?, Any?>
        var callbacks = pending[key]
        if (callbacks == null) {
            callbacks = ArrayList<Any?>()
            pending[key] = callbacks
        }
        (callbacks as MutableList<Any?>).add(callback)
    }
}
