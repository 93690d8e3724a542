/*
 * Builds list rows for CNMovieInfo items, each showing a poster, name, duration, premiere date
 * line, star rating and price with unit. Child views are cached as tags on each new row so
 * recycled rows reuse them. A single StringBuilder and date format are shared by every bind.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;

class CNMovieListAdapter extends CNBaseAdapter<CNMovieInfo> {
	private String m_strCash;
	private String m_strFree;
	private String m_strUsing;
	private String m_strPremiere;

	private StringBuilder m_sb;
	private SimpleDateFormat m_dateFormat;

	/**
	 * Labels are read once from resources. The date format is fixed to year.month.day, with month
	 * and day padded to two digits, in the Korean locale.
	 */
	CNMovieListAdapter(Context context) {
		super(context);
		Resources r = context.getResources();
		m_strCash = r.getString(R.string.cash);
		m_strFree = r.getString(R.string.free);
		m_strUsing = r.getString(R.string.using);
		m_strPremiere = r.getString(R.string.premiere);
		m_sb =  new StringBuilder();
		m_dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN);
	}

	@Override
	public View getView(int nPos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.layout_movie_list_item, null);
			convertView.setTag(R.id.iv_poster, convertView.findViewById(R.id.iv_poster));
			convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
			convertView.setTag(R.id.tv_duration, convertView.findViewById(R.id.tv_duration));
			convertView.setTag(R.id.tv_open_date, convertView.findViewById(R.id.tv_open_date));
			convertView.setTag(R.id.star_point_view, convertView.findViewById(R.id.star_point_view));
			convertView.setTag(R.id.tv_price, convertView.findViewById(R.id.tv_price));
		}

		CNMovieInfo info = getItem(nPos);

		ImageView iv = (ImageView) convertView.getTag(R.id.iv_poster);
		displayImage(info.getImageUrl(), iv);

		TextView tv = (TextView) convertView.getTag(R.id.tv_content_name);
		tv.setText(info.getName());

		tv = (TextView) convertView.getTag(R.id.tv_duration);
		tv.setText(info.getDurationFormattedString());

		Date premiere = info.getBroadcastDate();
		// The text starts empty so a movie without a broadcast date clears any date left on a
		// recycled row.
		String strFormattedDate = "";
		if(premiere != null) {
			// The builder is emptied before use because it is shared; the text is the formatted
			// date, a space, then the premiere label.
			m_sb.delete(0, m_sb.length());
			m_sb.append(m_dateFormat.format(premiere));
			m_sb.append(' ').append(m_strPremiere);
			strFormattedDate = m_sb.toString();
		}
		
		tv = (TextView) convertView.findViewById(R.id.tv_open_date);
		tv.setText(strFormattedDate);

		CNMovieStarPointView starPointView = (CNMovieStarPointView) convertView.getTag(R.id.star_point_view);
		// Rating and price are passed straight from the info object, so their formatting is left
		// to CNMovieStarPointView and getPriceWithUnit.
		starPointView.setStarPoint(info.getStarPoint());

		tv = (TextView) convertView.getTag(R.id.tv_price);
		tv.setText(info.getPriceWithUnit());

		return convertView;
	}

}
