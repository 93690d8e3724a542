package net.cj.cjhv.gs.tving.view.pickclip.listener;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;

/** The screen that binds a pick clip list's rows and takes their clicks; a screen that makes its rows itself also makes them. */
public interface ItemClickListener {
	<VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(Context context, VH holder, int position, D data) throws Exception;

	/** The row of the item type, where the screen makes its rows itself; null leaves the row to the lists' factory. */
	default CommonViewHolder createViewHolder(Context context, ViewGroup parent, int itemType) throws Exception {
		return null;
	}
}
