package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a ListAdapter's items change. */
public class ListDataObserver extends RecyclerView.AdapterDataObserver {
}
