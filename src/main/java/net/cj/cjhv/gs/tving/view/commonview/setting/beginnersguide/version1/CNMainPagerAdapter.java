/*
 * Drives a ViewPager of beginner-guide pages, with one page-manager object per position from 0 to
 * 4. The constructor builds all five managers and fixes the page count from a preference.
 * instantiateItem asks the manager for its layout and adds it to the pager, and destroyItem
 * removes that view and recycles the same manager. destroyAllItems destroys and nulls every
 * manager, so it must be the last call, after which no page may be instantiated or animated.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.version1;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguideFan;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguideLogo;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguideMode;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer3;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguideSlide;

public class CNMainPagerAdapter extends PagerAdapter {

	private CNBeginnerguideLogo mgrBeginnerguide_Logo; // 첫번째 페이지 관리자 객체
	private CNBeginnerguideSlide mgrBeginnerguide_Slide2; // 두번째 페이지 관리자 객체
	private CNBeginnerguideFan mgrBeginnerguide_Fan; // 세번째 페이지 관리자 객체
	private CNBeginnerguidePlayer3 mgrBeginnerguide_Player3; // 네번째 페이지 관리자 객체
	private CNBeginnerguideMode mgrBeginnerguide_Mode; // 다섯번째 페이지 관리자 객체
	/**
	 * Either 5 or 4, set only by setTotalCount.
	 */
	private int m_page_toalcount;

	@Override
	public int getCount() {
		return m_page_toalcount;
	}
	
	// 페이지별 애니메이션 셋팅
	public void setAnimation(final int nPosition) {

		switch (nPosition) {			
		case 0: 
			break;
		case 1: // 두번째 페이지
			mgrBeginnerguide_Slide2.setAnimation();
			break;
		case 2: // 세번째 페이지
			mgrBeginnerguide_Fan.setAnimation();
			
			break;	
		case 3: // 네번째 페이지
			mgrBeginnerguide_Player3.setAnimation();
			break;
		case 4: // 다섯번째  페이지
			break;
		}
	}
	// 최초 접속이면 다섯번째 페이지까지 보여줌
	public void setTotalCount(){
		
		// The preference defaults to true, so a missing value counts as a first visit.
		boolean isFirstAccess = CNUtilPreference.get("PREF_FIRSTACCESS_MAIN", true);
		
		if(isFirstAccess){
			m_page_toalcount = 5;	
		}else{
			// With 4 pages the pager never asks for position 4, so the Mode page is built but not
			// shown.
			m_page_toalcount = 4;
		}		
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key object, so an identity check is
		// enough.
		return view == object;
	}
	
	
	@Override
	public void destroyItem(View container, int nPosition, Object object) {
		CNTrace.Debug(">> CNMainPagerAdapter::destroyItem()");
		((ViewPager) container).removeView((View) object);
		
		// Uses the same position-to-manager mapping as instantiateItem, so the manager recycled is
		// the one whose layout was just removed.
		if(nPosition == 0){
			mgrBeginnerguide_Logo.recycle();
		}else if(nPosition == 1){
			mgrBeginnerguide_Slide2.recycle();
		}else if(nPosition == 2){
			mgrBeginnerguide_Fan.recycle();
		}else if(nPosition == 3){
			mgrBeginnerguide_Player3.recycle();
		}else if(nPosition == 4){
			mgrBeginnerguide_Mode.recycle();
		}
	}

	public CNMainPagerAdapter(CNBeginnersGuideActivity ownerActivity, ViewPager mMainPager, Object object) {
		
		// All five managers are created even when the count will be 4.
		mgrBeginnerguide_Logo = new CNBeginnerguideLogo(ownerActivity); //첫번째 페이지 로고입니다.
		mgrBeginnerguide_Slide2 = new CNBeginnerguideSlide(ownerActivity); //두번째 페이지입니다.
		mgrBeginnerguide_Fan = new CNBeginnerguideFan(ownerActivity); //세번째 페이지입니다.
		mgrBeginnerguide_Player3 = new CNBeginnerguidePlayer3(ownerActivity); //네번째 페이지입니다.		
		mgrBeginnerguide_Mode = new CNBeginnerguideMode(ownerActivity); //다섯번째 페이지 모드입니다.
		
		// Must run after the managers exist, because the pager reads getCount once the adapter is
		// attached.
		setTotalCount();
	}
	
	public void destroyAllItems(){	
		
			// Null checks make a second call harmless, since the first call nulls every field
			// below.
			if(mgrBeginnerguide_Logo!= null){
				mgrBeginnerguide_Logo.destroy();								
			}
			if(mgrBeginnerguide_Slide2!= null){
				mgrBeginnerguide_Slide2.destroy();				
			}
			if(mgrBeginnerguide_Fan!= null){
				mgrBeginnerguide_Fan.destroy();				
			}
			if(mgrBeginnerguide_Player3!= null){
				mgrBeginnerguide_Player3.destroy();				
			}
			if(mgrBeginnerguide_Mode!= null){
				mgrBeginnerguide_Mode.destroy();				
			}	
			
				mgrBeginnerguide_Logo = null;
				mgrBeginnerguide_Slide2 = null;
				mgrBeginnerguide_Fan = null;
				mgrBeginnerguide_Player3 = null;
				mgrBeginnerguide_Mode = null;
		
	}

	@Override
	public Object instantiateItem(View container, int position) {

		View v = null;
		CNTrace.Debug(">> instantiateItem() " + position);

		// Only positions 0 to 4 assign v.
		switch (position) {
	
		case 0:
			v = mgrBeginnerguide_Logo.getAddViewLayout(); //첫번째 페이지 로고입니다.
			break;
		case 1:
			v = mgrBeginnerguide_Slide2.getAddViewLayout(); //두번째 페이지입니다.
			break;
		case 2:
			v = mgrBeginnerguide_Fan.getAddViewLayout(); //세번째 페이지입니다.
			break;
		case 3:
			v = mgrBeginnerguide_Player3.getAddViewLayout(); //네번째 페이지입니다.
			break;			
		case 4:
			v = mgrBeginnerguide_Mode.getAddViewLayout(); //다섯번째 페이지 모드 Layout입니다.
			break;			
		}
		((ViewPager) container).addView(v, 0);
		// The view doubles as the key object compared in isViewFromObject.
		return v;
	}

}
