/*
 * Binds VOD entries to list rows with a thumbnail, title, episode number, subtitle, broadcast
 * date, price and cast icon. It extends CNVodListAdapter and relies on state set up there: the
 * episode suffix, a shared StringBuilder, a date format and the on-aired label. Rows are inflated
 * once with children cached as tags and rebound on every getView call, so each optional part is
 * shown or hidden explicitly. The nested Recycler empties a row's thumbnail when the list scraps
 * it, using the same iv_thumb tag.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;

class CNFamousVodListAdapter extends CNVodListAdapter
{
	static class Recycler implements AbsListView.RecyclerListener
	{
		@Override
		public void onMovedToScrapHeap(View view)
		{
			ImageView imgView = (ImageView)view.getTag(R.id.iv_thumb);
			imgView.setImageDrawable(null);
			imgView.setImageBitmap(null);
		}
	}
	
	CNFamousVodListAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflate(R.layout.layout_vod_list_item_2, null);
			convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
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

		CNVodInfo item = getItem(nPosition);
		// Both wrappers are forced visible on every bind.
		LinearLayout mainWrapper = (LinearLayout)convertView.findViewById(R.id.ll_full_vod_wrapper1); 
		LinearLayout childWrapper = (LinearLayout)convertView.findViewById(R.id.ll_full_vod_wrapper2); 

		CNUtilView.show(mainWrapper);
		CNUtilView.show(childWrapper);
		
		final String strImgUrl;
		// Image source: an episode uses its episode image and a movie its poster, each falling
		// back to the general image URL when empty; other items use the general URL directly.
		if (!TextUtils.isEmpty(item.getEpisodeCode())) 
		{ // Tv Episode
			if (!TextUtils.isEmpty(item.getEpisodeImgUrl())) 
				strImgUrl = item.getEpisodeImgUrl();
			else 
				strImgUrl = item.getImageUrl();
		}
		else if(!TextUtils.isEmpty(item.getMovieCode())) 
		{ // Movie
			if (!TextUtils.isEmpty(item.getPosterUrl())) 
				strImgUrl = item.getPosterUrl();
			else 
				strImgUrl = item.getImageUrl();
		}
		else
		{
			strImgUrl = item.getImageUrl();
		}

		// When no URL remains, a bundled no-image drawable is set so a recycled row does not keep
		// the previous picture.
		if (!TextUtils.isEmpty(strImgUrl))
			displayImage(strImgUrl, (ImageView)convertView.getTag(R.id.iv_thumb), CNImageLoader.getImageLoaderOptions4Player());
		else
			((ImageView)convertView.getTag(R.id.iv_thumb)).setImageResource(R.drawable.cmn_thumbnail_no_img_vod_dark);
		
		TextView tvContentName = (TextView)convertView.getTag(R.id.tv_content_name);
		tvContentName.setText(item.getName());
		
		int frequency = item.getFrequency();
		TextView tvEpisodeNumber = (TextView)convertView.getTag(R.id.tv_episode_number);
		// For example, frequency 3 shows "3" followed by the inherited episode string, while zero
		// or a negative value hides the label.
		if (frequency > 0)
		{
			tvEpisodeNumber.setVisibility(View.VISIBLE);
			tvEpisodeNumber.setText(frequency+m_strEpisode);
		}
		else
		{
			tvEpisodeNumber.setVisibility(View.GONE);
		}

		if(item.isForAdult())
			CNUtilView.show((View)convertView.getTag(R.id.iv_19));
		else
			CNUtilView.gone((View)convertView.getTag(R.id.iv_19));
		
		String strSubTitle = item.getEpisodeName();
		TextView tvSubTitle = (TextView)convertView.getTag(R.id.tv_sub_title);
		if (strSubTitle != null && strSubTitle.isEmpty() == false)
		{
			tvSubTitle.setVisibility(View.VISIBLE);
			tvSubTitle.setText(strSubTitle);
		}
		else
		{
			tvSubTitle.setVisibility(View.GONE);
		}
		TextView tvPipe =  (TextView)convertView.getTag(R.id.tv_pipe);
		// The pipe separator appears only when both the subtitle and the episode number are
		// visible, so it never stands alone.
		if (strSubTitle != null && strSubTitle.isEmpty() == false && frequency > 0)
			tvPipe.setVisibility(View.VISIBLE);
		else
			tvPipe.setVisibility(View.GONE);
		
		Date date = item.getBroadcastDateTime();
		String strDate = "";
		if(date != null)
		{
			// The shared builder is emptied first so text from the previous row is not carried
			// over; it then holds the formatted date, a space and the on-aired label.
			m_sb.delete(0, m_sb.length());
			m_sb.append(m_dateFormat.format(date));
			m_sb.append(' ').append(m_strOnAired);
			strDate = m_sb.toString();
		}
		TextView tvDate = (TextView)convertView.findViewById(R.id.tv_date);
		// Without a date the view is still shown, but with empty text.
		tvDate.setText(strDate);
		tvDate.setVisibility(View.VISIBLE);


		int color;
		// Paid items use gray 0x666666 and free items use red (205, 37, 29).
		if (!item.isFree())
			color = Color.rgb(0x66, 0x66, 0x66);
		else
			color = Color.rgb(205, 37, 29);
		
		TextView tvPrice = (TextView)convertView.getTag(R.id.tv_price);
		tvPrice.setText(item.getPriceWithUnit());
		tvPrice.setTextColor(color);
		tvPrice.setVisibility(View.VISIBLE);
		
		final View castIcon = (View)convertView.getTag(R.id.v_cast_icon);
		
		if (isCastIconShowingNeeded(item) == true)
			castIcon.setVisibility(View.VISIBLE);
		else
			castIcon.setVisibility(View.GONE);
		
		return (convertView);
	}
}
