/*
 * Provides the base for a dropdown-style picker: clicking a trigger view toggles an expanding list
 * of Item rows, and a label and optional icon show the chosen row. Subclasses supply the layout,
 * the view IDs and the adapter, and the constructor reads them once. A row click updates
 * selectedIndex, copies the row's title and icon into the header, reports the new and previous
 * index to the SelectedListener, and refreshes the adapter. Expanding shrinks the trigger to zero
 * height, and collapsing grows it back to the height saved at the last expand. release() destroys
 * the adapter and drops the listeners and view references.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.util.Logger;

public abstract class CNVerticalSelector extends LinearLayout implements AbsListView.OnScrollListener {

	/**
	 * Receives the clicked position, the index selected before the click (-1 before any
	 * selection), and the clicked Item.
	 */
	public interface SelectedListener {
		public void onItemSelected(int selectedIndex, int previousSelectedIndex, Item item);
	}

	public static class Item {

		private String title;
		private Object tag;
		private boolean textHidden;
		private boolean selected;
		private int iconResId;
		/**
		 * Caller-chosen and never synced with the row's adapter position; the one-argument
		 * constructors leave it at 0, and the sample activity filters rows by it.
		 */
		private int index;

		public Item() { }

		public Item(String title) {
			this.title = title;
		}

		public Item(String title, int index) {
			this.title = title;
			this.index = index;
		}

		public String getTitle() {
			return title;
		} // getTitle

		public int getIndex() {
			return index;
		}

		public boolean isTextHidden() {
			return this.textHidden;
		}

		public boolean isSelected() {
			return selected;
		}

		public int getIconResId() {
			return iconResId;
		}

		public void setTag(Object tag) {
			this.tag = tag;
		}

		public Object getTag() {
			return this.tag;
		}

	} // Item

	/**
	 * init() runs inside this constructor, before any subclass field initializers, so an override
	 * of it cannot rely on those fields.
	 */
	public static abstract class ItemAdapter extends ItemListAdapter<Item> {

		public ItemAdapter(Context context) {
			super(context);
			init();
		}

	} // ItemAdapter

	/** 선택되었을때 리스너 */
	protected SelectedListener selectedListener;

	/**
	 * selectedIndex is updated before the listener runs, so getSelectedItemIndex() inside
	 * onItemSelected already returns the new position. If the item hides its text, the label keeps
	 * its old text, and a null title clears it. setIcon ignores 0, so an item without an icon
	 * leaves the previous icon showing. notifyDataSetChanged comes last, so the list also redraws
	 * changes the listener made, such as the sample activity clearing and re-adding rows.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Item item = adapter.getItem(position);

			int previousSelectedIndex = selectedIndex;
			selectedIndex = position;
			if(labelView != null) {
				if (!item.isTextHidden()) {
					String title = item.getTitle();
					if(title == null) {
						title = "";
					}
					labelView.setText(title);
				}
			}
			setIcon(item.getIconResId());

			if(selectedListener != null) {
				selectedListener.onItemSelected(position, previousSelectedIndex, item);
			}

			if(adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

	};

	/**
	 * A null list also takes the expand branch, and expandList checks for null itself.
	 */
	private OnClickListener triggerClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if(listView == null || !listView.isExpanded()){
				expandList();
			}else{
				collapseList2();
			}
		}

	};

	protected CNVerticalExpandingListView listView;
	protected ItemAdapter adapter;
	protected View triggerView;
	protected TextView labelView;
	protected ImageView iconView;

	/**
	 * -1 means no selection, and getSelectedItem returns null for it.
	 */
	protected int selectedIndex = -1;
	protected Animation.AnimationListener animationListener;
	protected boolean animationEnabled = true;
	/**
	 * Saved by expandList only when the trigger has a measured height; collapseList2 animates back
	 * to it.
	 */
	protected int triggerHeight;

	/**
	 * The abstract getters are called here, before subclass fields are initialized, so they should
	 * return constants. A label or icon ID of 0 or less means the header has no such view, while
	 * the trigger and list IDs must resolve to views.
	 */
	public CNVerticalSelector(Context context, AttributeSet attrs) {
		super(context, attrs);

		// inflate layout
		inflate(context, getLayoutId(), this);

		int triggerViewId = getTriggerViewId();
		findViewById(triggerViewId).setOnClickListener(triggerClickListener);

		int labelViewId = getLabelId();
		listView = (CNVerticalExpandingListView) findViewById(getListId());
		listView.setOnItemClickListener(itemClickListener);
		listView.setDivider(null);

		adapter = createAdapter();

		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);

		triggerView = findViewById(triggerViewId);
		if (labelViewId > 0) {
			labelView = (TextView)findViewById(labelViewId);
		}

		int iconViewId = getIconId();
		if (iconViewId > 0) {
			iconView = (ImageView) findViewById(iconViewId);
		}
	}

	/** Inflate할 Layout ID를 반환한다. */
	protected abstract int getLayoutId();

	/** Adapter를 반환한다. */
	protected ItemAdapter getAdapter() {
		return adapter;
	}

	/** Trigger View의 ID를 반환한다. */
	protected abstract int getTriggerViewId();

	/** Label View의 ID를 반환한다. */
	protected abstract int getLabelId();

	/** 펼쳐지는 목록 View의 ID를 반환한다. */
	protected abstract int getListId();

	/** Adapter를 생성한다. */
	protected abstract ItemAdapter createAdapter();

	/** Icon View의 ID를 반환한다. */
	protected abstract int getIconId();

	/** 자원 해제 */
	public void release() {
		// Every step is null-guarded or a plain assignment, so a second call does nothing new.
		if (adapter != null) {
			adapter.destroy();
			adapter = null;
		}

		if (listView != null) {
			listView.setOnItemClickListener(null);
			listView.setOnScrollListener(null);
			listView = null;
		}

		selectedListener = null;
		animationListener = null;

		labelView = null;
		iconView = null;
		triggerView = null;
	}

	public void setSelectedListener(SelectedListener listener) {
		this.selectedListener = listener;
	}

	/**
	 * Forwards to the list instead of storing the listener in the animationListener field, so that
	 * field stays null.
	 */
	public void setAnimationListener(Animation.AnimationListener listener) {
		if (listView != null) {
			listView.setAnimationListener(listener);
		}
	}

	public void setLabel(String text) {
		if(text == null) {
			text = "";
		}

		labelView.setText(text);
	}

	/**
	 * A missing resource is logged and the label is set to empty text instead of throwing.
	 */
	public void setLabel(int resId) {
		String label = "";
		try {
			label = getResources().getString(resId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		labelView.setText(label);
	}

	public CharSequence getLabel() {
		return labelView.getText();
	}

	/**
	 * A resId of 0 or less is ignored, and the current background stays.
	 */
	public void setIcon(int resId) {
		if (resId > 0 && iconView != null) {
			iconView.setBackgroundResource(resId);
		}
	}

	public CharSequence getIcon() {
		return iconView != null && iconView.getBackground() instanceof CharSequence ? (CharSequence) iconView.getBackground() : null;
	}

	/**
	 * Unlike addItem and clearItems, this does not call notifyDataSetChanged.
	 */
	public void setItems(ArrayList<Item> items) {
		adapter.addAll(items);
	}

	public void addItem(Item item) {
		adapter.add(item);
		adapter.notifyDataSetChanged();
	}

	public void clearItems() {
		adapter.clear();
		adapter.notifyDataSetChanged();
	}

	public int getItemCount() {
		return adapter.getCount();
	}

	/**
	 * Only stores the index and refreshes the rows; label, icon and listener are left alone,
	 * unlike a row click.
	 */
	public void setSelectedItemIndex(int index) {
		this.selectedIndex = index;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public int getSelectedItemIndex() {
		return selectedIndex;
	}

	/**
	 * For -1 this returns null; any other value goes straight to adapter.getItem.
	 */
	public Item getSelectedItem() {
		if (selectedIndex == -1) {
			return null;
		} else {
			return adapter.getItem(selectedIndex);
		}
	}

	public boolean isListExpanded() {
		return listView != null? listView.isExpanded() : false;
	}

	/**
	 * The trigger animates from its current height to 0 only once it has been laid out (height >
	 * 0), and that height is saved for collapse; the list expands in either case.
	 */
	public void expandList() {
		if (animationEnabled) {
			if(triggerView.getHeight() > 0) {
				triggerHeight = triggerView.getHeight();
				Logger.log(">> showList() trigger height : " + triggerHeight);
				CNVerticalExpandingAnimation anim = new CNVerticalExpandingAnimation(triggerView);

				anim.setFrom(triggerHeight);
				anim.setTo(0);
				triggerView.startAnimation(anim);
			}
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (listView != null) {
			listView.expand();
		}
	}

	/**
	 * Grows the trigger from 0 back to the height saved by the last expandList, then collapses the
	 * list.
	 */
	public void collapseList2() {
		if (animationEnabled) {
			Logger.log(">> showList() trigger height : " + triggerHeight);
			CNVerticalExpandingAnimation anim = new CNVerticalExpandingAnimation(triggerView);
			anim.setFrom(0);
			anim.setTo(triggerHeight);
			triggerView.startAnimation(anim);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (listView != null) {
			listView.collapse();
		}
	}

	/**
	 * Empty scroll hooks that subclasses may override.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

}
