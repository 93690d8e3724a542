/*
 * Builds the rows of an episode list in the full-screen player, one CNVodInfo per row. A new row
 * is inflated and styled once, and its child views are stored as tags keyed by their own ids.
 * Every call to getView then rebinds the adult badge, episode number, title, aired date, price
 * colour and new badge from the item at that position. Label strings, one StringBuilder and one
 * date format are created in the constructor and reused on every bind.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;

/**
 * Each row's child views are cached as tags keyed by their own view ids, so a recycled row is
 * rebound without searching its view tree.
 */
class CNVodListAdapter extends CNBaseAdapter<CNVodInfo> {
	
	/**
	 * Row height in dip, converted to pixels once per new row and truncated to an int for the
	 * layout params.
	 */
	private static final float ITEM_HEIGHT_DIP	= 61;
	protected String m_strEpisode;
	protected String m_strOnAired;
	protected String m_strCash;
	protected String m_strUsing;
	protected String m_strFree;
	/**
	 * Shared buffer for the date text, emptied before each use so one instance serves every row.
	 */
	protected StringBuilder m_sb;
	/**
	 * Formats the aired date as year, month and day separated by dots, such as 2014.03.07, with
	 * the Korean locale.
	 */
	protected SimpleDateFormat	m_dateFormat;
	
	CNVodListAdapter(Context context) {
		super(context);
		
		Resources r = context.getResources();
		m_strEpisode = r.getString(R.string.episode);
		m_strOnAired = r.getString(R.string.on_aired);
		m_strCash	 = r.getString(R.string.cash);
		m_strUsing	 = r.getString(R.string.using);
		m_strFree	 = r.getString(R.string.free);
		m_sb = new StringBuilder();
		m_dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN);
	}
	
	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent) {

		// Only freshly inflated rows are set up here; the fixed colours and background set below
		// stay on a row when it is reused, because the rebind code never changes them.
		if (convertView == null) {
			convertView = inflate(R.layout.layout_vod_list_item, null);
			convertView.setTag(R.id.iv_19, convertView.findViewById(R.id.iv_19));
			convertView.setTag(R.id.tv_episode_number, convertView.findViewById(R.id.tv_episode_number));
			convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
			convertView.setTag(R.id.tv_date, convertView.findViewById(R.id.tv_date));
			convertView.setTag(R.id.tv_price, convertView.findViewById(R.id.tv_price));
			convertView.setTag(R.id.iv_new, convertView.findViewById(R.id.iv_new));
			float fHeigtPixel = CNUtilDip.convertDip2Pixel(getContext(), ITEM_HEIGHT_DIP);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) fHeigtPixel);
			convertView.setLayoutParams(params);
			convertView.findViewById(R.id.v_divider).setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
			convertView.setBackgroundResource(R.drawable.full_player_list_item_background);
			// The text views are read back from the tags just stored, which also checks that the
			// tag lookups work for this layout.
			TextView tvContentName = (TextView) convertView.getTag(R.id.tv_content_name);
			tvContentName.setTextColor(Color.rgb(0xcc, 0xcc, 0xcc));
			TextView tvDate = (TextView) convertView.getTag(R.id.tv_date);
			tvDate.setTextColor(Color.rgb(0x66, 0x66, 0x66));
			
			addFreeTarget(convertView);
		}
		
		int nVisibility;
		CNVodInfo info = getItem(nPosition);

		// Both branches set visibility because a recycled row may still show the badge from its
		// previous item.
		if (info.isForAdult()) {
			nVisibility = View.VISIBLE;
		} else {
			nVisibility = View.GONE;
		}
		((View)convertView.getTag(R.id.iv_19)).setVisibility(nVisibility);
		
		int nEpNum = info.getFrequency();
		TextView tv = (TextView) convertView.getTag(R.id.tv_episode_number);
		
		// A frequency of zero or less shows a dash; otherwise, for example, 5 becomes "5" followed
		// by the episode label.
		if (nEpNum <= 0) {
			tv.setText("-"); //$NON-NLS-1$
		} else {
			tv.setText(new StringBuilder(String.valueOf(nEpNum)).append(m_strEpisode).toString());
		}
		
		tv = (TextView) convertView.getTag(R.id.tv_content_name);
		tv.setText(info.getEpisodeName());
		
		Date airedDate = info.getBroadcastDateTime();
		String strFormattedDate = ""; //$NON-NLS-1$
		// With a null date the text stays empty, which clears any date left from the row's
		// previous item.
		if (airedDate != null) {
			m_sb.delete(0, m_sb.length());
			m_sb.append(m_dateFormat.format(airedDate));
			m_sb.append(' ').append(m_strOnAired);
			strFormattedDate = m_sb.toString();
		}
		
		tv = (TextView) convertView.findViewById(R.id.tv_date);
		tv.setText(strFormattedDate);
		
		int nFontColor;

		// Paid items show their price in grey and free items in red.
		if (!info.isFree()) {
			nFontColor = Color.rgb(0x66, 0x66, 0x66);
		} else {
			nFontColor = Color.rgb(205, 37, 29);
		}
		
		tv = (TextView) convertView.getTag(R.id.tv_price);
		tv.setText(info.getPriceWithUnit());
		tv.setTextColor(nFontColor);
		
		View vNewIcon = (View) convertView.getTag(R.id.iv_new);
		// The visibility is set in both cases so a reused row never keeps the badge of an earlier
		// item.
		if (info.isNewItem(2)) {
			vNewIcon.setVisibility(View.VISIBLE);
		} else {
			vNewIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
