/*
 * Abstract decode queue that accepts input buffers in time order and hands out decoded outputs
 * from fixed pools. A caller takes an input with dequeueInputBuffer, fills it and returns it
 * through queueInputBuffer, which keeps it in pendingBuffers unless it starts before the start
 * time. dequeueOutputBuffer then drains pending inputs whose time is at most the position set by
 * setPosition, passing each one to the subclass hooks. Every input taken from pendingBuffers goes
 * back to availableBuffers, so the pools bound how much is in flight.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class SampleQueue implements SampleSource {

    public final ArrayDeque availableBuffers;
    public final ArrayDeque availableOutputs;
    public final ArrayDeque pendingBuffers;
    /**
     * The input handed out but not yet queued; the checkState in dequeueInputBuffer keeps this to
     * at most one.
     */
    public OrderedItem currentBuffer;
    /**
     * Start time: inputs earlier than it are dropped when queued, and the sentinel set in the
     * constructor means there is no start time.
     */
    public long pendingSampleTime;
    /**
     * Arrival counter stamped on each kept input as its sortKey, and reset by flush.
     */
    public long sequenceNumber;
    public long nextSampleTime;

    public SampleQueue() {
        availableBuffers = new ArrayDeque<>();
        // Ten inputs and two outputs make up the whole pools; nothing here allocates more later.
        for (int i = 0; i < 10; ++i) {
            availableBuffers.add(new OrderedItem(1));
        }
        availableOutputs = new ArrayDeque<>();
        for (int i = 0; i < 2; ++i) {
            KindDispatcher owner = new KindDispatcher(this, 18);
            OffsetDelegate delegate = new OffsetDelegate();
            delegate.owner = owner;
            availableOutputs.add(delegate);
        }
        pendingBuffers = new ArrayDeque<>();
        pendingSampleTime = -9223372036854775807L;
    }

    @Override
    public final void setStartTime(long pendingSampleTime) {
        this.pendingSampleTime = pendingSampleTime;
    }

    @Override
    public final void setPosition(long nextSampleTime) {
        this.nextSampleTime = nextSampleTime;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Dequeuing twice without queueing in between fails this check.
        AssertUtil.checkState(currentBuffer == null);
        if (availableBuffers.isEmpty()) {
            return null;
        } else {
            currentBuffer = (OrderedItem) availableBuffers.pollFirst();
            return currentBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(InputBuffer decoderInputBuffer) {
        // Only the buffer most recently handed out may be queued.
        AssertUtil.checkArgument(decoderInputBuffer == currentBuffer);
        OrderedItem item = (OrderedItem) decoderInputBuffer;
        // The input is kept if it has flag 4, has time Long.MIN_VALUE, no start time is set, or it
        // is not before the start; with start 1000, time 1000 is kept and 999 is recycled.
        if (item.hasFlag(4)
                || item.time == Long.MIN_VALUE
                || pendingSampleTime == -9223372036854775807L
                || item.time >= pendingSampleTime) {
            item.sortKey = sequenceNumber++;
            // Pending buffers stay ordered by time, in arrival order for equal times, with
            // end-of-stream last.
            ArrayDeque<OrderedItem> later = new ArrayDeque<>();
            // Example: pending times 10 and 30 with 20 arriving pops 30, adds 20 and restores 30.
            // An equal time is not greater, so the new item lands behind it.
            while (!item.hasFlag(4) && !pendingBuffers.isEmpty()
                    && (((OrderedItem) pendingBuffers.peekLast()).hasFlag(4)
                        || ((OrderedItem) pendingBuffers.peekLast()).time > item.time)) {
                later.push((OrderedItem) pendingBuffers.pollLast());
            }
            pendingBuffers.add(item);
            while (!later.isEmpty()) {
                pendingBuffers.add(later.pop());
            }
        } else {
            item.clear();
            availableBuffers.add(item);
        }
        // Cleared on both paths so the next dequeueInputBuffer passes its state check.
        currentBuffer = null;
    }

    @Override
    public void flush() {
        // The start time is left as it is; only the counter and the position are reset.
        sequenceNumber = 0L;
        nextSampleTime = 0L;
        while (!pendingBuffers.isEmpty()) {
            OrderedItem item = (OrderedItem) pendingBuffers.poll();
            String TAG = AudioFormats.TAG;
            item.clear();
            availableBuffers.add(item);
        }
        if (currentBuffer != null) {
            currentBuffer.clear();
            availableBuffers.add(currentBuffer);
            currentBuffer = null;
        }
    }

    @Override
    public OffsetDelegate dequeueOutputBuffer() {
        // With no free output nothing is consumed, and pending inputs stay queued.
        if (availableOutputs.isEmpty()) {
            return null;
        }
        while (!pendingBuffers.isEmpty()) {
            OrderedItem item = (OrderedItem) pendingBuffers.peek();
            String TAG = AudioFormats.TAG;
            // Stops at the first input past the position, leaving it and everything behind it
            // pending.
            if (item.time > nextSampleTime) {
                return null;
            }
            OrderedItem buffer = (OrderedItem) pendingBuffers.poll();
            // A flag-4 input yields an output carrying flag 4 and no content, without calling
            // decodeBuffer.
            if (buffer.hasFlag(4)) {
                OffsetDelegate output = (OffsetDelegate) availableOutputs.pollFirst();
                output.addFlag(4);
                buffer.clear();
                availableBuffers.add(buffer);
                return output;
            }
            decodeBuffer(buffer);
            // Inputs that yield no output are recycled and the loop continues, so one call can
            // consume several inputs.
            if (hasOutputReady()) {
                ReservationUseCase outputBuffer = createOutputBuffer();
                OffsetDelegate output = (OffsetDelegate) availableOutputs.pollFirst();
                // Both output times come from the input's time.
                output.time = buffer.time;
                output.content = outputBuffer;
                output.offsetTime = buffer.time;
                buffer.clear();
                availableBuffers.add(buffer);
                return output;
            }
            buffer.clear();
            availableBuffers.add(buffer);
        }
        return null;
    }

    @Override
    public void release() {
    }

    /**
     * Called in queue order for each input without flag 4, after which dequeueOutputBuffer checks
     * hasOutputReady and calls createOutputBuffer only when that returns true.
     */
    public abstract void decodeBuffer(OrderedItem buffer);

    public abstract boolean hasOutputReady();

    public abstract ReservationUseCase createOutputBuffer();
}
