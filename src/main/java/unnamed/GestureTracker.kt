/*
 * Tracks drag gestures by feeding pointer samples into a channel and merging the queued samples
 * per step. isGestureHandled runs on input: it negates both coordinates and offers samples that
 * move along the main axis. handlePointer feeds each sample into the per-axis velocity trackers,
 * folds any queued samples into it and runs the drag block. Finally it reports the combined
 * velocity to the velocity callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class GestureTracker(
    gestureRecognizer: GestureState,
    dragCallback: ActivityCallbackAdapter,
    density: Density
) : AbstractRunner(gestureRecognizer, dragCallback, density) {

    @JvmField
    var loggingScope: LoggingScope? = null

    /**
     * The capacity of Int.MAX_VALUE lets offers succeed without waiting for handlePointer to drain
     * the queue.
     */
    @JvmField
    val pointerChannel: Channel = ChannelFactory.create(Int.MAX_VALUE, 6, null)

    suspend fun handlePointer(
        drawState: GestureState,
        element: MergeableRange
    ) {
        val tracker = velocityTracker
        val ref = Ref.ObjectRef<MergeableRange>()
        ref.element = element
        // The high 32 bits of start hold the x float bits and the low 32 bits hold the y float
        // bits; end is passed as each sample's time.
        with(tracker.xTracker as AxisVelocityTracker) { addPoint(java.lang.Float.intBitsToFloat((element.start shr 32).toInt()), element.end) }
        with(tracker.yTracker as AxisVelocityTracker) { addPoint(java.lang.Float.intBitsToFloat((element.start and 0xFFFFFFFFL).toInt()), element.end) }

        // Events queued while the previous block ran are folded into the current range, so a
        // single block sees all pending motion.
        val element2 = drainLatestPointer(pointerChannel)
        if (element2 != null) {
            val dragEvent = element2
            with(tracker.xTracker as AxisVelocityTracker) { addPoint(java.lang.Float.intBitsToFloat((dragEvent.start shr 32).toInt()), dragEvent.end) }
            with(tracker.yTracker as AxisVelocityTracker) { addPoint(java.lang.Float.intBitsToFloat((dragEvent.start and 0xFFFFFFFFL).toInt()), dragEvent.end) }
            ref.element = ref.element.merge(dragEvent)
        }

        val block = GestureTrackerBlock(this, drawState, ref, null)
        handleBlock(block)

        val callback = velocityCallback
        // The two axis velocities are packed into one value, x then y, before being handed to the
        // callback.
        val alpha = (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        val rotation = (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        val scale = FloatPacking.pack(alpha, rotation)
        val velocity = VelocityValue(scale)

        callback.invoke(velocity)
    }

    // Takes every queued event and merges them into a single one
    fun drainLatestPointer(channel: Channel): MergeableRange? {
        val poll = ChannelPollLambda(channel, 1)
        var merged: MergeableRange? = null
        val iterator = SequenceIterators.iteratorOf(PollSequenceLambda(poll, null, 2))
        while (iterator.hasNext()) {
            var next = iterator.next() as MergeableRange
            // The first event is taken as it is, and each later one is merged into the running
            // result; an empty channel yields null.
            if (merged != null) {
                next = merged.merge(next)
            }
            merged = next
        }
        return merged
    }

    /**
     * Returns true if any sample was queued successfully, or if alwaysConsume is set.
     */
    fun isGestureHandled(event: PointerEventData): Boolean {
        val change = CollectionHelpers.firstOrNull(event.changes) as PointerSample?

        var flag = false

        if (change != null) {
            val state = gestureState
            var hasConsumed = false
            val channel = pointerChannel

            val list = change.historical()
            val n = list.size
            for (index in 0 until n) {
                val hc = list[index] as HistoricalChange
                // Flips the sign bits of both packed coordinates
                val c = hc.position xor -0x7fffffff80000000L
                // Historical samples with no main-axis motion are skipped and never reach the
                // channel.
                if (state.mainAxisValue(state.project(c)) != 0.0f) {
                    val dragEvent = MergeableRange(c, hc.uptime, false)
                    // hasConsumed becomes true on the first successful offer and then stays true,
                    // even if later offers fail.
                    if (channel.offer(dragEvent) is SendFailure && !hasConsumed) {
                        // no-op
                    } else {
                        hasConsumed = true
                    }
                }
            }

            val c = change.position xor -0x7fffffff80000000L
            // A type of 12 marks the sample as cancelled and forces it to be queued even when it
            // has no main-axis motion.
            val isCancelled = event.type == 12
            if (state.mainAxisValue(state.project(c)) != 0.0f || isCancelled) {
                val dragEvent = MergeableRange(c, change.uptime, isCancelled)
                if (channel.offer(dragEvent) is SendFailure && !hasConsumed) {
                    // no-op
                } else {
                    hasConsumed = true
                }
            }
            flag = hasConsumed
        }

        if (!flag && !alwaysConsume) {
            return false
        }
        return true
    }
}
