// Library copy (served: com.android.billingclient:billing (QueryProductDetailsParams.Builder.setProductList), androidx.recyclerview:recyclerview (ChildHelper callback), androidx.media3:media3-exoplayer-dash, org.jetbrains.kotlin:kotlin-reflect, androidx.compose.animation:animation-core, androidx.compose.foundation:foundation, com.google.android.material:material, com.github.bumptech.glide:glide, com.google.guava:guava, androidx.core:core (SoftwareKeyboardControllerCompat); and, not served, an instance pool and a snapshot observation manager): members R8 merged into BillingWebBridge; kept out of the build.
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.play_billing.zzbw

import android.util.Log
import android.widget.Magnifier
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// Members of class BillingWebBridge, moved here verbatim.
// Overrides of FileEncoder, MetadataArgumentVisitor, VectorAnimationSpec, SplitStrategy, SegmentIndex,
// ViewCommand and PlatformMagnifier, which BillingWebBridge no longer implements.
class BillingWebBridge {
    /**
     * With segmentCount, timeUs, durationUs and segmentNum, this describes a single segment 0 that
     * starts at 0 and spans the whole period. For a 10-second period, every time maps to segment
     * 0, which lasts 10 seconds.
     */
    override fun firstSegmentNum(): Long {
        return 0L
    }

    override fun segmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    /**
     * One segment is available, and firstAvailableSegmentNum gives 0, whatever the period or the
     * clock time.
     */
    override fun availableSegmentCount(
        periodDurationUs: Long,
        nowUnixTimeUs: Long,
    ): Long {
        return 1L
    }

