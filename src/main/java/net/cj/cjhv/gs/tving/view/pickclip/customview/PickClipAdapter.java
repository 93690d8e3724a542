package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.ListAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;

/**
 * The pick clip lists' adapter: its header views (type -1001) come first, then its items, each in
 * the row the factory makes for its item type; with no items and an empty message set, one row
 * (type -1002) shows the message. The screen binds each item's row.
 */
public class PickClipAdapter<T extends ListItem> extends ListAdapter {
	private final Context context;
	private final ArrayList<View> headers = new ArrayList<>();
	private final ArrayList<ListItem> items = new ArrayList<>();
	private ItemSelectionListener selectionListener;
	private PickClipListenerFactory factory;
	private ItemClickListener bindListener;
	private int emptyMessage;

	public PickClipAdapter(Context context) {
		this.context = context;
	}

	public void setItemSelectionListener(ItemSelectionListener listener) {
		this.selectionListener = listener;
	}

	public void setItemListeners(PickClipListenerFactory factory, ItemClickListener bindListener) {
		this.factory = factory;
		this.bindListener = bindListener;
	}

	/** The rows are the factory's, bound by the listener given. */
	public void setItemClickListener(ItemClickListener bindListener) {
		setItemListeners(PickClipListenerFactory.getInstance(), bindListener);
	}

	public void addItem(T item) {
		items.add(item);
	}

	public void clear() {
		items.clear();
	}

	/** How many items are of the given item type. */
	public int getItemCountByType(int itemType) {
		int count = 0;
		for (ListItem item : items) {
			if (item.getItemType() == itemType) count++;
		}
		return count;
	}

	public void addHeaderView(View header) {
		headers.add(header);
	}

	public void setItems(ArrayList<ListItem> items) {
		this.items.clear();
		this.items.addAll(items);
	}

	public <D extends ListItem> void addItems(ArrayList<D> items) {
		this.items.addAll(items);
	}

	public void clearItems() {
		items.clear();
	}

	public void setEmptyMessage(int messageResId) {
		this.emptyMessage = messageResId;
	}

	@Override
	public int getItemCount() {
		return headers.size() + (items.isEmpty() && emptyMessage != 0 ? 1 : items.size());
	}

	@Override
	public int getItemViewType(int position) {
		if (position < headers.size()) return -1001 - position * 1000;
		if (items.isEmpty()) return -1002;
		return items.get(position - headers.size()).getItemType();
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType <= -1001 && (-1001 - viewType) % 1000 == 0) return new CommonViewHolder(headers.get((-1001 - viewType) / 1000));
		if (viewType == -1002) return new CommonViewHolder(new TextView(parent.getContext()));
		return new CommonViewHolder(factory.createItemView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(CommonViewHolder holder, int position) {
		if (position < headers.size()) return;
		if (items.isEmpty()) {
			((TextView) holder.itemView).setText(emptyMessage);
			return;
		}
		try {
			bindListener.onBindItem(context, holder, position, items.get(position - headers.size()));
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}
}
