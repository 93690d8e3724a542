/*
 * Packs a target object and an int into a Runnable whose kind picks the action. Kind 3 passes the
 * int to PositionSelector.select, and kind 4 or any higher value smooth-scrolls a RecyclerView to
 * that position. Kinds 0 to 2 throw IllegalStateException when run.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * A null list fails with a NullPointerException carrying that message. The list is copied, so
     * later changes to the caller's list are not seen here.
     */
    public DispatchRunnable2(List list, int state, Throwable error) {
        this.kind = 1;
        java.util.Objects.requireNonNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = state;
    }

    public DispatchRunnable2(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Sets kind 4, which run handles in its default branch.
     */
    public DispatchRunnable2(int value, RecyclerView view) {
        this.kind = 4;
        this.value = value;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("DispatchRunnable2 case 0 (androidx.core font request: failure code posted to the callback) is a library lambda: see DispatchRunnable2LibraryCopy.java");
            case 1:
                throw new IllegalStateException("DispatchRunnable2 case 1 (EmojiCompat ListenerDispatcher: init callbacks) is a library lambda: see DispatchRunnable2LibraryCopy.java");
            case 2:
                throw new IllegalStateException("DispatchRunnable2 case 2 (MaterialCalendar recycler smooth scroll) is a library lambda: see DispatchRunnable2LibraryCopy.java");
            case 3:
                ((PositionSelector) this.target).select(this.value);
                return;
            default:
                ((RecyclerView) this.target).smoothScrollToPosition(this.value);
                return;
        }
    }
}
