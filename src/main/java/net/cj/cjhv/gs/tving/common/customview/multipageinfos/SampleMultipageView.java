/*
 * Minimal CNTitledMultiPageView whose initViews inflates a layout holding a tab strip and a pager
 * and assigns both inherited fields, which setAdapter then links.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;

public class SampleMultipageView extends CNTitledMultiPageView{

	public SampleMultipageView(Context context) {
		this(context, null);
	}
	
	public SampleMultipageView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	@Override
	protected void initViews(Context context) {
		// Called from the base constructor, before this class's constructor body runs.
		inflate(context, R.layout.layout_sample_multipage_view, this);
		tabStrip = (CNPagerSlidingTabStrip)findViewById(R.id.pager_sliding_tab_strip);
		viewPager = (ViewPager)findViewById(R.id.pager);
	}

}
