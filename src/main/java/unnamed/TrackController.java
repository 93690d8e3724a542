package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Tracks the gates ({@link ChannelGate}) that hold it: the checked state of a gate is its
 * {@link #getTrackState() track state}; scheduled gates wait in {@link #getScheduled()} with their
 * range until the next pass, and each probe's event bus is kept in {@link #activeEvents}.
 */
public final class TrackController {
    /** Once released, the gates leave the controller untouched. */
    public boolean released;
    /** Start and end of a pending range, and the callback to run for it; cleared by the gates. */
    public Object pendingStart;
    public Object pendingEnd;
    public Function1 pendingCallback;
    /** The event bus of each registered probe ({@link ProbeConfig} to {@link EventBus}). */
    public HashTableMap activeEvents;
    public TrackListener listener;

    private final TrackState trackState = new TrackState();
    private final List<Scheduled> scheduled = new ArrayList<>();
    private final List<EventBus> attached = new ArrayList<>();
    private int invalidations;

    /** One scheduled gate with the range it was scheduled for. */
    public static final class Scheduled {
        public final ChannelGate gate;
        public final long start;
        public final long end;

        Scheduled(ChannelGate gate, long start, long end) {
            this.gate = gate;
            this.start = start;
            this.end = end;
        }
    }

    public TrackState getTrackState() {
        return trackState;
    }

    /** Starts tracking: the gates holding this controller count as checked from now on. */
    public void attach() {
        if (!released) {
            trackState.setActive(true);
        }
    }

    /** Attaches a probe's event bus and keeps it under its probe. */
    public void attach(ProbeConfig config, EventBus bus) {
        if (activeEvents == null) {
            activeEvents = new HashTableMap();
        }
        activeEvents.put(config, bus);
        attached.add(bus);
    }

    /** Detaches an event bus (its probe has already been taken out of {@link #activeEvents}). */
    public void detach(EventBus bus) {
        attached.remove(bus);
    }

    /** Asks for a new pass: the count of requested passes grows until {@link #takeInvalidations()}. */
    public void invalidate() {
        invalidations++;
    }

    /** Returns and clears the number of passes asked for since the last call. */
    public int takeInvalidations() {
        int n = invalidations;
        invalidations = 0;
        return n;
    }

    /** Queues the gate for the range [start, end] and asks for a pass. */
    public void schedule(ChannelGate gate, long start, long end) {
        scheduled.add(new Scheduled(gate, start, end));
        invalidate();
    }

    /** The gates queued by {@link #schedule}, oldest first. */
    public List<Scheduled> getScheduled() {
        return scheduled;
    }

    /** Stops tracking for good: gates read it as unchecked and leave it alone. */
    public void release() {
        released = true;
        trackState.setActive(false);
        scheduled.clear();
        attached.clear();
    }
}
