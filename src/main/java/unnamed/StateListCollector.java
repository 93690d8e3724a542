package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

/**
 * Mirrors an event stream into a snapshot list. Start events are added, and end events remove the
 * event that started them.
 */
public final class StateListCollector implements FlowCollector2 {
    public final int mode;
    public final SnapshotStateList list;

    public StateListCollector(int i, SnapshotStateList snapshotStateList) {
        this.mode = i;
        this.list = snapshotStateList;
    }

    /**
     * Removal goes by the origin reference, so the event stored earlier must be the exact origin
     * object. An unmatched removal leaves the list unchanged. Events of any type not listed here
     * are ignored.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            // Mode 0 tracks pending, item and duration events.
            case 0:
                StateEvent stateEvent = (StateEvent) obj;
                if (stateEvent instanceof PendingEvent) {
                    this.list.add(stateEvent);
                } else if (stateEvent instanceof EventAction) {
                    // A finished action removes its originating pending event.
                    this.list.remove(((EventAction) stateEvent).origin);
                } else if (stateEvent instanceof ItemAddedEvent) {
                    this.list.add(stateEvent);
                } else if (stateEvent instanceof ItemRemovedEvent) {
                    this.list.remove(((ItemRemovedEvent) stateEvent).origin);
                } else if (stateEvent instanceof DurationValue) {
                    this.list.add(stateEvent);
                } else if (stateEvent instanceof RemoveEvent) {
                    this.list.remove(((RemoveEvent) stateEvent).origin);
                } else if (stateEvent instanceof DelegateEvent) {
                    this.list.remove(((DelegateEvent) stateEvent).origin);
                }
                return Unit.INSTANCE;
            // Other modes track duration and chunk events.
            default:
                StateEvent stateEvent2 = (StateEvent) obj;
                if (stateEvent2 instanceof DurationValue) {
                    this.list.add(stateEvent2);
                } else if (stateEvent2 instanceof RemoveEvent) {
                    this.list.remove(((RemoveEvent) stateEvent2).origin);
                } else if (stateEvent2 instanceof DelegateEvent) {
                    this.list.remove(((DelegateEvent) stateEvent2).origin);
                } else if (stateEvent2 instanceof ChunkAdded) {
                    this.list.add(stateEvent2);
                } else if (stateEvent2 instanceof ChunkRemoved) {
                    this.list.remove(((ChunkRemoved) stateEvent2).origin);
                } else if (stateEvent2 instanceof ChunkCleared) {
                    // A cleared chunk removes only its own origin entry, not every chunk.
                    this.list.remove(((ChunkCleared) stateEvent2).origin);
                }
                return Unit.INSTANCE;
        }
    }
}
