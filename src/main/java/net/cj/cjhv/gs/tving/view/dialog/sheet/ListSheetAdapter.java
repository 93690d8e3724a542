/*
 * Backs a list sheet with one text row per title. Titles are copied into Items when the adapter is
 * built, so later changes to the title list don't show. The selected position is fixed at
 * construction and only sets the bold face. A tap on a row hands the listener that row's Item and
 * position.
 */
package net.cj.cjhv.gs.tving.view.dialog.sheet;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The rows of a list sheet: one title a row, the selected one in bold; a tap reports its item and position. */
public class ListSheetAdapter extends BaseAdapter {

	public interface OnItemClickListener {
		void onItemClick(Item item, int selectedPosition);
	}

	public static class Item {
		private final String title;

		public Item(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}
	}

	private final List<Item> items = new ArrayList<Item>();
	private final int selectedPosition;
	private final OnItemClickListener listener;

	public ListSheetAdapter(List<String> titles, int selectedPosition, OnItemClickListener listener) {
		for (String title : titles) {
			items.add(new Item(title));
		}
		this.selectedPosition = selectedPosition;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Item getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled. A convert view that is not a TextView is replaced by a new platform
		// simple list row.
		TextView row = convertView instanceof TextView ? (TextView) convertView
				: (TextView) View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null);
		row.setText(items.get(position).getTitle());
		row.setTypeface(position == selectedPosition ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		// The click listener is set on every bind, so a recycled row reports its current position
		// and not an old one.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onItemClick(items.get(position), position);
			}
		});
		return row;
	}
}
