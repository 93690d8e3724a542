package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The ongoing-events tab's observers. Kind 0 takes its view model's events: a loaded list of
 * ongoing events fills the list (the empty view shows while it is empty). Kind 1 takes the screen
 * state: the list is laid out again (the adapter re-attached) for the new layout.
 */
public final class EventObserver implements Observer<Object> {
    public final OngoingEventFragment fragment;
    public final int kind;

    public EventObserver(OngoingEventFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        OngoingEventsAdapter adapter = fragment.adapter;
        if (kind == 0) {
            if (!(value instanceof OngoingEventsResult) || adapter == null) {
                return;
            }
            adapter.events = new ArrayList<>(((OngoingEventsResult) value).getEvents());
            adapter.showFooter = false;
            adapter.notifyDataSetChanged();
            if (fragment.emptyView != null) {
                fragment.emptyView.setVisibility(adapter.events.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            return;
        }
        RecyclerView recyclerView = fragment.eventsRecycler;
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }
}
