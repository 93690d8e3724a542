/*
 * Builds rows for CNClipInfo items in one of two looks chosen by the base adapter's type. A list
 * row shows name, duration, program name with episode number, and view count; a grid cell shows
 * name and duration. Both paths cache a row's child views as tags, so a recycled convertView skips
 * the lookups. Grid cells also toggle spacer views by position and scale their root to the screen
 * width through setDipRelativeUI, which needs the adapter's context to be an Activity.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;

class CNClipListAdapter extends CNBaseAdapter<CNClipInfo> {
	private final static String ON_AIRED_DATE_FORMAT = "y/M";

	private String m_strOnAired;
	private String m_strViewCount;

	private SimpleDateFormat m_dateFormat;
	/**
	 * Shared across rows and emptied before each use, so no earlier row's text carries over.
	 */
	private StringBuilder m_sb;
	private Context m_context;

	CNClipListAdapter(Context context) {
		super(context);
		Resources r = context.getResources();
		m_strOnAired = r.getString(R.string.on_aired);
		m_strViewCount = r.getString(R.string.view_count);
		m_dateFormat = new SimpleDateFormat(ON_AIRED_DATE_FORMAT, Locale.KOREAN);
		m_sb = new StringBuilder();
		m_context =  context;

	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int nPos, View convertView, ViewGroup parent) {
		// Type.LIST picks the list layout; every other type falls through to the grid layout.
		return (m_type == Type.LIST ? getView4List(nPos, convertView, parent)
				: getView4Grid(nPos, convertView, parent));
	}

	private View getView4List(int nPos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.layout_clip_list_item, null);
			// Each child view is stored as a tag on the row under its own id, so later binds of
			// this recycled row read it without searching.
			convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
			convertView.setTag(R.id.tv_duration, convertView.findViewById(R.id.tv_duration));
			convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
			convertView.setTag(R.id.tv_view_count, convertView.findViewById(R.id.tv_view_count));
			convertView.setTag(R.id.tv_programname_and_frequency, 
							   convertView.findViewById(R.id.tv_programname_and_frequency));
			convertView.findViewById(R.id.ll_container).setBackgroundResource(R.drawable.channel_item_background);		
		}
		
		CNClipInfo info = getItem(nPos);

		ImageView iv = (ImageView) convertView.getTag(R.id.iv_thumb);
		displayImage(info.getImageUrl(), iv);

		TextView tv = (TextView) convertView.getTag(R.id.tv_content_name);
		tv.setText(info.getName());

		tv = (TextView) convertView.getTag(R.id.tv_duration);
		tv.setText(info.getDurationFormattedString());
		
		String strProgramAndFrequency = info.getProgramName();
		// A null program name becomes empty so the concatenation does not produce the text null.
		if(strProgramAndFrequency == null)
			strProgramAndFrequency = "";
		// A frequency of 0 or more is appended with the literal suffix: name X and frequency 12
		// give X12 followed by the suffix. Negative values add nothing.
		if(info.getFrequency() > -1)
			strProgramAndFrequency += (info.getFrequency() + "화");
		tv = (TextView) convertView.findViewById(R.id.tv_programname_and_frequency);
		tv.setText(strProgramAndFrequency);

		// The text is built as the view-count label, a space, then the count as formatted by
		// CNUtilString.toCommaValue.
		m_sb.delete(0, m_sb.length());
		m_sb.append(m_strViewCount).append(' ');
		m_sb.append(CNUtilString.toCommaValue(info.getTotalViewCount()));
		tv = (TextView) convertView.findViewById(R.id.tv_view_count);
		tv.setText(m_sb.toString());

		return convertView;
	}
	
	private View getView4Grid(int nPos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.layout_clip_grid_item, null);
			convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
			convertView.setTag(R.id.tv_duration, convertView.findViewById(R.id.tv_duration));
			convertView.setTag(R.id.tv_title, convertView.findViewById(R.id.tv_title));
			convertView.setTag(R.id.view_dummy_top, convertView.findViewById(R.id.view_dummy_top));
			convertView.setTag(R.id.view_dummy_bottom, convertView.findViewById(R.id.view_dummy_bottom));
			convertView.setTag(R.id.rl_root, convertView.findViewById(R.id.rl_root));
		}

		CNClipInfo info = getItem(nPos);

		ImageView iv = (ImageView) convertView.getTag(R.id.iv_thumb);
		displayImage(info.getImageUrl(), iv);
		
		TextView tv = (TextView) convertView.getTag(R.id.tv_title);
		tv.setText(info.getName());
		
		tv = (TextView) convertView.getTag(R.id.tv_duration);
		tv.setText(info.getDurationFormattedString());

		// Positions 0 and 1 show the top spacer, the last position shows the bottom spacer, and
		// every other cell hides both. With only two items the last cell is position 1, so the
		// first branch wins and no bottom spacer shows.
		if(nPos==0 || nPos==1) {
			((View) convertView.getTag(R.id.view_dummy_top)).setVisibility(View.VISIBLE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.GONE);
		} else if (nPos == getCount()-1) {
			((View) convertView.getTag(R.id.view_dummy_top)).setVisibility(View.GONE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.VISIBLE);	
		} else {
			((View) convertView.getTag(R.id.view_dummy_top)).setVisibility(View.GONE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.GONE);
		}

		// 	디바이스 크기별로 ui 설정함		
		RelativeLayout rootView = (RelativeLayout) convertView.getTag(R.id.rl_root);
		// This runs on every bind, recycled or new, so each cell's root size follows the current
		// metrics and orientation.
		setDipRelativeUI(m_context, rootView);

		return convertView;
	}
	
	@SuppressWarnings("deprecation")
	private void setDipRelativeUI(Context mContext, RelativeLayout rLayout) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);		

		float width = 171 * displayMetrics.density;	
		float height = 114.5f * displayMetrics.density;
		float fUIProportion = 0.0f;
		if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			fUIProportion = (float) displayMetrics.widthPixels / displayMetrics.density / 640.0f;
		}
		if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fUIProportion = (float) displayMetrics.widthPixels / displayMetrics.density / 360.0f;
		}
		ViewGroup.LayoutParams param = rLayout.getLayoutParams();
		param.width = (int)(width * fUIProportion);
		param.height =(int)( height * fUIProportion);
		rLayout.setLayoutParams(param);
	}
}
