package unnamed;

import android.view.View;

/**
 * The "more" row at the end of the ongoing events list; the adapter shows or hides it.
 */
public final class FooterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final OngoingEventsAdapter parent;

    public FooterViewHolder(OngoingEventsAdapter parent, View view) {
        super(view);
        this.parent = parent;
    }
}
