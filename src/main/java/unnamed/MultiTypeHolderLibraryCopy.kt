// Library copy (served: androidx.compose.ui:ui, androidx.compose.animation:animation-core, androidx.collection:collection, com.github.bumptech.glide:glide, io.coil-kt:coil-base, androidx.appcompat:appcompat, com.squareup.retrofit2:retrofit; protobuf's rope balancer; the chat SDK (not served)): members R8 merged into MultiTypeHolder; kept out of the build.
// (MultiTypeHolder implemented SpecLookup for the moved get(); that supertype moved out with it)
// constructor(LongArray): collection's LongList; constructor(ValueVector, Float, Float) and get(): animation-core's per-dimension spring specs;
// findTargetClasses: Glide's transcoder registry; calculateVelocity: ui's VelocityTracker; openEntry: Coil's disk cache snapshot;
// balance: the rope balancer of protobuf's ByteString; produceChanges: ui's PointerInputChangeEventProducer.
package unnamed

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList

import java.util.Arrays

/**
 * Each instance holds one untyped delegate whose real type depends on the constructor that built
 * it, which also sets kind. Every method casts the delegate to the type it expects, so calling a
 * method meant for another kind throws ClassCastException.
 */
class MultiTypeHolderLibraryCopy {
    /**
     * Kind 15 builds a growable long list from a copy of the given values; null yields an empty
     * list.
     */
    constructor(values: LongArray?) {
        kind = 15
        val list: LongSequence
        if (values != null) {
            // Working on a copy means later changes to the caller's array do not reach the list.
            val copy = Arrays.copyOf(values, values.size)
            list = GrowableLongArray(copy.size)
            // The insert position is the list's current size, so the values are appended at the
            // end.
            val start = list.size
            if (start < 0) {
                BoundsErrors.outOfBounds("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + start
                val current = list.content
                // Capacity grows to the larger of the required size and 1.5 times the current
                // capacity. Example: capacity 4 with 10 required gives 10; capacity 8 with 9
                // required gives 12.
                if (current.size < required) {
                    list.content = Arrays.copyOf(current, Math.max(required, current.size * 3 / 2))
                }
                val content = list.content
                val size = list.size
                // If the insert position were not at the end, the existing elements would first be
                // shifted right by the number of new values.
                if (start != size) {
                    ArrayCopy.copyRange(content, content, copy.size + start, start, size)
                }
                ArrayCopy.copyRange(copy, content, start, 0, copy.size)
                // The size is raised only after all elements are in place.
                list.size += copy.size
            }
        } else {
            list = GrowableLongArray()
        }
        delegate = list
    }

    constructor(view: ValueVector, f: Float, f2: Float) {
        // Kind 22 creates one spring entry per dimension of the vector. Each entry gets the same
        // two floats and that dimension's own value.
        kind = 22
        val size = view.size()
        val r = arrayOfNulls<SpringSpecEntry>(size)
        var index = 0
        while (index < size) {
            r[index] = SpringSpecEntry(f, f2, view.get(index))
            index++
        }
        delegate = r
    }

    /**
     * Returns the entry for one dimension; an index outside the vector's size throws.
     */
    override fun get(index: Int): FloatSpecEntry {
        return (delegate as Array<SpringSpecEntry>)[index]
    }

    @Synchronized
    fun findTargetClasses(source: Class<*>, target: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        if (target.isAssignableFrom(source)) {
            list.add(target)
            return list
        }
        for (mapping in delegate as ArrayList<ClassMapping>) {
            if (mapping.source.isAssignableFrom(source) && target.isAssignableFrom(mapping.target) && !list.contains(mapping.target)) {
                list.add(mapping.target)
            }
        }
        return list
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as VelocityEstimator
        // Both components must be strictly positive. NaN also fails this check, because any
        // comparison with NaN is false.
        if (!(VelocityValues.x(maximumVelocity) > 0.0f) || !(VelocityValues.y(maximumVelocity) > 0.0f)) {
            ArgumentErrors.fail("maximumVelocity should be a positive value. You specified=" + VelocityValues.format(maximumVelocity))
        }
        // Each axis is estimated independently against its own limit, and the two results are
        // packed back into one Long.
        return VelocityPacking.pack(
            (tracker.xTracker as AxisVelocityEstimator).calculate(VelocityValues.x(maximumVelocity)),
            (tracker.yTracker as AxisVelocityEstimator).calculate(VelocityValues.y(maximumVelocity))
        )
    }

    /**
     * The open check and the lookup both run under the cache's lock. Null is returned when no
     * entry exists for the key.
     */
    fun openEntry(): EntryHandle? {
        val session = delegate as CacheSession
        val cache = session.cache as CacheIndex
        val entry = synchronized(cache) {
            session.ensureOpen(true)
            cache.lookup((session.entryKey as EntryKey).key)
        }
        return if (entry != null) EntryHandle(entry, 2) else null
    }

    fun balance(c: ByteChunk) {
        // A flat chunk is pushed onto the stack, after merging with smaller chunks on top where
        // needed. A ConcatChunk is split into its left and right halves, in that order, so the
        // leaves reach the stack in sequence.
        if (c.isFlat()) {
            val size = c.size()
            val minLengths = ConcatChunk.minLengths
            // Position of the largest minimum length that does not exceed size
            var index = Arrays.binarySearch(minLengths, size)
            if (index < 0) {
                index++
                index = -index - 1
            }
            // The threshold is the next minimum length above the one found.
            val threshold = minLengths[index + 1]
            val backingStack = delegate as Stack<ByteChunk>
            // Merging happens only when the top of the stack is shorter than the threshold.
            // Otherwise c is pushed alone.
            if (!backingStack.isEmpty() && backingStack.peek().size() < threshold) {
                val minLength = minLengths[index]
                var newTree: ByteChunk = backingStack.pop()
                // Stack chunks shorter than minLength are popped and joined on the left, which
                // keeps the byte order.
                while (!backingStack.isEmpty() && backingStack.peek().size() < minLength) {
                    val left = backingStack.pop()
                    newTree = ConcatChunk(left, newTree)
                }
                var partialString = ConcatChunk(newTree, c)
                // The combined chunk keeps absorbing stack tops for as long as each top is shorter
                // than the next minimum length for the combined size. It stops at the first top
                // that is large enough.
                while (!backingStack.isEmpty()) {
                    val lengths = ConcatChunk.minLengths
                    var index2 = Arrays.binarySearch(lengths, partialString.totalLength)
                    if (index2 < 0) {
                        index2++
                        index2 = -index2 - 1
                    }
                    index2++
                    val minLength2 = lengths[index2]
                    if (backingStack.peek().size() >= minLength2) break
                    val left = backingStack.pop()
                    partialString = ConcatChunk(left, partialString)
                }
                backingStack.push(partialString)
                return
            }
            backingStack.push(c)
            return
        }
        if (c is ConcatChunk) {
            balance(c.left)
            balance(c.right)
            return
        }
        // Any other chunk type is rejected with an error that names its class.
        val s = c.javaClass.toString()
        Failures.raise(StringHelpers.concat(StringBuilder(s.length + 49), "Has a new type of ByteString been created? Found ", s))
    }

    fun produceChanges(event: JsonStore, mapper: PositionMapper): TrackedState {
        val previous = delegate as LongKeyedMap
        // Builds one sample per raw pointer, pairing the current data with that pointer's previous
        // uptime, position and down state.
        val result = LongKeyedMap((event.entries as List<*>).size)
        val entries = event.entries as List<*>
        val size = entries.size
        for (i in 0 until size) {
            val data = entries[i] as RawPointerData
            val id = data.id
            val existing = previous.get(id) as PreviousPointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no previous record uses its current time and position as "previous",
            // and is marked as previously up.
            if (existing == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousUptime = existing.uptime
                previousDown = existing.down
                // The stored screen position is mapped into local coordinates, so the previous
                // position matches the current one's coordinate space.
                previousPosition = mapper.screenToLocal(existing.screenPosition)
            }
            val key = data.id
            result.set(
                key,
                PointerSample(
                    key, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown,
                    data.type, data.historical, data.scrollDelta,
                    data.originalEventPosition, data.activeHover, data.classification
                )
            )
            val down = data.down
            // Pointers that are down are remembered for the next event, and lifted pointers are
            // forgotten. A pointer that lifts and presses again is therefore treated as new.
            if (down) {
                previous.set(id, PreviousPointerState(data.uptime, data.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return TrackedState(result, event)
    }

    // case of the primary constructor's when (kind 23: ui's VelocityTracker)
            23 -> delegate = VelocityEstimator()

    // onEvent: the chat SDK's connection-state sync (chat SDK internals, not served); onMenuModeChange, onMenuItemSelected:
    // appcompat Toolbar's menu callback; createFetcher, build: Glide's local-uri and asset model loader factories;
    // convert: Retrofit's Optional converter. (MultiTypeHolder listed SyncEventListener, MenuCallback, UriFetcherFactory,
    // LoaderFactory and Converter among its supertypes for these; those supertypes moved out with them)
    override fun onEvent(value: SyncEvent) {
        val r = delegate as SyncController
        val localClassType = r.primaryState
        val d = r.syncState
        // Every event is recorded before handling, and the listener is notified last whatever the
        // event type.
        r.eventLog.record(value)

        val isConnected = value is ConnectedEvent
        if (isConnected) {
            // On connect, two requests are sent: DEFAULT first, then BACK_SYNC.
            DebugLog.log("sendDummyRequest() useLocalCache: true")
            r.sendRequest(SyncRequest(SyncMode.DEFAULT), null)
            r.sendRequest(SyncRequest(SyncMode.BACK_SYNC), null)
        } else if (value is FailureEvent) {
            // Only timeout and server failures activate the primary state. Every failure activates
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
            // A cleared session also drops pending items, clears the primary state, resets the
            // session and reconnects.
            if (value is SessionClearedEvent) {
                r.pendingItems.clear()
                localClassType.clear()
                r.session().reset()
                r.reconnect()
            }
        } else if (isConnected) {
            d.setActive(false)
        } else if (value is ReadyEvent) {
            // On ReadyEvent, ready is taken from the event and the session timer is cancelled.
            d.setActive(true)
            r.ready = value.ready
            r.session().timer.cancel()
        }
        r.listener.onEvent(value)
    }

    override fun onMenuModeChange(view: ActionMenu?) {
        val r = delegate as Toolbar
        val t = r.a.t
        // Menu providers are asked to prepare the menu only when t is null or t.k() returns false.
        // The l0 callback, if present, is told afterwards either way.
        if (t == null || !t.k()) {
            for (provider in r.G.b as CopyOnWriteArrayList<*>) {
                (provider as FragmentMenuProvider).fragmentManager.prepareMenu(view)
            }
        }
        val ts = r.l0
        ts?.onMenuModeChange(view)
    }

    /**
     * A new fetcher is built for each uri using the holder's ContentResolver.
     */
    override fun createFetcher(uri: Uri): ResourceFetcher = ContentFetcher(delegate as ContentResolver, uri, 1)

    override fun build(registry: LoaderRegistry): ResourceLoader = when (kind) {
        // Kind 10 builds an asset loader from the held Resources and from the registry's
        // Uri-to-AssetFileDescriptor loader. Every other kind returns a DirectLoader that wraps
        // this holder.
        10 -> AssetLoader(delegate as Resources, registry.build(Uri::class.java, AssetFileDescriptor::class.java))
        else -> DirectLoader(this)
    }

    override fun convert(input: Any?): Any? {
        val value = input as ConversionInput?
        return Optional.ofNullable((delegate as Converter).convert(value))
    }

    override fun onMenuItemSelected(ck: ActionMenu, item: MenuItem): Boolean {
        // Always returns false for any item.
        return false
    }

}

// Moved here: the View and WindowInsetsController constructors (kind 16) are core's
// SoftwareKeyboardControllerCompat (its Impl30 on API 30+, Impl20 below), served by androidx.core:core.
// constructors of MultiTypeHolder
    constructor(view: View) {
        kind = 16
        // API 30 and above use the modern controller tied to the view. Older versions use the
        // legacy controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ModernInsetsController(view)
            controller.view = view
            delegate = controller
        } else {
            delegate = LegacyInsetsController(view)
        }
    }

    constructor(c: WindowInsetsController) {
        kind = 16
        // The modern controller is built without a view and is driven by the given
        // WindowInsetsController.
        val controller = ModernInsetsController(null)
        controller.controller = c
        delegate = controller
    }

