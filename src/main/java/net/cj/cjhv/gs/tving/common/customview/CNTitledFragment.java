/*
 * A pager fragment that holds a tab title and, whenever a title is set, asks the attached
 * CNPagerSlidingTabStrip to refresh so the tab shows the new text.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.os.Bundle;

import net.cj.cjhv.gs.tving.common.components.CNFragment;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNTitledFragment extends CNFragment {
	protected static final String ARG_TITLE = "PARAM_TITLE";
	protected static final String ARG_CONTENT_TYPE = "PARAM_CONTENT_TYPE";
	
	private String m_strTitle = "";
	private CNPagerSlidingTabStrip m_slidingTabStrip;
	
	public CNTitledFragment() {
		super();
	}
	
	public void setSlidingTabStrip(CNPagerSlidingTabStrip slidingTabStrip) {
		m_slidingTabStrip = slidingTabStrip;
	}
	
	public String getTitle() {
		return m_strTitle;
	}
	
	public void setTitle(String strTitle) {
		CNTrace.Debug(">> setTitle() " + strTitle);
		
		// A null title keeps the previous one, but the strip is still notified.
		if(strTitle != null)
			m_strTitle = strTitle;
				
		if(m_slidingTabStrip != null) {
			CNTrace.Debug("m_slidingTabStrip != null");
			m_slidingTabStrip.notifyDataSetChanged();
		}
	}

	public void setTitle(Context context, int nResId) {
		String strTitle = context.getResources().getString(nResId);
		
		CNTrace.Debug(">> setTitle() " + strTitle);
		
		if(strTitle != null)
			m_strTitle = strTitle;
				
		if(m_slidingTabStrip != null) {
			CNTrace.Debug("m_slidingTabStrip != null");
			m_slidingTabStrip.notifyDataSetChanged();
		}		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The hint is cleared before super runs, so it is already false when the fragment's state
		// is saved.
		setUserVisibleHint(false);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onDestroy() {
		// With the strip dropped here, a title set after destruction updates nothing.
		m_slidingTabStrip = null;
		super.onDestroy();
	}
}
