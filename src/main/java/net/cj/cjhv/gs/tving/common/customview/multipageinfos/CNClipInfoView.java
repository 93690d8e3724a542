/*
 * Shows a clip's thumbnail, duration, name, air date and view count, plus a panel for the episode
 * VOD the clip belongs to. setClipInfo and setVodInfo only store data, and the views are filled
 * when invalidate() runs, so callers set the data and then call invalidate. The episode panel
 * starts hidden and is made visible once invalidate sees a VOD. Clicking the panel passes that VOD
 * to the registered OnVodClickListener.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;

class CNClipInfoView extends LinearLayout {

	private ImageView thumbView;
	private TextView durationView;
	private TextView nameView;
	private TextView dateView;
	private TextView viewCountView;

	private View originContainer;
	private ImageView originThumbView;
	private TextView originNameView;
	private TextView episodeNameView;
	private TextView episodeNumberView;
	private TextView originDateView;
	private TextView priceView;

	private SimpleDateFormat dateFormat;

	private CNClipInfo clipInfo;
	private CNVodInfo vodInfo;

	private String viewCountLabel;
	private String episodeLabel;
	private String onAiredLabel;

	interface OnVodClickListener {
		void onVodClick(CNVodInfo vodInfo);
	}

	private OnVodClickListener listener;
	public void setClickListener(OnVodClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Reads vodInfo at click time, so it reports the latest VOD set, even if invalidate has not
	 * run since.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onVodClick(vodInfo);
			}
		}
	};

	public CNClipInfoView(Context context) {
		this(context, null);
	}

	public CNClipInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.layout_clip_info_view, this);

		thumbView = (ImageView) findViewById(R.id.iv_clip_thumb);
		durationView = (TextView) findViewById(R.id.tv_duration);
		nameView = (TextView) findViewById(R.id.tv_clip_name);
		dateView = (TextView) findViewById(R.id.tv_clip_date);
		viewCountView = (TextView) findViewById(R.id.tv_view_count);

		originContainer = findViewById(R.id.ll_origin_container);
		originContainer.setOnClickListener(clickListener);
		// Stays hidden until invalidate runs with a non-null VOD.
		originContainer.setVisibility(GONE);

		originThumbView = (ImageView) findViewById(R.id.iv_origin_thumb);
		originNameView = (TextView) findViewById(R.id.tv_origin_name);
		episodeNameView = (TextView) findViewById(R.id.tv_episode_name);
		episodeNumberView = (TextView) findViewById(R.id.tv_episode_number);
		originDateView = (TextView) findViewById(R.id.tv_origin_date);
		priceView = (TextView) findViewById(R.id.tv_price);

		// M/d prints month and day without leading zeros, so March 5 becomes 3/5, and the aired
		// label is appended after it.
		dateFormat = new SimpleDateFormat("M/d", Locale.KOREAN);

		// The labels are read once here and reused on every invalidate.
		Resources resources = getResources();
		viewCountLabel = resources.getString(R.string.view_count);
		episodeLabel = resources.getString(R.string.episode);
		onAiredLabel = resources.getString(R.string.on_aired);
	}

	public void setClipInfo(CNClipInfo clipInfo) {
		this.clipInfo = clipInfo;
	}

	public void setVodInfo(CNVodInfo vodInfo) {
		this.vodInfo = vodInfo;
	}

	/**
	 * Overriding invalidate means every redraw request also rebinds the data. Fields whose getter
	 * returns null keep their previous text, while duration, view count, episode name, episode
	 * number and price are always set.
	 */
	@Override
	public void invalidate() {
		Logger.log(">> invalidate()");
		if (clipInfo != null) {
			String url = clipInfo.getImageUrl();
			if (url != null) {
				ImageLoader.displayImage(url, thumbView, true);
			}
			CharSequence charSequence = clipInfo.getDurationFormattedString();
			durationView.setText(charSequence);

			String strName = clipInfo.getName();
			if (strName != null) {
				nameView.setText(strName);
			}

			Date date = clipInfo.getBroadcastDate();
			if (date != null) {
				String strDate = dateFormat.format(date);
				dateView.setText(strDate + onAiredLabel);
			}

			// The label comes before the number here, but for the episode number below the number
			// comes first.
			String strViewCount = viewCountLabel + clipInfo.getViewCountFormattedString();
			viewCountView.setText(strViewCount);
		}

		if (vodInfo != null) {
			originContainer.setVisibility(VISIBLE);

			String url = vodInfo.getImageUrl();
			if (url != null) {
				ImageLoader.displayImage(url, originThumbView, true);
			}

			String strName = vodInfo.getName();
			if (strName != null) {
				originNameView.setText(strName);
			}

			String episodeName = vodInfo.getEpisodeName();
			episodeNameView.setText(episodeName);

			int frequency = vodInfo.getFrequency();
			// For example, frequency 12 gives "12" followed by the episode label; 0 still prints
			// "0" plus the label.
			String strFrequency = frequency + episodeLabel;
			episodeNumberView.setText(strFrequency);

			Date date = vodInfo.getBroadcastDate();
			if (date != null) {
				String strDate = dateFormat.format(date);
				originDateView.setText(strDate + onAiredLabel);
			}

			String strPrice = vodInfo.getPriceWithUnit();
			priceView.setText(strPrice);
		}

		// Requests the redraw only after all texts are set.
		super.invalidate();
	}

}
