/*
 * Holds one row's title and summary views and, on a tap, opens the tapped event's link through an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralromex.core.account.domain.model.operator.OngoingEvents;

import net.cj.cjhv.gs.tving.R;

/**
 * Row of the ongoing events list: the event's title and summary; a tap opens the event's link.
 */
public final class EventViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final OngoingEventsAdapter parent;
    public final TextView titleView;
    public final TextView summaryView;

    public EventViewHolder(OngoingEventsAdapter parent, View view) {
        super(view);
        this.parent = parent;
        titleView = view.findViewById(R.id.myEventOngoingTitle);
        summaryView = view.findViewById(R.id.myEventOngoingDate);
        view.setOnClickListener(v -> {
            // The position is read at tap time, so the row opens whatever event it shows now; a
            // row no longer in the adapter gives -1 and the tap is ignored.
            int position = getAdapterPosition();
            if (parent.events == null || position < 0 || position >= parent.events.size()) {
                return;
            }
            OngoingEvents.Event event = (OngoingEvents.Event) parent.events.get(position);
            String url = event.linkUrl;
            // A null or empty link makes the tap do nothing.
            if (url == null || url.length() == 0) {
                return;
            }
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
    }
}
