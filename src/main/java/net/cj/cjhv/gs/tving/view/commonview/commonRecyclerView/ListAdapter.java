package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows a view lays out itself (not a RecyclerView): it makes a row's holder and binds it on demand. */
public abstract class ListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
	public CommonViewHolder obtainViewHolder(ViewGroup parent, int viewType) {
		return onCreateViewHolder(parent, viewType);
	}

	public void bindItem(CommonViewHolder holder, int position) {
		onBindViewHolder(holder, position);
	}
}
