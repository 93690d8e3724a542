package unnamed;

import android.view.View;

/** A winners row's question area: opens or closes that row's answer. */
public final class QuestionClickListener implements View.OnClickListener {
    public final WinnerViewHolder holder;

    public QuestionClickListener(WinnerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        WinnerAdapter adapter = holder.parent;
        int position = holder.getAdapterPosition();
        // The open state is kept by adapter position and flipped; only that row is bound again.
        adapter.expandedStates.put(position, !Boolean.TRUE.equals(adapter.expandedStates.get(position)));
        adapter.notifyItemChanged(position);
    }
}
