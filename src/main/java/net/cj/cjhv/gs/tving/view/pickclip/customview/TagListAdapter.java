/*
 * Holds the rows of a pick tag list for a RecyclerView. Items are set, appended or cleared, and
 * each row's view type is its item's own item type. The factory given by addViewType or
 * setBindListener inflates the rows. Binding first writes the tag text, then passes the row to the
 * bind listener.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.ListAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;

/**
 * The pick tag lists' adapter (laid out by StagedCompletedListView): each item in the row the factory makes for its
 * type, showing its tag; the screen binds the rest. With no items, the empty view (when set) is the only row.
 */
public class TagListAdapter extends ListAdapter {
	private final Context context;
	private final ArrayList<ListItem> items = new ArrayList<>();
	private PickClipListenerFactory factory;
	private ItemClickListener bindListener;
	private View emptyView;

	public TagListAdapter(Context context) {
		this.context = context;
	}

	public void addViewType(PickClipListenerFactory factory) {
		this.factory = factory;
	}

	public void setBindListener(PickClipListenerFactory factory, ItemClickListener bindListener) {
		this.factory = factory;
		this.bindListener = bindListener;
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}

	public <D extends ListItem> void setItems(ArrayList<D> items) {
		this.items.clear();
		if (items != null) this.items.addAll(items);
	}

	public <D extends ListItem> void addItems(ArrayList<D> items) {
		this.items.addAll(items);
	}

	public void clearItems() {
		items.clear();
	}

	public ListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		// With no items and an empty view set, the count is 1 so that view shows; with no items
		// and no empty view, the list has no rows.
		return items.isEmpty() && emptyView != null ? 1 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// -1002 can only be asked for while the list is empty, since the empty view's row is then
		// the only row.
		return items.isEmpty() ? -1002 : items.get(position).getItemType();
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The same empty view object is the row each time, with no inflating.
		if (viewType == -1002) return new CommonViewHolder(emptyView);
		// A factory must be set before the first row is made, as it inflates every non-empty row.
		return new CommonViewHolder(factory.createItemView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(CommonViewHolder holder, int position) {
		// The empty row shows the empty view as given and takes no binding.
		if (items.isEmpty()) return;
		ListItem item = items.get(position);
		View tagView = holder.findView(R.id.pickClipTag);
		// Only a tag item in a row with a TextView under pickClipTag gets text; a tag "drama"
		// shows "#drama".
		if (item instanceof CNPickTagInfo && tagView instanceof TextView) {
			((TextView) tagView).setText("#" + ((CNPickTagInfo) item).getTag());
		}
		// An error in the screen's binding is logged rather than thrown, so the row keeps the tag
		// text already set.
		try {
			if (bindListener != null) bindListener.onBindItem(context, holder, position, item);
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}
}