    /**
     * Packs the target's width and height into one Long: 100 by 40 gives (100 shl 32) or 40 =
     * 429496729640. Masking the height keeps a negative value out of the width bits.
     */
    fun size(): Long {
        val magnifier = target as Magnifier
        // width in the high 32 bits, height in the low 32 bits
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /**
     * Takes x from the high 32 bits and y from the low 32 bits of sourceCenter, each read as a
     * Float bit pattern.
     */
    fun show(
        sourceCenter: Long,
        magnifierCenter: Long,
    ) {
        (target as Magnifier).show(
            Float.fromBits((sourceCenter shr 32).toInt()),
            Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
        )
    }

    /**
     * The bare cast makes a target of another type fail with ClassCastException; a target of the
     * right type is always reported as finite.
     */
    override fun isInfinite(): Boolean {
        target as AnimationSpecDelegate
        return false
    }

    override fun timeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * This method, valueFromNanos, velocityFromNanos and endVelocity all pass straight through to
     * the AnimationSpecDelegate target.
     */
    override fun durationNanos(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): Long {
        return (target as AnimationSpecDelegate).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * When the behavior allows it, this moves the view off by its own width, makes it transparent
     * and returns true. Otherwise the view is left untouched and the result is false.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        return if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            val width: Int
            // A 300-pixel view moves left by 300 when d is 0 under right-to-left or 1 under
            // left-to-right, and right by 300 in every other case.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                width = -view.width
            } else {
                width = view.width
            }
            view.offsetLeftAndRight(width)
            view.alpha = 0.0f
            true
        } else {
            false
        }
    }

    override fun durationUs(
        segmentNum: Long,
        periodDurationUs: Long,
    ): Long {
        return periodDurationUs
    }

    override fun segmentNum(
        timeUs: Long,
        periodDurationUs: Long,
    ): Long {
        return 0L
    }

    override fun iterator(
        splitter: StringSplitter,
        toSplit: CharSequence,
    ): Iterator<*> {
        return SplitIterator(this, splitter, toSplit, 0)
    }

    override fun nextSegmentAvailableTimeUs(
        periodDurationUs: Long,
        nowUnixTimeUs: Long,
    ): Long {
        return -9223372036854775807L
    }

    override fun visitEnd() {
    }

    /**
     * Keeps "version" only when the value is an IntArray, and keeps "multifileClassName" as a
     * String, storing null for a value of any other type. Other keys are ignored.
     */
    override fun visit(
        name: MetadataName,
        value: Any?,
    ) {
        val collector = target as HeaderCollector
        val key = name.asString()
        if ("version" == key) {
            if (value is IntArray) collector.version = value
        } else if ("multifileClassName" == key) {
            collector.multifileClassName = value as? String
        }
    }

    /**
     * Every segment number resolves to the target itself, cast to SegmentUri.
     */
    override fun segmentUrl(segmentNum: Long): SegmentUri = target as SegmentUri

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as AnimationSpecDelegate).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun visitClassLiteral(
        name: MetadataName,
        classLiteral: ClassLiteralRef,
    ) {
    }

    /**
     * Arrays under "data" and "filePartClassNames" go to a HeaderArrayVisitor of kind 0, and
     * "strings" goes to kind 1. Any other key returns null, and that array is not visited.
     */
    override fun visitArray(name: MetadataName): ArrayArgumentVisitor? {
        val key = name.asString()
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return HeaderArrayVisitor(this, 1)
            }
            return null
        }
        return HeaderArrayVisitor(this, 0)
    }

    override fun visitEnum(
        name: MetadataName,
        enumClassId: MetadataClassId,
        enumEntryName: MetadataName,
    ) {
    }

    override fun firstAvailableSegmentNum(
        periodDurationUs: Long,
        nowUnixTimeUs: Long,
    ): Long {
        return 0L
    }

    /**
     * Nested annotations are skipped, just as visitEnum, visitClassLiteral and visitEnd do
     * nothing.
     */
    override fun visitAnnotation(
        classId: MetadataClassId,
        name: MetadataName,
    ): MetadataArgumentVisitor? {
        return null
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as AnimationSpecDelegate).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun endVelocity(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        return (target as AnimationSpecDelegate).endVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * Copies the input stream into file through a 65536-byte pooled buffer and returns true only
     * if every read was written and the file closed. An IOException, including one from opening
     * the file, is logged and gives false. The input stream stays open for the caller.
     */
    override fun encode(
        data: Any?,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        val inputStream = data as InputStream
        val pool = target as BufferPool
        val byteArray = pool.obtain(65536, ByteArray::class.java) as ByteArray
        var outputStream: OutputStream? = null
        var success = false
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(byteArray)
                if (read == -1) break
                outputStream.write(byteArray, 0, read)
            }
            outputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The buffer goes back to the pool on every path, and a second close of an already
            // closed file stream has no effect.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.recycle(byteArray)
        }
        return success
    }

    override fun isExplicit(): Boolean {
        return true
    }


    /**
     * Rejects an empty list, and a list whose products span more than one type once
     * "play_pass_subs" is left out. For example, ["inapp", "play_pass_subs"] gives the set {inapp}
     * and passes, while ["inapp", "subs"] gives two types and is rejected.
     */
    fun setProducts(list: ArrayList<*>) {
        if (list.isEmpty()) {
            ArgumentChecks.reject("Product list cannot be empty.")
            return
        }
        val set = HashSet<Any?>()
        for (product in list as ArrayList<ProductQuery>) {
            if ("play_pass_subs" != product.productType) {
                set.add(product.productType)
            }
        }
        if (set.size > 1) {
            ArgumentChecks.reject("All products should be of the same product type.")
            return
        }
        // Only a list that passed both checks is stored, through zzbw.l, as the target.
        target = zzbw.l(list)
    }


    /**
     * A child found at index first goes to the RecyclerView's r and has its animation cleared. The
     * index is removed even when no child is there.
     */
    fun removeViewAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        if (child != null) {
            recyclerView.r(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    // Moved here: an instance pool (its constructor and acquire) and a snapshot
    // observation manager (runAndWatch), copies of library code not in the served versions;
    // no app code calls them.
    constructor(trackAcquires: Boolean) {
        target = InstancePool(trackAcquires, PoolFactory(10))
    }

    /**
     * Reuses a polled free item, or has the factory make one from the pool. The acquire count
     * rises only when tracking is on and the counter is non-null.
     */
    fun acquire(): PooledItem {
        val pool = target as InstancePool
        var item: Any? = pool.freeList.poll()
        if (item == null) {
            item = pool.factory.invoke(pool)
        }
        if (pool.trackAcquires) {
            pool.acquireCount?.incrementAndGet()
        }
        return item as PooledItem
    }

    fun runAndWatch(
        channel: SubscriptionChannel,
        function: Function0<*>,
    ): Any? {
        // A null target is reported through Checks.illegalState before any work is done.
        if ((target as ObservationManager?) == null) {
            Checks.illegalState("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = target as ObservationManager
        if (manager is SingleChannelManager) {
            val current = manager.channel
            // A single-channel manager asked about another channel is promoted. Each subscription
            // it holds is copied, under its first channel, into a new MultiChannelManager, which
            // becomes the target once the old manager is disposed.
            if (current != null && !current.equals(channel)) {
                val promoted = MultiChannelManager()
                val first = manager.channel
                if (first == null) {
                    Checks.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriptions = manager.subscriptions
                val entries = promoted.entries
                if (subscriptions == null) {
                    entries.add(ChannelSubscription(manager.subscription!!, first))
                } else {
                    // walk the hash set's control bytes and copy every occupied slot
                    val elements = subscriptions.elements
                    val metadata = subscriptions.metadata
                    // Groups 0 to metadata.size - 2 are walked, so a one-word array walks none.
                    // For size 3, group 0 checks 8 bytes and group 1, the last, checks 7, because
                    // count is 8 below lastIndex and 7 at it, which also ends the loop.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Only groups that fail this equality test are scanned byte by byte;
                            // the others are skipped whole.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // Bytes are read lowest first, shifting 8 bits each step. A
                                    // byte below 128 copies element (i shl 3) + j, so byte 2 of
                                    // group 1 copies element 10.
                                    if ((slot and 0xffL) < 128L) {
                                        entries.add(ChannelSubscription(elements[(i shl 3) + j], first))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                promoted.endRun()
                manager.dispose()
                target = promoted
            }
        }
        val active = target as ObservationManager
        val readObserver = active.readObserverFor(channel)
        // Reads inside function are reported to the channel's read observer through this nested
        // snapshot.
        val snapshot = Snapshots.current().takeNested(readObserver)
        active.beginRun(channel)
        val result =
            try {
                // The previous snapshot is restored and the nested one disposed even if function
                // throws. endRun runs only when function returns normally.
                val previous = snapshot.makeCurrent()
                try {
                    function.invoke()
                } finally {
                    SnapshotScope.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
        active.endRun()
        return result
    }

    // Moved here: androidx.core's SoftwareKeyboardControllerCompat (Impl20's show and
    // hide on a view), the reason BillingWebBridge implemented KeyboardController; its callers are
    // copies of androidx.core's WindowInsetsControllerCompat.
    fun hideKeyboard() {
        // A null target does nothing; otherwise the keyboard is hidden for the view's window.
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The keyboard goes to the target itself when it is a text editor or in edit mode. Otherwise
     * it goes to whatever has focus in the root, or failing that to the root's content view.
     */
    fun showKeyboard() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                focused = view.rootView.findViewById(android.R.id.content)
            }
            if (focused != null && focused.hasWindowFocus()) {
                // The keyboard is asked for once the focused view has been laid out.
                val focusedView: View = focused
                focusedView.post { (focusedView.context.getSystemService("input_method") as InputMethodManager).showSoftInput(focusedView, 0) }
            }
        }
    }
}
