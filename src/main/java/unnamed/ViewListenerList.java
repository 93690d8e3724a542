/*
 * List of views that reports changes. Adding a view, or removing one by index, posts a
 * ViewChangeTask to each registered tracker's handler, with true for an add and false for a
 * remove. Lookups and removal by object accept only View arguments and report not-found for
 * anything else. Removal by object posts no notification.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewListenerList extends ArrayList {
    public final ListenerRegistry2 owner;

    public ViewListenerList(ListenerRegistry2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean add(Object obj) {
        View view = (View) obj;
        view.getClass();
        // Notifications are posted before the view is stored, and each one runs later on its
        // tracker's handler.
        for (ViewListenerEntry entry : (CopyOnWriteArrayList<ViewListenerEntry>) this.owner.listeners) {
            ViewTracker tracker = entry.tracker;
            tracker.handler.post(new ViewChangeTask(true, tracker, view));
        }
        return super.add(view);
    }

    @Override
    public final boolean contains(Object obj) {
        return obj instanceof View ? super.contains((View) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof View ? super.indexOf((View) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof View ? super.lastIndexOf((View) obj) : -1;
    }

    @Override
    public final Object remove(int index) {
        Object removed = super.remove(index);
        // Removed entries are never null, because add rejects a null view through getClass.
        removed.getClass();
        View view = (View) removed;
        for (ViewListenerEntry entry : (CopyOnWriteArrayList<ViewListenerEntry>) this.owner.listeners) {
            ViewTracker tracker = entry.tracker;
            tracker.handler.post(new ViewChangeTask(false, tracker, view));
        }
        return view;
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof View ? super.remove((View) obj) : false;
    }
}
