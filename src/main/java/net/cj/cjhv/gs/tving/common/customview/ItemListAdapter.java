/*
 * Rows live in one list. add, addAll and clear change it without telling the list view, so callers
 * must call notifyDataSetChanged after them. destroy, and release through it, clears and notifies
 * in one step.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

/** The older lists' adapter: its items in memory, rows inflated by the subclass; destroy drops them. */
public abstract class ItemListAdapter<T> extends BaseAdapter {
	public enum LayoutMode { LIST, GRID }

	protected final Context context;
	private final LayoutInflater inflater;
	/**
	 * Final and created here, so never null; getItem throws IndexOutOfBoundsException for a
	 * position outside 0 to getCount()-1.
	 */
	private final ArrayList<T> items = new ArrayList<>();

	public ItemListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	protected void init() {
		items.clear();
	}

	/**
	 * attachToRoot is false, so the row gets the parent's layout params but comes back unattached,
	 * as getView must return it.
	 */
	public View inflateView(int layoutId, ViewGroup parent) {
		return inflater.inflate(layoutId, parent, false);
	}

	public void add(T item) {
		items.add(item);
	}

	public void addAll(Collection<? extends T> list) {
		items.addAll(list);
	}

	public void clear() {
		items.clear();
	}

	public void destroy() {
		items.clear();
		notifyDataSetChanged();
	}

	public void release() {
		destroy();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay with an item across inserts or removals.
		return position;
	}
}
