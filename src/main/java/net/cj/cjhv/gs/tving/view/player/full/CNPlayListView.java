/*
 * Base for play list panels that slide in and out at the screen edge, with subclasses supplying
 * the layout. The pendingRefresh flag ties adapter changes to visibility changes, so the attached
 * pages are refreshed once when the panel is shown and not again on later shows. A new adapter set
 * while the panel is hidden clears the flag, so its pages load the next time the panel appears.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.CNTitledMultiPageView;

public abstract class CNPlayListView extends CNTitledMultiPageView {
	/**
	 * Set once loadAddedPages has run with an adapter; while it is set, becoming visible refreshes
	 * nothing.
	 */
	protected boolean pendingRefresh;

	public CNPlayListView(Context context) {
		super(context, null);
	}

	public CNPlayListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Called while the superclass constructor chain runs, before subclass field initializers,
		// so implementations should only assign inherited fields.
		initLayout(context);
	}

	@Override
	protected void initViews(Context context) {
	}

	protected abstract void initLayout(Context context);

	@Override
	public void setAdapter(DetailPagerAdapter adapter) {
		super.setAdapter(adapter);

		if (pendingRefresh) {
			if (getVisibility() == View.VISIBLE) {
				loadAddedPages();
			} else {
				pendingRefresh = false;
			}
		}
	}

	private void runSlideAnimation(int animID, int visibility) {
		Context context = getContext();
		Animation animation = AnimationUtils.loadAnimation(context, animID);
		animation.setInterpolator(context, android.R.anim.accelerate_interpolator);

		startAnimation(animation);
		// Android keeps drawing a view while its animation runs, so setting INVISIBLE right away
		// still lets the slide-out play.
		setVisibility(visibility);
	}

	public void showFromLeft() {
		runSlideAnimation(R.anim.anim_slide_in_left_2_right, View.VISIBLE);
	}

	public void showFromRight() {
		runSlideAnimation(R.anim.anim_slide_in_right_2_left, View.VISIBLE);
	}

	public void hideToLeft() {
		runSlideAnimation(R.anim.anim_slide_out_2_left, View.INVISIBLE);
	}

	public void hideToRight() {
		runSlideAnimation(R.anim.anim_slide_out_2_right, View.INVISIBLE);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (!pendingRefresh && visibility == View.VISIBLE) {
			loadAddedPages();
		}
	}

	public void loadAddedPages() {
		DetailPagerAdapter adapter = getAdapter();
		if (adapter != null) {
			int count = adapter.getPageCount();
			for (int index = 0; index < count; ++index) {
				// Every page is cast to a refreshable list fragment; pages not yet added to the
				// activity are skipped.
				CNRefreshableListFragment view = (CNRefreshableListFragment) adapter.getPage(index);
				if (view.isAdded()) {
					view.refreshList();
				}
			}

			// Set even when the adapter has zero pages.
			pendingRefresh = true;
		}
	}
}
