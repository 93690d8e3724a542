/*
 * Expanding measures every adapter row at the current width and animates from the current height
 * to their total. Collapsing animates to zero. The expanded flag changes as soon as either call
 * starts, not when its animation ends. The listener set with setAnimationListener is attached to
 * each animation, so it must be set before expand or collapse.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListAdapter;
import android.widget.ListView;

/** The selectors' drop-down list: opens to the height of all its rows and closes to none, through CNVerticalExpandingAnimation. */
public class CNVerticalExpandingListView extends ListView {
	private boolean expanded;
	private Animation.AnimationListener animationListener;

	public CNVerticalExpandingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		animationListener = listener;
	}

	public void expand() {
		expanded = true;
		animateHeight(getHeight(), contentHeight());
	}

	public void collapse() {
		expanded = false;
		animateHeight(getHeight(), 0);
	}

	private int contentHeight() {
		ListAdapter adapter = getAdapter();
		if (adapter == null) return 0;
		int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
		int total = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the convertView builds a new row for every item on each expand, so
			// the work grows with the row count.
			View row = adapter.getView(i, null, this);
			row.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Dividers are counted only between rows: three rows of 40 with a divider of 1 give
			// 122.
			total += row.getMeasuredHeight() + (i > 0 ? getDividerHeight() : 0);
		}
		return total;
	}

	private void animateHeight(int from, int to) {
		CNVerticalExpandingAnimation animation = new CNVerticalExpandingAnimation(this);
		animation.setFrom(from);
		animation.setTo(to);
		animation.setAnimationListener(animationListener);
		startAnimation(animation);
	}
}
