package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * the row the factory makes for its item type (or the screen, where it makes its rows itself), then
 * its footer views (type -1003); with no items and an empty message set, one row (type -1002) shows
 * the message. The screen binds each item's row. A header or footer stands in a row frame of its
 * own, so that the screens may give it new layout params (a spacer as high as a filter bar).
 */
public class PickClipAdapter<T extends ListItem> extends ListAdapter {
	private final Context context;
	private final ArrayList<View> headers = new ArrayList<>();
	/** The key each header was set under (a filter bar's item type), null for a header only added. */
	private final ArrayList<Integer> headerKeys = new ArrayList<>();
	private final ArrayList<View> footers = new ArrayList<>();
	private final ArrayList<ListItem> items = new ArrayList<>();
	private ItemSelectionListener selectionListener;
	private PickClipListenerFactory factory;
	private ItemClickListener bindListener;
	private boolean rowsByListener;
	private View emptyView;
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
		this.rowsByListener = false;
	}

	/** The rows are the listener's where it makes them, else the factory's; the listener binds them. */
	public void setItemClickListener(ItemClickListener bindListener) {
		setItemListeners(PickClipListenerFactory.getInstance(), bindListener);
		this.rowsByListener = true;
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
		headerKeys.add(null);
	}

	/** Sets the header kept under the key (a filter bar's item type), in place of the one it held. */
	public void setHeaderView(int key, View header) {
		int index = headerKeys.indexOf(key);
		if (index > -1) {
			headers.set(index, header);
		} else {
			headers.add(header);
			headerKeys.add(key);
		}
	}

	/** The header kept under the key; null when there is none. */
	public View getHeaderView(int key) {
		int index = headerKeys.indexOf(key);
		return index > -1 ? headers.get(index) : null;
	}

	public void clearHeaderViews() {
		headers.clear();
		headerKeys.clear();
	}

	public void addFooterView(View footer) {
		footers.add(footer);
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}

	public void setItems(ArrayList<ListItem> items) {
		this.items.clear();
		this.items.addAll(items);
	}

	public <D extends ListItem> void addItems(ArrayList<D> items) {
		this.items.addAll(items);
	}

	public ArrayList<ListItem> getItems() {
		return items;
	}

	/** The item at the list position (past the headers). */
	@SuppressWarnings("unchecked")
	public T getItem(int position) {
		return (T) items.get(position - headers.size());
	}

	/** The list position of the item (past the headers); -1 when the list does not hold it. */
	public int indexOfItem(Object item) {
		int index = items.indexOf(item);
		return index > -1 ? headers.size() + index : -1;
	}

	public void clearItems() {
		items.clear();
	}

	public void setEmptyMessage(int messageResId) {
		this.emptyMessage = messageResId;
	}

	private int bodyCount() {
		return items.isEmpty() && (emptyMessage != 0 || emptyView != null) ? 1 : items.size();
	}

	@Override
	public int getItemCount() {
		return headers.size() + bodyCount() + footers.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (position < headers.size()) return -1001 - position * 1000;
		if (position >= headers.size() + bodyCount()) return -1003 - (position - headers.size() - bodyCount()) * 1000;
		if (items.isEmpty()) return -1002;
		return items.get(position - headers.size()).getItemType();
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if ((viewType <= -1001 && (-1001 - viewType) % 1000 == 0) || (viewType <= -1003 && (-1003 - viewType) % 1000 == 0)) {
			RowFrame frame = new RowFrame(parent.getContext());
			frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new CommonViewHolder(frame);
		}
		if (viewType == -1002) return new CommonViewHolder(emptyView != null ? emptyView : new TextView(parent.getContext()));
		if (rowsByListener) {
			try {
				CommonViewHolder holder = bindListener.createViewHolder(context, parent, viewType);
				if (holder != null) return holder;
			} catch (Exception e) {
				Logger.log(e.getMessage());
			}
		}
		return new CommonViewHolder(factory.createItemView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(CommonViewHolder holder, int position) {
		if (position < headers.size()) {
			showIn((RowFrame) holder.itemView, headers.get(position));
			return;
		}
		if (position >= headers.size() + bodyCount()) {
			showIn((RowFrame) holder.itemView, footers.get(position - headers.size() - bodyCount()));
			return;
		}
		if (items.isEmpty()) {
			if (holder.itemView instanceof TextView && emptyMessage != 0) ((TextView) holder.itemView).setText(emptyMessage);
			return;
		}
		try {
			// The factory fills the row from its item; a screen given beside it then binds the row's taps.
			if (factory != null && factory != bindListener && !rowsByListener) factory.onBindItem(context, holder, position, items.get(position - headers.size()));
			bindListener.onBindItem(context, holder, position, items.get(position - headers.size()));
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}

	/** Puts the header or footer view in its row frame, taking it from the frame it stood in before. */
	private static void showIn(RowFrame frame, View view) {
		if (view.getParent() == frame) return;
		frame.removeAllViews();
		if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
		frame.addView(view);
	}

	/** A header's or footer's row: as wide as the list, its one view sized by that view's own width and height, whatever their kind of params. */
	private static final class RowFrame extends ViewGroup {
		RowFrame(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			int height = 0;
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				ViewGroup.LayoutParams lp = child.getLayoutParams();
				child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
				height = child.getMeasuredHeight();
			}
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
			}
		}
	}
}
