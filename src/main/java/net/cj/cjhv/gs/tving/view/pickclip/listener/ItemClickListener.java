package net.cj.cjhv.gs.tving.view.pickclip.listener;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.common.item.ListItem;

/** The screen that binds a pick clip list's rows and takes their clicks. */
public interface ItemClickListener {
	<VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(Context context, VH holder, int position, D data) throws Exception;
}
