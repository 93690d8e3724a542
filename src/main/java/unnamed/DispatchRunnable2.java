package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that dispatches one call selected by kind, with an int value and a target object.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Kind 1: the callback list is copied, so later changes to the caller's list do not reach this
     * run. The error argument is not used.
     */
    public DispatchRunnable2(List list, int state, Throwable error) {
        this.kind = 1;
        ScopeFactory.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = state;
    }

    public DispatchRunnable2(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 4 goes to the default branch, which calls m0 on the recycler view.
     */
    public DispatchRunnable2(int value, TrackedRecyclerView view) {
        this.kind = 4;
        this.value = value;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Does nothing when the holder has no value.
                MapContent1 mapState = (MapContent1) ((ComponentHolder) this.target).value;
                if (mapState != null) {
                    mapState.onResultCode(this.value);
                    return;
                }
                return;
            case 1:
                List list = (List) this.target;
                // Size is read once; the copy made in the constructor is not changed by this code.
                int size = list.size();
                int i = 0;
                // state 1 reports success to every callback, anything else reports failure
                if (this.value != 1) {
                    while (i < size) {
                        ((InitCallback) list.get(i)).onFailed();
                        i++;
                    }
                    return;
                } else {
                    while (i < size) {
                        ((InitCallback) list.get(i)).onInitialized();
                        i++;
                    }
                    return;
                }
            case 2:
                ((com.google.android.material.datepicker.m) this.target).j.m0(this.value);
                return;
            case 3:
                ((PositionSelector) this.target).select(this.value);
                return;
            default:
                ((RecyclerView) this.target).m0(this.value);
                return;
        }
    }
}
