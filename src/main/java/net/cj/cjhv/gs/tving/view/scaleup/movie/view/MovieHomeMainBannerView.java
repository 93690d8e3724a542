/*
 * Hosts a looping banner pager with a dot indicator inflated from a movie home layout, and keeps a
 * history path label. The label starts from a string resource, and bind can replace it with one
 * built from the exposure name. On recreate, the current adapter, if any, is detached and attached
 * again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerIndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;

import util.StringHelper;

import android.text.TextUtils;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

public class MovieHomeMainBannerView extends LinearLayout implements BannerView {
	private Context context;
	
	private LoopingViewPager viewPager;
	private BannerIndicatorView indicatorView;
	
	private String historyPath;

	public MovieHomeMainBannerView(Context context) {
		this(context, null);
	}

	public MovieHomeMainBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		initView();
	}
	
	private void initView() {
		View v = inflate(context, R.layout.scaleup_view_movie_home_mainbanner, this);
		
		loadHistoryPath();
		
		viewPager = (LoopingViewPager) v.findViewById(R.id.movieHomeMainBannerViewPager);
		indicatorView = (BannerIndicatorView) v.findViewById(R.id.movieHomeMainBannerIndicator);
		
		// The indicator follows scrolling, not selection.
		viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset) {
				indicatorView.selectIndex(position);
			}
		});
	}
	
	/** Takes the home's exposure: its name names the history path. */
	public void bind(ExposuresVo.Expose expose) {
		if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
			// For example, expose_nm "Top" gives "홈 > Top". A null exposure or an empty name keeps
			// the earlier value.
			historyPath = "홈 > " + expose.expose_nm;
		}
	}

	/**
	 * Resets the label to the resource value and drops anything bind set.
	 */
	public void loadHistoryPath() {
		historyPath = StringHelper.getString(context, R.string.moviehomemainbanner_historypath);
	}

	@Override
	public void onRecreateRequested(boolean hasNewConfig) {
		if(viewPager != null) {
			PagerAdapter adapter = viewPager.getAdapter();
			if(adapter != null) {
				// Clearing the adapter and then setting the same one again makes the pager rebuild
				// its pages for the new configuration.
				viewPager.setAdapter(null);
				viewPager.setAdapter(adapter);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		
	}
}
