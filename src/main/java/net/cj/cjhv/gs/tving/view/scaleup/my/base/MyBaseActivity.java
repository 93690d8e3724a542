/*
 * Base screen for the account pages: subclasses override the hook methods, and onCreate builds a
 * shared layout from whichever hooks return something other than their defaults. That layout can
 * include a title bar, a right-side text or icon, a content layout and a tab pager. Tab pages come
 * from tabItems through MyBaseFragmentAdapter, whose order sets both the page fragments and the
 * tab titles. selectTabByTitle and resetAdapter return early until onCreate has built the pager.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

public class MyBaseActivity extends MyBaseParentActivity implements View.OnClickListener
{
	protected ViewPager viewPager = null;
	protected List tabItems = null;
	protected MyBaseFragmentAdapter pagerAdapter = null;


	/**
	 * Zero means no content; only a positive layout id is inflated into the contents frame.
	 */
	protected int getContentLayoutId()
	{
		return 0;
	}

	protected String getTitleText() { return null; }

	protected int getRightIconResId() { return 0; }

	protected String getRightTitleText() { return null; }

	protected void styleRightIcon(ImageView view) {}

	protected List getTabItems() { return null; }


	/**
	 * Moves the pager to the first page whose adapter title equals the given title; an empty title
	 * or no match leaves the current page.
	 */
	protected void selectTabByTitle(String title) {
		if (pagerAdapter == null) return;
		if (viewPager == null) return;
		if (TextUtils.isEmpty(title)) return;

		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			CharSequence tabTitle = pagerAdapter.getPageTitle(i);
			if (TextUtils.equals(title, tabTitle)) {
				viewPager.setCurrentItem(i);
				break;
			}
		}
    }
	// 어댑터를 다시 설정해 페이지를 새로 그린다
	@Override
	protected void resetAdapter(boolean isStarted) {
		if (viewPager != null && pagerAdapter != null) {
			viewPager.setAdapter(null);
			viewPager.setAdapter(pagerAdapter);
		}
	}

	@Override
	public void onClick(View view)
	{
		// The right title and icon also route their clicks here, but only the title bar is
		// handled, by closing the screen.
		int viewId = view.getId();
		if (viewId == R.id.myLayoutTitle)
		{
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scaleup_activity_my_base);
		
		if (getTitleText() != null)
		{
			((TextView)findViewById(R.id.myTitle)).setText(getTitleText());
			
			View layoutTitle = findViewById(R.id.myLayoutTitle);
			layoutTitle.setOnClickListener(this);
			layoutTitle.setVisibility(View.VISIBLE);
		}

		// Right-side text takes precedence; the icon is shown only when no text is given and its
		// resource id is positive.
		if (getRightTitleText() != null) {
			TextView rightView = findViewById(R.id.myRightTitle);
			rightView.setOnClickListener(this);
			rightView.setText(getRightTitleText());
			rightView.setVisibility(View.VISIBLE);
		} else if (getRightIconResId() > 0) {
			ImageView rightView = findViewById(R.id.myRightIcon);
			rightView.setOnClickListener(this);
			rightView.setVisibility(View.VISIBLE);
			rightView.setImageResource(getRightIconResId());
			styleRightIcon(rightView);
		}
		
		if (getContentLayoutId() > 0)
		{
			FrameLayout layoutContent = (FrameLayout)findViewById(R.id.contents);
			// Inflating with a null parent means the root layout's layout_ attributes are not
			// applied inside the frame.
			layoutContent.addView(LayoutInflater.from(this).inflate(getContentLayoutId(), null));
		}
		
		if (getTabItems() != null)
		{
			// getTabItems is called again here, and this second list is the one the adapter reads.
			tabItems = getTabItems();
			
			TabLayout tabLayout = (TabLayout)findViewById(R.id.myTabLayout);
			viewPager = (ViewPager)findViewById(R.id.myPager);
			
			pagerAdapter = new MyBaseFragmentAdapter(getSupportFragmentManager());

			for (Iterator it = tabItems.iterator(); it.hasNext();) {
				MyTabItem tabItem = (MyTabItem) it.next();
				tabLayout.newTab().setText(tabItem.getTitle());
			}

			// Once the adapter is set, the linked TabLayout builds its tabs from the adapter's
			// page titles.
			tabLayout.setupWithViewPager(viewPager);
			viewPager.setAdapter(pagerAdapter);
			
			tabLayout.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.VISIBLE);
		}
	}

	protected class MyBaseFragmentAdapter extends FragmentStatePagerAdapter
	{
		public MyBaseFragmentAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public int getCount()
		{
			return (tabItems == null ? 0 : tabItems.size());
		}

		@Override
		public Fragment getItem(int position)
		{
			return ((MyTabItem)tabItems.get(position)).getFragment();
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return ((MyTabItem)tabItems.get(position)).getTitle();
		}

	}

}
