/*
 * Demo screen: after the base onCreate it finds a SampleMultipageView and fills a
 * DetailPagerAdapter with three pages. It then hands the adapter to the view, which links it to
 * the tab strip.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.os.Bundle;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;

public class SampleMultipageInfosActivity extends CNFragmentActivity {

	public void onSizeChanged(int w, int h) {
		
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.layout_sample_multipage_infos_activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SampleMultipageView finalView = (SampleMultipageView)findViewById(R.id.multi_page_view);
		DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());
		// Pages appear in addPage order: information, then talk, then VOD.
		CNInformationFragment infoFragment = CNInformationFragment.newInstance(getApplicationContext());
		adapter.addPage(infoFragment);
		
		CNTvingTalkFragment extra = CNTvingTalkFragment.newInstance(getApplicationContext(), null);
		adapter.addPage(extra);
		
		CNVodFragment contentPageFragment = CNVodFragment.newInstance(getApplicationContext(), 1);
		adapter.addPage(contentPageFragment);
		
		finalView.setAdapter(adapter);
		
	}
	

}
