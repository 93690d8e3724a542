/*
 * Provides one three-slot object reused for unrelated jobs; each method assumes the slots were
 * filled by a matching constructor and casts them. For fragment lookups, `primary` holds
 * registered fragments and `tertiary` holds callbacks waiting for a tag; `withFragment` fills the
 * callbacks and `register` drains them. The coroutine methods keep the current Job in `tertiary`;
 * `acquire` and the suspending `release` take the Mutex in `secondary`, while the plain `release`
 * does not. `isChanged` walks a parent chain, `map` runs a converter, and `post` chains updates on
 * a Handler.
 */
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
class ResourceHolder : ValueMapping {
    /**
     * Slot roles vary with use: registered fragments, an update target, a tracked value, a
     * conversion target or a task tracker.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        var instance: ResourceHolder? = null

    }

    /**
     * Mode 5 gives `tertiary` a list, 7 gives two ordered maps for `register` and `withFragment`,
     * 8 gives a bounded buffer of 8, and 12 gives three weak maps; any other mode stores an atomic
     * reference and a fresh `Any` in `secondary`.
     */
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

    /**
     * Captures `value.value` now so `isChanged` can compare identities later; `parent` is null at
     * the root of a chain.
     */
    constructor(value: TrackedValue, parent: ResourceHolder?) {
        primary = value
        secondary = parent
        tertiary = value.value
    }

    constructor() {
    }

    // True when the value differs from the one captured at construction, or any parent changed.
    fun isChanged(): Boolean {
        // Compares identity, not equals; e.g. in a chain of three holders where only the root's
        // value was replaced, the recursion reaches the root and returns true.
        if ((primary as ValueHolder<*>).value === tertiary) {
            val parent = secondary as ResourceHolder?
            if (parent == null || !parent.isChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Converts `value` with the binding's converter under `key`, then attaches the result to
     * `target`.
     */
    override fun map(value: Any?): Any? {
        val binding = tertiary as ConverterBinding
        val target = primary as ConversionTarget
        val key = secondary as ConverterKey
        return Conversions.attach((binding.converter as ValueConverter).convert(key, value), target)
    }

    suspend fun release(task: kotlinx.coroutines.Job) {
        val lock = secondary as kotlinx.coroutines.sync.Mutex
        lock.lock(null)
        try {
            // Clears the slot only if the given task is still current, so a stale caller cannot
            // wipe a newer task set by `acquire`.
            if (task === tertiary as kotlinx.coroutines.Job?) {
                tertiary = null
            }
        } finally {
            lock.unlock(null)
        }
    }

    // Lets the current task go: cancels it and clears the slot, without waiting for it.
    fun release() {
        (tertiary as kotlinx.coroutines.Job?)?.cancel()
        tertiary = null
    }

    // Runs the pending update right away before replacing it with a new one.
    fun post(update: Update) {
        // The previous update runs synchronously here, so it takes effect before the new one is
        // queued at the front of the handler queue.
        val pending = tertiary as PendingUpdate?
        pending?.run()
        val next = PendingUpdate(primary as UpdateTarget, update)
        tertiary = next
        (secondary as Handler).postAtFrontOfQueue(next)
    }

    fun register(tag: FragmentTag, fragment: Fragment) {
        (primary as LinkedHashMap<Any?, Fragment>).put(tag, fragment)
        // Callbacks queued for this tag by `withFragment` are removed and run once, after the
        // fragment is stored so lookups inside them find it.
        val callbacks = (tertiary as LinkedHashMap<Any?, List<Function1<Fragment, Any?>>>).remove(tag)
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.invoke(fragment)
            }
        }
    }

    // Cancels and awaits the current task before making the given one current.
    suspend fun acquire(task: kotlinx.coroutines.Job): Boolean {
        val lock = secondary as kotlinx.coroutines.sync.Mutex
        lock.lock(null)
        try {
            val current = tertiary as kotlinx.coroutines.Job?
            current?.cancel()
            // The tracker hears of the old task's completion, and `join` waits so the new task
            // becomes current only after the old one finishes.
            current?.invokeOnCompletion { cause -> (primary as TaskTracker).onTaskCompleted(cause) }
            if (current != null) {
                current.join()
            }
            tertiary = task
            // Always true once the lock has been taken.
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
        // A tag with no waiting list gets one; several callbacks for one key run in the order they
        // were added.
        var callbacks = pending[key]
        if (callbacks == null) {
            callbacks = ArrayList<Any?>()
            pending[key] = callbacks
        }
        (callbacks as MutableList<Any?>).add(callback)
    }
}

/** Maps one value to another (ResourceHolder maps it through its converter binding). */
interface ValueMapping {
    fun map(value: Any?): Any?
}
