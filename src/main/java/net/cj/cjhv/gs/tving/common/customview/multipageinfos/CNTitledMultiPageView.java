/*
 * Base for a view that pairs a ViewPager with a tab strip. Subclasses inflate their layout and
 * assign viewPager and tabStrip in initViews, which the base constructor calls. setAdapter links
 * the adapter, pager and tab strip. On detach everything is released and both fields are nulled,
 * after which the getters return null or 0.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;

public abstract class CNTitledMultiPageView extends LinearLayout{
	
	protected ViewPager viewPager;

	protected CNPagerSlidingTabStrip tabStrip;
	
	public CNTitledMultiPageView(Context context){
		this(context, null);
	}
	
	public CNTitledMultiPageView(Context context, AttributeSet attr) {
		super(context, attr);
		// Runs before the subclass constructor body and field initializers, so initViews must
		// assign the inherited fields directly rather than rely on subclass state.
		initViews(context);
	}
	/**
	 * 표시할 페이지를 추가하는 메소드. 
	 * 
	 * @param adapter
	 */
	public void setAdapter(DetailPagerAdapter adapter){
		if(viewPager != null){
			// Old page views are removed before the new adapter is set.
			viewPager.removeAllViews();
			viewPager.setAdapter(adapter);
			
			// Without a tab strip the adapter is set on the pager but never linked to the strip or
			// refreshed.
			if(adapter != null && tabStrip != null){
				tabStrip.setViewPager(viewPager);
				adapter.setTabStrip(tabStrip);
				adapter.refresh();
			}
		}
	}	
	
	public DetailPagerAdapter getAdapter(){
		if(viewPager != null){
			return (DetailPagerAdapter)viewPager.getAdapter();
		}
		return null;
	}
	
	/**
	 * 각종 뷰 해제 메소드.
	 */
	@Override
	protected void onDetachedFromWindow() {		
		
		Logger.debug(">> onDetachedFromWindow() ");
		if(tabStrip != null){
			tabStrip.setViewPager(null);
			tabStrip.setOnPageChangeListener(null);
			tabStrip = null;
		}
		
		if(viewPager != null){
							
			DetailPagerAdapter adapter = (DetailPagerAdapter) viewPager.getAdapter();
			
			if(adapter != null){
				adapter.release();
			}

			// Exceptions here are only logged, so detaching carries on; viewPager is nulled only
			// if both calls succeed.
			try{
				viewPager.setAdapter(null);
				viewPager.removeAllViews();
				viewPager = null;
			}catch(Exception e){
				Logger.error(e.getMessage());
			}
		}
		
		super.onDetachedFromWindow();
	}
	
	/**
	 * 자세한 정보 영역의 페이지들을 초기화하는 메소드.
	 * 
	 * @param context
	 */
	protected abstract void initViews(Context context);
	
	/**
	 * 현재 페이지 index를 반환하는 메소드.
	 * 
	 * @return 현재 페이지 index.
	 */
	public int getCurrentItem() {
		if(viewPager != null) {
			return viewPager.getCurrentItem();
		}
		return 0;
	}
	
	public int getPageCount(){
		if(getAdapter() != null){
			return getAdapter().getPageCount();
		}
		return 0;
	}
	
}
