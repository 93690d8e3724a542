/*
 * Supplies the five main pages of a ViewPager, each backed by its own page manager, and loads each
 * page's data only when it is first needed. The constructor reads the category data saved in the
 * CATEGORY preference. If that is empty or yields no entries, it feeds the bundled bootcategory
 * asset to the JSON parser and then parses the preference again. Paging callbacks hand out each
 * manager's content view. onPageSelected loads the selected page and its two neighbours, using
 * per-page flags so each page loads once. The recommend page's gallery timer and adverts follow
 * page changes and the pause and resume calls.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNMainPagerAdapter extends PagerAdapter {
	/**
	 * Page indices into m_pageMgrs, m_loadedPageStates and TITLES, so all three must keep this
	 * order.
	 */
	public static final int PAGE_RECOMMEND = 0;
	public static final int PAGE_LIVE_TV = 1;
	public static final int PAGE_VOD = 2;
	public static final int PAGE_MOVIE = 3;
	public static final int PAGE_FREE_CLIP = 4;
	/**
	 * getCount returns the length of this array, so it must stay at five entries to match the two
	 * fixed-size arrays below.
	 */
	public static int[] TITLES = { R.string.main_pager_menu_recommed, R.string.main_pager_menu_tv, R.string.main_pager_menu_vod, R.string.main_pager_menu_movie, R.string.main_pager_menu_free };
	
	private IMainPageManager[] m_pageMgrs = new IMainPageManager[5];
	/**
	 * A flag is set once loadPage has run for that page, and setRefreshableStateToAllPages clears
	 * it so the next selection reloads the page.
	 */
	private boolean[] m_loadedPageStates = new boolean[5];
	private Context m_context;

	public CNMainPagerAdapter(CNMainActivity activity, ViewPager mainPager) {
		m_context = activity;

		// 기 동기화된 카테고리 메뉴 추출 후 실패시 부트카테고리 읽기 및 동기화처리
		String strCategory = CNUtilPreference.get("CATEGORY");
		
		HashMap<String, Object> categorys = CNMainCategoryMgr.parse(strCategory);
		// The asset fallback runs when the preference is empty or when it parses to null or to no
		// entries.
		if(TextUtils.isEmpty(strCategory) || (categorys == null || categorys.isEmpty())) {
			try {
				InputStream is = m_context.getAssets().open( "bootcategory" );
				
				// available() is taken as the whole asset size, and the buffer is filled with a
				// single read.
				int size = is.available();
				 
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                String bootCategory = new String(buffer);
                boolean hasR = true;
                
                // replace removes every occurrence, so the first pass normally clears all CR, LF
                // and tab characters and ends the loop.
                while(hasR){
					bootCategory = bootCategory.replace("\r", "").replace("\n", "").replace("\t", "");
					
					if(bootCategory.contains("\r") || bootCategory.contains("\n") || bootCategory.contains("\t")) {
						hasR = true;
					}else {
						hasR = false;
					}
				}
                
                CNJsonParser jsonParser = new CNJsonParser();
                jsonParser.refineAppBootInfoList(bootCategory); // 부트 카테고리 동기화
                
                // The category map is rebuilt from the preference as it stands after the parser
                // call, and the same string is written back.
                bootCategory = CNUtilPreference.get("CATEGORY");
                categorys = CNMainCategoryMgr.parse( bootCategory );
                 
				CNUtilPreference.set("CATEGORY", bootCategory);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Only the recommend manager gets no category map; each of the other four gets the map and
		// its own page index.
		m_pageMgrs[PAGE_RECOMMEND] = new CNMainRecommendManager(activity, mainPager, null);
		m_pageMgrs[PAGE_LIVE_TV] = new CNMainTVManager(activity, mainPager, categorys, PAGE_LIVE_TV);
		m_pageMgrs[PAGE_VOD] = new CNMainVODManager(activity, mainPager, categorys, PAGE_VOD);
		m_pageMgrs[PAGE_MOVIE] = new CNMainMovieManager(activity, mainPager, categorys, PAGE_MOVIE);
		m_pageMgrs[PAGE_FREE_CLIP] = new CNMainFreeManager(activity, mainPager, categorys, PAGE_FREE_CLIP);
		
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Assumes m_context is an Activity, which holds for the CNMainActivity passed in.
		return ((Activity) m_context).getApplicationContext().getResources().getString(TITLES[position]);
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public boolean isViewFromObject(View pager, Object obj) {
		// Each page object is the manager's content view itself, as returned by instantiateItem,
		// so identity is enough.
		return pager == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		CNTrace.Debug(">> destroyItem : " + position);
		container.removeView((View) object);
		if (position == 0) {
			((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND]).stopGalleryTimer();
		}

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		CNTrace.Debug(">> instantiateItem() " + position);
		// This only attaches the view; its data is filled in by loadPage.
		View v = m_pageMgrs[position].getContentView();
		container.addView(v);
		CNTrace.Debug("---- added!!!!");
		return v;
	}
	
	public void setRefreshableStateToAllPages() {
		CNTrace.Debug(">> setRefreshableStateToAllPages()");
		for (int i = 0; i < m_loadedPageStates.length; i++) {
			m_loadedPageStates[i] = false;
		}
	}

	/**
	 * Selecting position 0 loads page 0, skips -1 through the bounds check in loadPage, and loads
	 * page 1, then tells page 0's manager it has focus.
	 */
	public void onPageSelected(int position) {
		CNTrace.Debug(">> onPageSelected() " + position);
		if (m_pageMgrs[PAGE_RECOMMEND] != null)
			((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND]).stopGalleryTimer();
		loadPage(position);
		loadPage(position - 1);
		loadPage(position + 1);
		m_pageMgrs[position].onPositionFocused();
	}

	public void onResume() {
		if ((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND] != null) {
			((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND]).startAdvertize();
		}
	}

	public void loadPage(int position) {
		// 0:추천,1:TV,2:VOD,3,영화,4,무료
		if (position < 0 || position > 4) {
			return;
		}
		CNTrace.Debug(">> loadPage() "+position);
		if (!m_loadedPageStates[position]) {
			CNTrace.Debug("load!");
			m_pageMgrs[position].loadPage();
			m_loadedPageStates[position] = true;
		}
	}

	public void setCategoryItemClick(int position, String strKey) {
		CNTrace.Debug(">> setCategoryItemClick() " + position +", "+strKey);
		m_pageMgrs[position].onCategorySelected(strKey);
	}

	public void onLoginTryingCanceled(int position) {
		CNTrace.Debug(">> setLogainCancel() " + position);
		m_pageMgrs[position].onLoginTryingCanceled();
	}
	
	public void updateRecommendedData() {
		if (m_pageMgrs[PAGE_RECOMMEND] != null) {
			((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND]).refresh();
		}
	}

	public void onPause(int position, boolean isTownEditMode) {
		if ((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND] != null) {
			((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND]).stopGalleryTimer();
			((CNMainRecommendManager) m_pageMgrs[PAGE_RECOMMEND]).stopAdvertize();
		}
	}

	/**
	 * Must be the last call on the adapter, because every other method dereferences m_pageMgrs,
	 * which is nulled here.
	 */
	public void destroyAllItems() {
		for (IMainPageManager pageMgr : m_pageMgrs) {
			pageMgr.destroy();
		}
		
		m_pageMgrs = null;
		m_context = null;
	}
}
