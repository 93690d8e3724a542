/*
 * Builds the rows of a recently watched list in the full-screen player, one CNLastViewContentInfo
 * per row. When the item is for adults and CNUtility.isAdult() is false, the row hides both detail
 * wrappers and shows a placeholder thumbnail with a confirmation title. Otherwise it loads a
 * thumbnail and fills the title, episode, subtitle, separator, price and viewing progress. The
 * cast icon is decided after either branch. The nested Recycler releases the thumbnail image when
 * the list moves a row to its scrap heap.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

/**
 * Child views are cached as tags keyed by their own ids, and the Recycler below reads the
 * thumbnail back through the same key.
 */
class CNWatchedVodListAdapter extends CNBaseAdapter<CNLastViewContentInfo> {
	
	protected String m_strEpisode;
	protected String m_strOnAired;
	protected String m_strCash;
	protected String m_strUsing;
	protected String m_strFree;
	protected StringBuilder m_sb;
	
	CNWatchedVodListAdapter(Context context) {
		super(context);
		
		Resources r = context.getResources();
		m_strEpisode = r.getString(R.string.episode);
		m_strOnAired = r.getString(R.string.on_aired);
		m_strCash	 = r.getString(R.string.cash);
		m_strUsing	 = r.getString(R.string.using);
		m_strFree	 = r.getString(R.string.free);
		m_sb = new StringBuilder();
	}
	
	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent) {

		// Tag caching happens only when a row is first inflated; the two wrapper layouts are not
		// cached and are looked up on every bind.
		if (convertView == null) {
			convertView = inflate(R.layout.layout_full_player_watched_vod_item, null);
			convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
			convertView.setTag(R.id.pb_view_progress, convertView.findViewById(R.id.pb_view_progress));
			convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
			convertView.setTag(R.id.tv_episode_number, convertView.findViewById(R.id.tv_episode_number));
			convertView.setTag(R.id.tv_pipe, convertView.findViewById(R.id.tv_pipe));
			convertView.setTag(R.id.tv_sub_title, convertView.findViewById(R.id.tv_sub_title));
			convertView.setTag(R.id.tv_date, convertView.findViewById(R.id.tv_date));
			convertView.setTag(R.id.tv_price, convertView.findViewById(R.id.tv_price));
			convertView.setTag(R.id.iv_19, convertView.findViewById(R.id.iv_19));
			convertView.setTag(R.id.v_cast_icon, convertView.findViewById(R.id.v_cast_icon));
			
			addFreeTarget(convertView);
		}
		
		CNLastViewContentInfo info = getItem(nPosition);
		LinearLayout llWrapper1 = (LinearLayout) convertView.findViewById(R.id.ll_full_wrapper1);
		LinearLayout llWrapper2 = (LinearLayout) convertView.findViewById(R.id.ll_full_wrapper2);

		// The masked branch sets only the wrappers, the badge, the thumbnail and the title; the
		// other fields keep whatever they were last bound to, inside the hidden wrappers.
		if( null != info && info.isForAdult() && !CNUtility.isAdult() ) {
			CNUtilView.gone(llWrapper1);
			CNUtilView.gone(llWrapper2);
			CNUtilView.show((View) convertView.getTag(R.id.iv_19));
			
			ImageView ivPoster = (ImageView) convertView.getTag(R.id.iv_thumb);
			ivPoster.setImageResource(R.drawable.cmn_thumbnail_19_vod_dark);

			TextView tvTitle = (TextView) convertView.getTag(R.id.tv_content_name);
			tvTitle.setText(getContext().getResources().getString(R.string.comfirm_adult));
		} else {
			CNUtilView.show(llWrapper1);
			CNUtilView.show(llWrapper2);

			String strContentName = info.getFormattedTitle();
			int nEpisodeNumber = info.getFrequency();
			String strSubTitle = info.getSubName();
			
			ImageView iv = (ImageView) convertView.getTag(R.id.iv_thumb);
			
			info.getImageUrl();
			String imgUrlFitImage;
			// A missing type is turned into an empty string, so the movie check below simply fails
			// for it.
			String strType = "";
			if(!TextUtils.isEmpty(info.getContentType())) {
				strType = info.getContentType();
			} else {
				strType = "";
			}

			// movie 타입은 회차이미지 사용안함.
			if( "movie".equals(strType) ) {
				imgUrlFitImage = info.getImageUrl();
				// Movies keep the poster's aspect ratio, while other types are stretched to fill
				// the view.
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} else {
				// 회차이미지가 있다면 회차이미지 사용. 없다면 기존이미지 사용.
				if( !TextUtils.isEmpty(info.getEpisodeImgUrl()) ) {
					imgUrlFitImage = info.getEpisodeImgUrl();
				} else {
					imgUrlFitImage = info.getImageUrl();
				}
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
			}

			// Loading goes through the adapter's displayImage with the player image options, after
			// the URL and scale type have been chosen.
			displayImage(imgUrlFitImage, iv, CNImageLoader.getImageLoaderOptions4Player());
			
			TextView tv = (TextView) convertView.getTag(R.id.tv_content_name);
			tv.setText(strContentName);
			
			// The badge still appears for adult items that are not masked, so a viewer who passes
			// the check sees which items are rated.
			if( info.isForAdult() ) {
				CNUtilView.show((View) convertView.getTag(R.id.iv_19));
			} else {
				CNUtilView.gone((View) convertView.getTag(R.id.iv_19));
			}
			
			tv = (TextView) convertView.getTag(R.id.tv_episode_number);
			// Episode numbers of zero or less hide the field instead of showing a dash.
			if (nEpisodeNumber > 0) {
				tv.setVisibility(View.VISIBLE);
				tv.setText(new StringBuilder(String.valueOf(nEpisodeNumber)).append(m_strEpisode).toString());
			} else {
				tv.setVisibility(View.GONE);
			}
			
			tv = (TextView) convertView.getTag(R.id.tv_sub_title);
			if ( strSubTitle == null || strSubTitle.isEmpty() ) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(strSubTitle);
			}

			tv = (TextView) convertView.getTag(R.id.tv_pipe);
			// The separator shows only when both neighbours are visible; for example, episode 3
			// with a subtitle shows it, while episode 0 or an empty subtitle hides it.
			if( strSubTitle == null || strSubTitle.isEmpty() || nEpisodeNumber <= 0 ){
				tv.setVisibility(View.GONE);
			}
			else {
				tv.setVisibility(View.VISIBLE);
			}
			
			int nFontColor;

			if( !info.isFree() ) {
				nFontColor = Color.rgb(0x66, 0x66, 0x66);
			} else {
				nFontColor = Color.rgb(205, 37, 29);
			}
			
			tv = (TextView) convertView.getTag(R.id.tv_price);
			tv.setText(info.getPriceWithUnit());
			tv.setTextColor(nFontColor);
			
			ProgressBar pb = (ProgressBar) convertView.getTag(R.id.pb_view_progress);

			// type=live는 progress bar 보이게 안한다.
			if( "live".equalsIgnoreCase(info.getContentType()) ) {
				pb.setVisibility(View.GONE);
			} else {
				pb.setVisibility(View.VISIBLE);
				
				// The pause time is cast to int before the float division. Progress is a
				// percentage; for example, 30 of 120 gives 25. With a zero duration the bar is
				// reset to zero.
				float last = (int)info.getPauseTime();
				float total = info.getDuration();
				CNTrace.Debug("position = " + nPosition );
				CNTrace.Debug("last/total = " + last +"/"+total );
				// A zero duration would make the division give NaN or infinity, so the bar is set
				// to zero instead.
				if( 0 != total ) {
					pb.setProgress((int) ((last/total)*100));
				} else {
					pb.setProgress(0);
				}
			}
		}

		// This runs for masked and unmasked rows alike, so every bind sets the cast icon one way
		// or the other.
		View castIcon = (View) convertView.getTag(R.id.v_cast_icon);
		if (isCastIconShowingNeeded(info)) {
			castIcon.setVisibility(View.VISIBLE);
		} else {
			castIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	/**
	 * Takes effect only once it is set as the list's recycler listener, and it expects rows built
	 * by this adapter, since it reads the thumbnail from the row's tag.
	 */
	static class Recycler implements AbsListView.RecyclerListener {
		@Override
		public void onMovedToScrapHeap(View view) {
			ImageView ivThumb = (ImageView) view.getTag(R.id.iv_thumb);
			// Dropping both the drawable and the bitmap stops a scrapped row from holding on to
			// its image until it is rebound.
			ivThumb.setImageDrawable(null);
			ivThumb.setImageBitmap(null);
		}
	}
}
