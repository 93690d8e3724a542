/*
 * Holds one dismissible entry: its value and visibility live in Compose snapshot state, alongside
 * an owner, key, start time, animation and timing fields. dismiss() hides the entry, then runs the
 * onDismiss callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DismissibleItem {
    public final FlowResult owner;
    public final Object key;
    public final long startTime;
    public final Function0 onDismiss;
    public final MutableState valueState;
    public DismissAnimation animation;
    public long timeOffset;
    public long lastFrameTime;
    public final MutableState visible;

    public DismissibleItem(Object value, FlowResult owner, DismissAnimation initialAnimation, long timeOffset, Object key, long startTime, Function0 onDismiss) {
        this.owner = owner;
        this.key = key;
        this.startTime = startTime;
        this.onDismiss = onDismiss;
        // Structural equality means writing an equal value does not count as a change.
        this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.animation = ChannelCards.wrap(initialAnimation);
        this.timeOffset = timeOffset;
        // Starts at Long.MIN_VALUE, below any real frame time.
        this.lastFrameTime = Long.MIN_VALUE;
        this.visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Visibility turns false before onDismiss runs, so the callback already sees the entry hidden.
     */
    public final void dismiss() {
        ((AnimatedValue) this.visible).setValue(Boolean.FALSE);
        this.onDismiss.invoke();
    }

}
