/*
 * Tracks a list of media items and which of them are shown, and keeps a SelectionController in
 * step with that list. Both item lists live in Compose MutableState, so readers recompose when
 * updateDisplayItems publishes a new list. updateDisplayItems filters the current items, then sets
 * the controller's request and request version before calling updateSelection. The animatable
 * starts at OffsetValue(0L), and two PlaybackStartLambda callbacks are built with kinds 0 and 1.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;

public final class PlaybackSession {

    public boolean active;
    public final Object key;
    public final SessionGate request;
    public final MutableState currentItemsState;
    public final MutableState displayItemsState;
    public final SelectionController transitionState;
    public final Animatable animatable;
    public final PlaybackStartLambda enterCallback;
    public final PlaybackStartLambda exitCallback;

    public PlaybackSession(Object key, SessionGate request) {
        this.key = key;
        this.request = request;
        this.transitionState = new SelectionController(this);
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // Both states start with the same empty list, so every display query returns false until
        // updateDisplayItems runs.
        this.currentItemsState = SnapshotStateKt.mutableStateOf(emptyList);
        this.displayItemsState = SnapshotStateKt.mutableStateOf(emptyList);
        this.animatable = new Animatable(new OffsetValue(0L), ViewUtils2.offsetConverter, null);
        this.enterCallback = new PlaybackStartLambda(this, 0);
        this.exitCallback = new PlaybackStartLambda(this, 1);
    }

    public final boolean isTransitioning() {
        SelectionController controller = transitionState;
        // This also returns true while a MatchFound request is pending, even before the controller
        // state reports matched or active.
        return controller.getState().isMatched() || controller.getState().isActive() || controller.request == MatchFound.MatchFound;
    }

    public final List getCurrentItems() {
        return (List) ((MutableState) currentItemsState).getValue();
    }

    public final List getDisplayItems() {
        return (List) ((MutableState) displayItemsState).getValue();
    }

    public final boolean hasVisibleItem() {
        List items = getDisplayItems();
        int itemCount = items.size();

        for (int i = 0; i < itemCount; ++i) {
            if (((MediaItem) items.get(i)).getStatus().isActive()) {
                return true;
            }
        }

        return false;
    }

    public final boolean hasDismissingItem() {
        List items = getDisplayItems();
        int itemCount = items.size();

        for (int i = 0; i < itemCount; ++i) {
            MediaItem item = (MediaItem) items.get(i);
            VideoSizeInfo info = item.getSizeInfo();
            // Items without size info never count as dismissing.
            if (info != null && info.isActive()) {
                return true;
            }
        }

        return false;
    }

    public final void updateDisplayItems() {
        SessionGate gate = request;
        gate.getClass();
        List currentItems = getCurrentItems();
        // A new list is built each time, so the state write below replaces the value instead of
        // mutating the old list.
        ArrayList newItems = new ArrayList();
        int count = currentItems.size();
        boolean hasMediaItem = false;
        for (int i = 0; i < count; i++) {
            MediaItem mediaItem = (MediaItem) currentItems.get(i);
            if (mediaItem.shouldDisplay()) {
                newItems.add(mediaItem);
                if (mediaItem.getStatus().isMatched()) {
                    hasMediaItem = true;
                }
            }
        }
        ((MutableState) displayItemsState).setValue(newItems);
        SelectionController controller = transitionState;
        PlaybackSession playbackSession = controller.source;
        androidx.compose.runtime.MutableIntState requestVersion = controller.requestVersion;
        // Two displayed items with one of them matched give MatchFound. A single matched item with
        // the gate enabled leaves the request as it was. No matched item with the gate enabled
        // asks for VisibleContentAbsentDuringTransition.
        if (playbackSession.getDisplayItems().size() > 1 && hasMediaItem) {
            controller.request = MatchFound.MatchFound;
            // The version is set to one past the last recorded version rather than incremented, so
            // repeated requests before a reset keep the same number.
            requestVersion.setIntValue(controller.lastRequestVersion + 1);
        } else if (playbackSession.request.isEnabled()) {
            if (!hasMediaItem) {
                controller.request = MatchFound.VisibleContentAbsentDuringTransition;
                requestVersion.setIntValue(controller.lastRequestVersion + 1);
            }
        } else {
            // With the gate disabled, the request is cleared, the current version becomes the
            // baseline for the next bump and the selection resets to NoSelection.
            controller.request = MatchFound.NoRequest;
            controller.lastRequestVersion = requestVersion.getIntValue();
            ((MutableState) controller.state).setValue(NoSelection.INSTANCE);
        }
        // updateSelection runs in every branch, after the request and version are settled.
        controller.updateSelection();
    }
}
