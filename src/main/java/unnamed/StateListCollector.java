/*
 * Collects a flow of Compose interactions into a snapshot list that holds the interactions still
 * in progress. Start events are added, and end or cancel events remove the start object they
 * carry. Mode 0 tracks hover, focus and press; any other mode tracks press and drag. Interaction
 * types outside a mode's set are ignored, and emit returns Unit without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

public final class StateListCollector implements kotlinx.coroutines.flow.FlowCollector<Interaction> {
    /**
     * mode picks which interaction families are tracked: 0 for hover, focus and press, anything
     * else for press and drag.
     */
    public final int mode;
    /**
     * The list is a snapshot state, so readers of it observe each add and remove.
     */
    public final SnapshotStateList list;

    public StateListCollector(int i, SnapshotStateList snapshotStateList) {
        this.mode = i;
        this.list = snapshotStateList;
    }

    @Override
    public final Object emit(Interaction obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Interaction stateEvent = (Interaction) obj;
                // For example, Press p gives [p], a later Release of p gives []. An end event
                // whose start is not in the list leaves the list unchanged.
                if (stateEvent instanceof HoverInteraction.Enter) {
                    this.list.add(stateEvent);
                } else if (stateEvent instanceof HoverInteraction.Exit) {
                    // The Exit carries its Enter, and removing that exact object pairs each end
                    // with its start even when several hovers overlap.
                    this.list.remove(((HoverInteraction.Exit) stateEvent).getEnter());
                } else if (stateEvent instanceof FocusInteraction.Focus) {
                    this.list.add(stateEvent);
                } else if (stateEvent instanceof FocusInteraction.Unfocus) {
                    this.list.remove(((FocusInteraction.Unfocus) stateEvent).getFocus());
                } else if (stateEvent instanceof PressInteraction.Press) {
                    this.list.add(stateEvent);
                } else if (stateEvent instanceof PressInteraction.Release) {
                    this.list.remove(((PressInteraction.Release) stateEvent).getPress());
                } else if (stateEvent instanceof PressInteraction.Cancel) {
                    // A cancelled press is removed just like a released one, so it never stays in
                    // the list.
                    this.list.remove(((PressInteraction.Cancel) stateEvent).getPress());
                }
                return Unit.INSTANCE;
            default:
                Interaction stateEvent2 = (Interaction) obj;
                // In this mode, hover and focus events fall through every branch and are ignored.
                if (stateEvent2 instanceof PressInteraction.Press) {
                    this.list.add(stateEvent2);
                } else if (stateEvent2 instanceof PressInteraction.Release) {
                    this.list.remove(((PressInteraction.Release) stateEvent2).getPress());
                } else if (stateEvent2 instanceof PressInteraction.Cancel) {
                    this.list.remove(((PressInteraction.Cancel) stateEvent2).getPress());
                } else if (stateEvent2 instanceof DragInteraction.Start) {
                    this.list.add(stateEvent2);
                } else if (stateEvent2 instanceof DragInteraction.Stop) {
                    this.list.remove(((DragInteraction.Stop) stateEvent2).getStart());
                } else if (stateEvent2 instanceof DragInteraction.Cancel) {
                    // A cancelled drag removes its start in the same way as a stopped one.
                    this.list.remove(((DragInteraction.Cancel) stateEvent2).getStart());
                }
                return Unit.INSTANCE;
        }
    }
}
