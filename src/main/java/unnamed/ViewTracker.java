package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tracks a host view and the views registered beside it (ViewListenerList posts each add and
 * remove to {@link #handler}, the main thread's, which runs {@link #onViewChanged}).
 */
public final class ViewTracker {
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<View> trackedViews = new LinkedHashSet<>();

    public ViewTracker(View view) {
        this.view = view;
    }

    /** A view was added to ({@code added}) or removed from the registry's list. */
    public void onViewChanged(boolean added, View changed) {
        if (added) {
            trackedViews.add(changed);
        } else {
            trackedViews.remove(changed);
        }
    }
}
