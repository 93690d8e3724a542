/*
 * Feeds a ViewPager from an ordered list of CNTitledFragment objects and uses each fragment's
 * title as its page title. Every fragment that enters the list gets the adapter's current tab
 * strip. Setting a new strip pushes it to all fragments already held, so the strip and the
 * fragments may be set in either order. Because getItemPosition always answers POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop and re-request its pages. Positions marked as kept
 * skip the base class's destroyItem. After destroy empties and releases all state, getCount
 * reports zero.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNTitledFragmentAdapter extends FragmentStatePagerAdapter {
	private ArrayList<CNTitledFragment> m_fragments;
	/**
	 * Holds positions, not fragments, whose pages destroyItem leaves alive; after a fragment is
	 * inserted or removed, a mark refers to whatever now sits at that position.
	 */
	private HashMap<Integer, Boolean> m_keepingFragmentIndices;
	private CNPagerSlidingTabStrip m_slidingTabStrip;
	
	public CNTitledFragmentAdapter(FragmentManager fm) {
		super(fm);
		m_fragments = new ArrayList<CNTitledFragment>();
		m_keepingFragmentIndices = new HashMap<Integer, Boolean>();
	}
	
	public void setPagerSlidingTabStrip(CNPagerSlidingTabStrip slidingTabStrip) {
		if(m_fragments != null && m_fragments.size() > 0) {
			for(CNTitledFragment fragment:m_fragments) {
				fragment.setSlidingTabStrip(slidingTabStrip);				
			}			
		}
		m_slidingTabStrip = slidingTabStrip;
	}
	
	public void setFragments(ArrayList<CNTitledFragment> fragments) {
		if(fragments != null) {
			for(CNTitledFragment fragment:fragments) {
				fragment.setSlidingTabStrip(m_slidingTabStrip);				
			}
			// The caller's list is adopted, not copied, so later edits to it change the adapter's
			// pages; a null argument leaves the current list in place.
			m_fragments = fragments;
		}
	}
		
	public void addFragment(CNTitledFragment fragment) {
		if(m_fragments != null && fragment != null) {
			fragment.setSlidingTabStrip(m_slidingTabStrip);
			m_fragments.add(fragment);
		}
	}
	
	public void addFragment(int nIndex, CNTitledFragment fragment) {
		if(m_fragments != null && fragment != null) {
			fragment.setSlidingTabStrip(m_slidingTabStrip);
			m_fragments.add(nIndex, fragment);
		}
	}
	
	public void removeFragment(int nIndex) {
		if(m_fragments != null) {
			m_fragments.remove(nIndex);
		}
	}
	
	public void clear() {
		if(m_fragments != null) {
			m_fragments.clear();
		}
	}

	public Fragment getFragment(int nIndex) {
		return (m_fragments != null ? m_fragments.get(nIndex) : null);
	}

	@Override
	public CharSequence getPageTitle(int nPosition) {
		String strTitle = "";
		if(m_fragments != null) {
			CNTitledFragment titledFragment = m_fragments.get(nPosition);
			if(titledFragment != null) {
				strTitle = titledFragment.getTitle();
			}
		}

		return strTitle;
	}

	@Override
	public Fragment getItem(int nIndex) {
		CNTrace.Debug(">> getItem() " + nIndex);
		CNTrace.Debug(m_fragments.get(nIndex).getTitle());
		return (m_fragments != null ? m_fragments.get(nIndex) : null);
	}

	@Override
	public int getCount() {
		return (m_fragments != null ? m_fragments.size() : 0);
	}
	
	@Override
	public int getItemPosition(Object object) {
		CNTrace.Debug(">> getItemPosition : " + object);
	    // Reporting no position forces pages to be rebuilt on every notifyDataSetChanged, which is
	    // how edits to the list reach the pager.
	    return POSITION_NONE;
	}
	
	public void addKeepingFragmnetIndex(int nIndex) {
		m_keepingFragmentIndices.put(nIndex, true);
	}
	
	public void clearKeepingFragmentIndices() {
		m_keepingFragmentIndices.clear();
	}
	
	public void destroyItem(ViewGroup container, int position, Object object) 
	{
		CNTrace.Debug(">> destroyItem() position : " + position);
		Boolean isKeepingFragment = false;
	    // With no marks the lookup is skipped; a position never marked yields null from the map
	    // and is destroyed normally.
	    if (m_keepingFragmentIndices != null && !m_keepingFragmentIndices.isEmpty())
	    	isKeepingFragment = m_keepingFragmentIndices.get(position);
	    
	    if (isKeepingFragment == null || isKeepingFragment == false)
	    {
	        super.destroyItem(container, position, object);
	    }
	}
		
	public void notifyDataSetChanged() {
		if(m_slidingTabStrip != null) {
			// The strip is refreshed before the pager; postInvalidate lets the redraw be requested
			// off the UI thread.
			m_slidingTabStrip.notifyDataSetChanged();
			m_slidingTabStrip.postInvalidate();
		}
		super.notifyDataSetChanged();
	}
	
	public void destroy() {
		if(m_fragments != null) {
			m_fragments.clear();
			m_fragments = null;
		}
		if(m_keepingFragmentIndices != null) {
			m_keepingFragmentIndices.clear();
			m_keepingFragmentIndices = null;
		}
		m_slidingTabStrip = null;
	}
}
