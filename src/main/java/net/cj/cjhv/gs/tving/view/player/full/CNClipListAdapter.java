/*
 * Binds clip entries to list rows that show a thumbnail, duration, name, adult badge, program or
 * movie label, view count and cast icon. Rows are inflated once with their children cached as
 * tags, then rebound on each getView call. The nested Recycler can be registered on the list to
 * drop a row's thumbnail image when the row leaves the screen. It depends on getView having stored
 * the thumbnail under the R.id.iv_thumb tag.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;

class CNClipListAdapter extends CNBaseAdapter<CNClipInfo>
{
	private String m_strOnAired;

	/**
	 * Clears both the drawable and the bitmap of the cached thumbnail so a scrapped row holds no
	 * image; the view passed in must carry the iv_thumb tag set by getView.
	 */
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
	
	CNClipListAdapter(Context context)
	{
		super(context);
		m_strOnAired = context.getResources().getString(R.string.on_aired);
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflate(R.layout.layout_clip_list_item, null);

			convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
			convertView.setTag(R.id.tv_duration, convertView.findViewById(R.id.tv_duration));
			convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
			convertView.setTag(R.id.tv_view_count, convertView.findViewById(R.id.tv_view_count));
			convertView.setTag(R.id.img_19, convertView.findViewById(R.id.img_19));
			convertView.setTag(R.id.ll_wrapper_clipinfo, convertView.findViewById(R.id.ll_wrapper_clipinfo));
			convertView.setTag(R.id.v_cast_icon, convertView.findViewById(R.id.v_cast_icon));
			convertView.setTag(R.id.tv_programname_and_frequency, convertView.findViewById(R.id.tv_programname_and_frequency));

			convertView.findViewById(R.id.iv_round_layer).setVisibility(View.GONE);

			addFreeTarget(convertView);
		}

		// The item is used without a null check, so every position must map to a clip.
		CNClipInfo clip = getItem(nPosition);
		View bg = (View)convertView.getTag(R.id.ll_wrapper_clipinfo);
		// The info wrapper is shown again on every bind.
		CNUtilView.show(bg);

		ImageView imgThumb = (ImageView)convertView.getTag(R.id.iv_thumb);
		displayImage(clip.getImageUrl(), imgThumb, CNImageLoader.getImageLoaderOptions4Player());
		
		TextView tvDuration = (TextView)convertView.getTag(R.id.tv_duration);
		tvDuration.setText(clip.getDurationFormattedString());
		
		TextView tvContentName = (TextView)convertView.getTag(R.id.tv_content_name);
		tvContentName.setText(clip.getName());
		
		if (clip.isForAdult())
			CNUtilView.show((View)convertView.getTag(R.id.img_19));
		else
			CNUtilView.gone((View)convertView.getTag(R.id.img_19));

		String strVodCode = clip.getVodCode();
		TextView tvProgramName = (TextView)convertView.findViewById(R.id.tv_programname_and_frequency);
		// A vod code beginning with "M" selects the movie name; any other code, or a null one,
		// falls to the program name with its frequency.
		if (strVodCode != null && strVodCode.startsWith("M") == true)
		{
			// 영화
			String strMovieName = clip.getMovieName();
			if (strMovieName == null)
				strMovieName = "";
			tvProgramName.setText(strMovieName);
		}
		else
		{
			String strProgramNameAndFrequency = clip.getProgramName();
			if (strProgramNameAndFrequency == null)
				strProgramNameAndFrequency = "";
			// Frequency 0 is still appended, so 0 gives a "0화" suffix; only negative values are
			// skipped. A null program name is treated as empty.
			if (clip.getFrequency() > -1)
				strProgramNameAndFrequency += clip.getFrequency()+"화";
			// Name and frequency are joined with no space, e.g. "Show" with frequency 5 gives
			// "Show5화".
			tvProgramName.setText(strProgramNameAndFrequency);
		}
		// The total view count is formatted by CNUtilString.toCommaValue before display.
		String sRating = CNUtilString.toCommaValue(clip.getTotalViewCount());
		TextView tvViewCount = (TextView)convertView.findViewById(R.id.tv_view_count);
		tvViewCount.setText(sRating);
		
		final View castIcon = (View)convertView.getTag(R.id.v_cast_icon);
		
		if (isCastIconShowingNeeded(clip) == true)
			castIcon.setVisibility(View.VISIBLE);
		else
			castIcon.setVisibility(View.GONE);
		
		return (convertView);
	}
}
