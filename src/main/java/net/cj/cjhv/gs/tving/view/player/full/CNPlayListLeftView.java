/*
 * Left-side play list panel: inflates the left layout and binds the inherited pager and tab strip
 * fields to its views.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;

public class CNPlayListLeftView extends CNPlayListView {
	public CNPlayListLeftView(Context context) {
		super(context);
	}

	public CNPlayListLeftView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout(Context context) {
		inflate(context, R.layout.layout_play_list_view_l, this);

		viewPager = (ViewPager) findViewById(R.id.pager_l);

		tabStrip = (CNPagerSlidingTabStrip) findViewById(R.id.pager_sliding_tab_strip_l);
		// Keeps three pages on each side of the current one alive, so nearby tabs are not rebuilt
		// when switched.
		viewPager.setOffscreenPageLimit(3);
	}
}
