package unnamed;

import android.view.View;

/** The add ({@code added} true) or remove notice that ViewListenerList posts to a tracker's handler. */
public final class ViewChangeTask implements Runnable {
    public final boolean added;
    public final ViewTracker tracker;
    public final View view;

    public ViewChangeTask(boolean added, ViewTracker tracker, View view) {
        this.added = added;
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public void run() {
        tracker.onViewChanged(added, view);
    }
}
