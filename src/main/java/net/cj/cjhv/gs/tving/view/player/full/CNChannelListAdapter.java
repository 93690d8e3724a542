/*
 * Builds the rows of a channel grid, where each row shows a channel's name, viewing rate, a live
 * still image and the title now airing, taken from the channel's program or else its movie. The
 * constructor reads the episode suffix string and a small-screen flag once, and getView uses both
 * for rows. Each row is inflated once, with its children stored as tags under their own ids.
 * Reused rows are then rebound, so each badge's visibility is set again on every bind of a
 * non-null item.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;

class CNChannelListAdapter extends CNBaseAdapter<CNChannelInfo>
{
	/**
	 * Fixed row height in dip, which getView converts to pixels with CNUtilDip for each new row's
	 * layout params.
	 */
	private final static float ITEM_HEIGHT_DIP = 100;
	
	private String		m_strFreq;
	/**
	 * True for low-density, narrow displays; only then is the channel name's width capped when a
	 * row is inflated.
	 */
	private boolean		m_isSmallScreen = false;
	
	CNChannelListAdapter(Context context)
	{
		super(context);

		m_strFreq = context.getString(R.string.episode);
		
		if (context != null && context.getResources() != null)
		{
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			if (displayMetrics != null)
			{
				// Both tests must hold: density 1.5 with width 720 counts as small, while density
				// 2.0 at any width, or density 1.5 at width 1080, does not.
				if (displayMetrics.density < 2 && displayMetrics.widthPixels <= 800)
					m_isSmallScreen = true;
			}
		}
	}

	@Override
	public void clear()
	{
		super.clear();
	}
	
	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflate(R.layout.layout_general_gridview_row, null);
			// Child views are cached as tags under their own ids, so a recycled row is rebound
			// through getTag without searching its hierarchy again.
			convertView.setTag(R.id.iv_thumbnail, convertView.findViewById(R.id.iv_thumbnail));
			convertView.setTag(R.id.tv_info_title, convertView.findViewById(R.id.tv_info_title));
			convertView.setTag(R.id.tv_info_rating, convertView.findViewById(R.id.tv_info_rating));
			convertView.setTag(R.id.iv_round_layer, convertView.findViewById(R.id.iv_round_layer));
			convertView.setTag(R.id.iv_top_19, convertView.findViewById(R.id.iv_top_19));
			convertView.setTag(R.id.iv_cast_icon, convertView.findViewById(R.id.iv_cast_icon));
			convertView.setTag(R.id.v_cast_gradation, convertView.findViewById(R.id.v_cast_gradation));
			convertView.setTag(R.id.iv_top_free, convertView.findViewById(R.id.iv_top_free));

			TextView tvChannelName = (TextView)convertView.findViewById(R.id.tv_info_channel);
			// The 110 is a pixel width set only at inflation, so the flag has to be settled in the
			// constructor before any row is built.
			if (m_isSmallScreen)
				tvChannelName.setMaxWidth(110);
			convertView.setTag(R.id.tv_info_channel, tvChannelName);
			
			convertView.findViewById(R.id.iv_round_layer).setVisibility(View.GONE);
			
			float fHeigtPixel = CNUtilDip.convertDip2Pixel(getContext(), ITEM_HEIGHT_DIP);
			// Width fills the grid cell and height is the converted 100 dip, so rows have the same
			// height.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)fHeigtPixel);
			convertView.setLayoutParams(params);

			addFreeTarget(convertView);
		}

		CNChannelInfo channel = getItem(nPosition);
		// A null item skips all binding and leaves a recycled row showing whatever it last
		// displayed.
		if (channel != null)
		{
			boolean is19 = false;
			String strProgramName = "";
			String strChannelName = channel.getName();
			String strViewRate = channel.getViewingRate();
			
			CNProgramInfo program = channel.getProgramInfo();
			CNMovieInfo movie = channel.getMovieInfo();
			// Program data wins over movie data; with neither, the title stays empty and the adult
			// badge is hidden.
			if (program != null)
			{
				is19 = program.isForAdult();
				strProgramName = program.getName();
				if (strProgramName != null)
				{
					int nFreq = program.getFrequency();
					// Only positive frequencies are appended, e.g. name "News" with frequency 12
					// becomes "News 12" followed by the episode string; a null program name
					// becomes empty with no suffix.
					if (nFreq > 0)
						strProgramName += " "+nFreq+m_strFreq;
				}
				else
					strProgramName = "";
			}
			else if (movie != null)
			{
				is19 = movie.isForAdult();
				strProgramName = movie.getName();
			}
			
			ImageView ivRoundLayer = (ImageView)convertView.getTag(R.id.iv_round_layer);
			CNUtilView.gone(ivRoundLayer);
			
			TextView tvChannel = (TextView)convertView.getTag(R.id.tv_info_channel);
			tvChannel.setText(strChannelName);
			
			TextView tvRating = (TextView)convertView.getTag(R.id.tv_info_rating);
			tvRating.setText(strViewRate);
			
			TextView tvTitle = (TextView)convertView.getTag(R.id.tv_info_title);
			tvTitle.setText(strProgramName);
			
			ImageView ivThumb = (ImageView)convertView.getTag(R.id.iv_thumbnail);
			ImageView iv19 = (ImageView)convertView.getTag(R.id.iv_top_19);
			if (is19)
				iv19.setVisibility(View.VISIBLE);
			else
				iv19.setVisibility(View.GONE);
			
			String strLiveImageUrl = CNImageLoader.getChannelImgUrl(channel, true);
			CNImageLoader.displayLiveStillshot(strLiveImageUrl, ivThumb, R.color._333333);
			
			ImageView ivFree = (ImageView)convertView.getTag(R.id.iv_top_free);
			ivFree.setVisibility(channel.isFree() ? View.VISIBLE : View.GONE);

			final View castIcon = (View)convertView.getTag(R.id.iv_cast_icon);
			final View castGradation = (View)convertView.getTag(R.id.v_cast_gradation);
			
			// The cast icon and its gradation overlay are always shown or hidden together.
			if (isCastIconShowingNeeded(channel) == true)
			{
				castIcon.setVisibility(View.VISIBLE);
				castGradation.setVisibility(View.VISIBLE);
			}
			else
			{
				castIcon.setVisibility(View.GONE);
				castGradation.setVisibility(View.GONE);
			}
		}

		return (convertView);
	}
}
