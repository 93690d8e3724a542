/*
 * RecyclerView adapter that lists ongoing events, with an optional footer row after the last
 * event. View type 2 marks the footer position and type 1 marks an event, and these types choose
 * both the layout and the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.core.account.domain.model.operator.OngoingEvents;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public final class OngoingEventsAdapter extends RecyclerView.Adapter {
    public ArrayList events;
    public final OngoingEventFragment listener;
    public boolean showFooter;


    public OngoingEventsAdapter(final OngoingEventFragment listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        final ArrayList events = this.events;
        // With events unset the list shows nothing; otherwise the footer adds one row, e.g. 3
        // events with showFooter true give 4 rows.
        if (events == null) {
            return 0;
        }
        return events.size() + (showFooter ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int index) {
        // The position just past the last event is the footer, and getItemCount reaches it only
        // when showFooter is true.
        if (events.size() == index) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        if (this.getItemViewType(n) != 2) {
            // Event rows bind the title and summary text of the event at the same position.
            final OngoingEvents.Event event = (OngoingEvents.Event) events.get(n);
            final EventViewHolder eventViewHolder = (EventViewHolder) holder;
            eventViewHolder.titleView.setText(event.title);
            eventViewHolder.summaryView.setText(event.summary);
            return;
        }
        ((FooterViewHolder) holder).itemView.setVisibility((showFooter) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (n != 2) {
            return new EventViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scaleup_item_my_event_ongoing, viewGroup, false));
        }
        return new FooterViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scaleup_item_my_event_ongoing_footer, viewGroup, false));
    }
}
