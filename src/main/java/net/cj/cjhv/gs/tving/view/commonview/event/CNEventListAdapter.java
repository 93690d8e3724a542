/*
 * Shows a list of events, one row per event, with the title and a formatted "start ~ end" date
 * range. Each row view is reused when Android supplies one, rebound to its event, and tagged with
 * that event. A click handler can then read the event back from the row.
 */
package net.cj.cjhv.gs.tving.view.commonview.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNEventInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;

/**
 * Row views are always inflated from R.layout.layout_event_row, whichever constructor was used.
 */
public class CNEventListAdapter extends BaseAdapter {
	public static String m_strLinkURL;
	private HashMap<String, View> m_listMap = null;

	private ArrayList<CNEventInfo> m_arrEventList;
	private Context m_Context;
	private int m_nLayoutID;
	private LayoutInflater m_layoutInflater;
	private String m_strLayoutSize;
	/**
	 * These fields are overwritten on every bind, so they hold the dates of the most recently
	 * drawn row, not of any particular position.
	 */
	public String m_strStartDate, m_strEndDate, m_strLinkUrl;

	public CNEventListAdapter(Context context, int nLayoutID, ArrayList<CNEventInfo> arrListItem) {
		this.m_Context = context;
		this.m_nLayoutID = nLayoutID;
		this.m_arrEventList = arrListItem;

		m_layoutInflater = (LayoutInflater) m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_listMap = new HashMap<String, View>();
	}

	/**
	 * This constructor takes no context, so it looks up no inflater; rows inflate from the parent's
	 * context.
	 */
	public CNEventListAdapter(ArrayList<CNEventInfo> arrListItem) {
		this.m_arrEventList = arrListItem;
	}

	@Override
	public int getCount() {
		return m_arrEventList.size();
	}

	@Override
	public CNEventInfo getItem(int nPosition) {
		return m_arrEventList.get(nPosition);
	}

	@Override
	public long getItemId(int nPosition) {
		return nPosition;
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent) {
		// Inflates only when no recycled view is offered; a recycled row keeps its layout and only
		// gets new text below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.layout_event_row, parent, false);
			RelativeLayout rlSeriesRow = (RelativeLayout) convertView.findViewById(R.id.rlExpandgroup_event);
		}

		// When the list is empty the row is returned without being filled.
		if (m_arrEventList != null && m_arrEventList.size() <= 0) {
		} else {
			CNEventInfo objItem = m_arrEventList.get(nPosition);
			if (objItem != null) {
				TextView txEventTitle = (TextView) convertView.findViewById(R.id.txEventTitle);
				TextView txEventDate = (TextView) convertView.findViewById(R.id.txEventDate);
				m_strStartDate = CNUtilString.getFormatDate(objItem.getStartDate());
				m_strEndDate = CNUtilString.getFormatDate(objItem.getEndDate());
				txEventTitle.setText(objItem.getTitle());
				txEventDate.setText(m_strStartDate + " ~ " + m_strEndDate);
				// The tag stores the bound event, so a listener can get the event from the row
				// without knowing its position.
				convertView.setTag(objItem);
			}
		}
		return convertView;
	}
}
