/*
 * A vertical selector that hands the base class its layout and view ids and builds its rows
 * through a private adapter. It also flips an expand icon when the list opens or closes.
 * Collapsing arms a flag on the animation listener registered in the constructor. When the next
 * animation ends, the listener makes the trigger view visible again and clears the flag. Each
 * row's title is bold when the row's position equals the selected index and normal otherwise.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;

public class CNContentCategorySelector extends CNVerticalSelector {
	
	private ImageView expandIcon;
	private View triggerView2;
	private SpannableStringBuilder selectedLabel;
	private ExpandAnimationListener animationListener2;
	
	public CNContentCategorySelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// This lookup runs after the base constructor has returned, so it finds the icon only if
		// iv_expand is already in this view's hierarchy; expandList and collapseList2 pass this
		// field straight to ViewUtil.
		this.expandIcon = (ImageView) this.findViewById(R.id.iv_expand);
		// This is the same view id the base class is given as its trigger; the listener below sets
		// this reference back to VISIBLE.
		this.triggerView2 = this.findViewById(this.getTriggerViewId());
		// A single builder is shared by every getView call, so it is emptied before each row is
		// built.
		this.selectedLabel = new SpannableStringBuilder();
		
		this.animationListener2 = new ExpandAnimationListener();
		// The listener is handed to the base class, so its onAnimationEnd fires for the animations
		// the base class runs.
		this.setAnimationListener(this.animationListener2);
	}

	@Override
	protected int getLayoutId() { return R.layout.layout_content_category_selector; }

	@Override
	protected int getTriggerViewId() { return R.id.rl_selected_label; }

	@Override
	protected int getListId() { return R.id.lv_expanding_list; }

	@Override
	protected int getLabelId() { return R.id.tv_selected_category; }

	@Override
	protected int getIconId() { return R.id.v_combo_clip_icon; }
	
	@Override
	protected ItemAdapter createAdapter() {
		return new CategoryAdapter(this.getContext());
	}
	
	@Override
	public void expandList() {
		super.expandList();
		
		ViewUtil.applyExpandedState(this.expandIcon);
	}

	@Override
	public void collapseList2() {
		// The flag is set before the base collapse starts, so it is already true when the collapse
		// animation reports its end.
		this.animationListener2.pendingShow = true;
		super.collapseList2();
		
		ViewUtil.applyCollapsedState(this.expandIcon);
	}
	
	private class CategoryAdapter extends ItemAdapter {

		CategoryAdapter(Context context) {
			super(context);
		}
		
		@Override
		public View getView(int position, View itemView, ViewGroup parent) {
			// Child views are cached as tags keyed by their own ids, so a recycled row skips the
			// findViewById calls and only rebinds data.
			if (itemView == null) {
				itemView = this.inflateView(R.layout.layout_category_item, null);
				
				itemView.setTag(R.id.rl_category_row, itemView.findViewById(R.id.rl_category_row));
				itemView.setTag(R.id.tv_category_name, itemView.findViewById(R.id.tv_category_name));
				itemView.setTag(R.id.v_expand, itemView.findViewById(R.id.v_expand));
				itemView.setTag(R.id.v_combo_clip_icon, itemView.findViewById(R.id.v_combo_clip_icon));
			}
			
			Item item = this.getItem(position);
			
			RelativeLayout rowView = (RelativeLayout) itemView.getTag(R.id.rl_category_row);
			TextView nameView = (TextView) itemView.getTag(R.id.tv_category_name);
			ImageView iconView = (ImageView) itemView.getTag(R.id.v_combo_clip_icon);
			View expandIconView = (View) itemView.getTag(R.id.v_expand);
			
			// Clearing the shared builder keeps the previous row's title from showing in front of
			// this one.
			selectedLabel.delete(0, selectedLabel.length());
			
			String labelText = item.getTitle();
			SpannableString spannableString = new SpannableString(labelText);
			
			// The selected row gets the "on" background and a BOLD span over the whole title;
			// every other row gets the plain background and a NORMAL span.
			if (getSelectedItemIndex() == position) {
				rowView.setBackgroundResource(R.drawable.cmn_combo_select_btn_on);
				spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, labelText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				rowView.setBackgroundResource(R.drawable.content_category_item_background);
				spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, labelText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			
			selectedLabel.append(spannableString);
			
			nameView.setText(selectedLabel);
			iconView.setBackgroundResource(item.getIconResId());
			// The expand marker shows only when the item hides its text and is not selected. For
			// example, isTextHidden true with isSelected false gives VISIBLE, and every other
			// combination gives GONE.
			expandIconView.setVisibility((!item.isTextHidden() || item.isSelected()) ? View.GONE : View.VISIBLE);
			
			return itemView;
		}
	}

	/**
	 * Only onAnimationEnd does any work; it reacts only after collapseList2 has armed pendingShow.
	 */
	private class ExpandAnimationListener implements Animation.AnimationListener {
		
		// 목록을 접을 때 설정되며, 애니메이션이 끝나면 트리거 뷰를 다시 보인다.
		private boolean pendingShow;
		
		@Override
		public void onAnimationEnd(Animation animation) {
			
			if (this.pendingShow) {
				triggerView2.setVisibility(View.VISIBLE);
				// Clearing the flag stops later animations, such as the next expand, from showing
				// the trigger view again.
				this.pendingShow = false;
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {}

		@Override
		public void onAnimationStart(Animation animation) {}
	}
}
