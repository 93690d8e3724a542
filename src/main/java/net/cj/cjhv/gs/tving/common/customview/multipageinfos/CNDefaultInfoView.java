/*
 * Builds the summary card for a piece of content, with one subclass for channels, one for movies,
 * and one for VODs that clips also use. ViewFactory picks the subclass from the runtime type of
 * the info, wires the fan toggle listener, finds the fan mark, binds the data and sets layout
 * params. The fan mark's selected state flips only when the FanToggleListener returns true, so the
 * listener decides whether a toggle took effect. The channel card also requests the next program's
 * name and overwrites that text when the response arrives.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.customview.CNOldMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
abstract class CNDefaultInfoView extends LinearLayout {

	protected View fanMarkView;

	public interface FanToggleListener {
		public boolean onFanToggle(boolean fan);
	}
	protected FanToggleListener fanToggleListener;

	/**
	 * getLayoutId is called from this base constructor, before subclass fields are initialized;
	 * each subclass here returns a constant layout.
	 */
	public CNDefaultInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, getLayoutId(), this);
	} // CNDefaultInfoView

	/**
	 * Asks the listener about the proposed new state, and with no listener nothing changes.
	 * Example: an unselected mark proposes true and becomes selected only if onFanToggle(true)
	 * returns true.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			boolean selected = !view.isSelected();
			boolean fan = fanToggleListener != null? fanToggleListener.onFanToggle(selected) : false;
			if (fan) { // fan toggle success
				view.setSelected(selected);
			}
		}
	};

	protected abstract int getLayoutId();
	protected abstract void bindContent(CNBaseContentInfo info);
	protected abstract View findFanMarkView();

	/**
	 * Sets the state without calling the listener, for use while binding data.
	 */
	void setFanSelected(boolean selected) {
		if (fanMarkView != null) {
			fanMarkView.setSelected(selected);
		}
	}

	/**
	 * A null view is ignored, so any earlier mark stays in place.
	 */
	protected void setFanMark(View faneMark) {
		if (faneMark != null) {
			this.fanMarkView = faneMark;
			fanMarkView.setOnClickListener(clickListener);
		}
	}

	static class ViewFactory {

		private Context context;

		ViewFactory(Context context) {
			this.context = context;
		}

		/**
		 * Returns null for null info. The listener and fan mark are set before bindContent because
		 * bindContent calls setFanSelected, which needs fanMarkView.
		 */
		CNDefaultInfoView createView(CNBaseContentInfo info, FanToggleListener listener) {
			if (info == null) return null;

			CNDefaultInfoView view = null;

			if (info instanceof CNChannelInfo) { // 채널
				view = new CNDefaultTvInfoView(context);

			} else if (info instanceof CNMovieInfo){ // 영화
				view = new CNDefaultMovieInfoView(context);

			} else if (info instanceof CNClipInfo) { // 클립
				view = new CNDefaultVodInfoView(context);

			} else if (info instanceof CNVodInfo) { // vod
				view = new CNDefaultVodInfoView(context);
			}

			view.fanToggleListener = listener;
			view.setFanMark(view.findFanMarkView());
			view.bindContent(info);

			// The card fills the parent's width and wraps its content's height.
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			return view;
		} // createView

	} // ViewFactory

	/** 영화 View */
	static class CNDefaultMovieInfoView extends CNDefaultInfoView {

		public CNDefaultMovieInfoView(Context context) {
			this(context, null);
		} // CNDefaultMovieInfoView

		public CNDefaultMovieInfoView(Context context, AttributeSet attrs) {
			super(context, attrs);
		} // CNDefaultMovieInfoView

		@Override
		protected void bindContent(CNBaseContentInfo info) {
			// Assumes the factory routed a CNMovieInfo here; the cast throws for any other type.
			CNMovieInfo movieInfo = (CNMovieInfo)info;

			ImageView posterView = (ImageView)findViewById(R.id.iv_poster);
			ImageLoader.displayImage(movieInfo.getImageUrl(), posterView, true);

			TextView tvMovieName = (TextView) findViewById(R.id.tv_movie_name);
			tvMovieName.setText(movieInfo.getName());

			((TextView)findViewById(R.id.tv_genre)).setText(movieInfo.getGenre());
			((TextView)findViewById(R.id.tv_duration)).setText(movieInfo.getDurationFormattedString());

			// The premiere suffix is appended directly after the formatted open date.
			String strOpenDate = movieInfo.getOpenDateDefaultFormattedString();
			strOpenDate += getResources().getString(R.string.premiere);
			((TextView)findViewById(R.id.tv_open_date)).setText(strOpenDate);

			double starPoint = movieInfo.getStarPoint();
			((CNOldMovieStarPointView)findViewById(R.id.movie_start_point)).setStarPoint(starPoint);
			setFanSelected(movieInfo.isFanContent());
		} // bindContent

		@Override
		protected int getLayoutId() {
			return R.layout.layout_default_movie_info_view;
		} // getLayoutId

		@Override
		protected View findFanMarkView() {
			return findViewById(R.id.iv_fan_mark);
		} // findFanMarkView

	} // CNDefaultMovieInfoView

	/** 채널 View */
	static class CNDefaultTvInfoView extends CNDefaultInfoView {

		/**
		 * Held while a next-program request is pending; the callback cancels it and clears the
		 * field.
		 */
		private BannerDataManager requester;

		public CNDefaultTvInfoView(Context context) {
			this(context, null);
		} // CNDefaultTvInfoView

		public CNDefaultTvInfoView(Context context, AttributeSet attrs) {
			super(context, attrs);
		} // CNDefaultTvInfoView

		@Override
		protected void bindContent(CNBaseContentInfo info) {
			if (info != null) {
				CNChannelInfo chanInfo = (CNChannelInfo)info;

				ImageView channelIconView = (ImageView)findViewById(R.id.iv_channel_icon);
				ImageLoader.displayImage(chanInfo.getImageUrl(), channelIconView, true);

				TextView tvChannelName = (TextView) findViewById(R.id.tv_channel_name);
				tvChannelName.setText(chanInfo.getName());

				((TextView)findViewById(R.id.tv_viewing_rate)).setText(chanInfo.getViewingRate());
				((TextView)findViewById(R.id.tv_next_program)).setText(chanInfo.getNextProgramName());
				// The next-program text from the channel info shows first and may be replaced by
				// the request result.
				setFanSelected(chanInfo.isFanContent());

				requestNextProgram(chanInfo);
			}
		} // bindContent

		@Override
		protected int getLayoutId() {
			return R.layout.layout_default_channel_info_view;
		} // getLayoutId

		@Override
		protected View findFanMarkView() {
			return findViewById(R.id.iv_fan_mark);
		} // findFanMarkView

		/**
		 * Each call creates a new BannerDataManager and replaces any earlier one in the field.
		 */
		private void requestNextProgram(CNChannelInfo chanInfo) {
			Logger.log(">> requestNextProgramName()");
			requester = new BannerDataManager(this.getContext(), nextProgramCallback);
			requester.request(chanInfo.getChannelCode(), null, "next");
		}

		/**
		 * Sets the text only when both the response and the parsed name are non-null, so a failed
		 * request or parse keeps the name from bindContent. The requester is cancelled and dropped
		 * in either case.
		 */
		private ResultCallback<String> nextProgramCallback = new ResultCallback<String>() {
			@Override
			public void onResult(int api, String object) {
				Logger.log(">> process()");

				if (object != null) {
					CNJsonParser apiClient = new CNJsonParser();
					String strNextProgramName = apiClient.parseNextProgramName(object);
					if (strNextProgramName != null) {
						Logger.log("++ strNextProgramName : " + strNextProgramName);
						((TextView)findViewById(R.id.tv_next_program)).setText(strNextProgramName);
					}
				}

				requester.cancel();
				requester = null;
			}
		}; // listener

	} // CNDefaultTvInfoView

	/** VOD View */
	static class CNDefaultVodInfoView extends CNDefaultInfoView {

		public CNDefaultVodInfoView(Context context) {
			this(context, null);
		} // CNDefaultVodInfoView

		public CNDefaultVodInfoView(Context context, AttributeSet attrs) {
			super(context, attrs);
		} // CNDefaultVodInfoView

		@Override
		protected void bindContent(CNBaseContentInfo info) {
			// The factory also sends clip info here, so the cast assumes it is a CNVodInfo.
			CNVodInfo vodInfo = (CNVodInfo)info;

			ImageView thumbView = (ImageView)findViewById(R.id.iv_thumb);
			ImageLoader.displayImage(vodInfo.getImageUrl(), thumbView, true);

			TextView tvVodName = (TextView) findViewById(R.id.tv_vod_name);
			tvVodName.setText(vodInfo.getName());

			TextView channelNameView = (TextView)findViewById(R.id.tv_channel_name);
			String channelName = vodInfo.getChannelName();
			// INVISIBLE rather than GONE keeps the view's space, so the rest of the layout does
			// not shift when the channel name is missing.
			if (channelName != null && !channelName.isEmpty()) {
				channelNameView.setVisibility(VISIBLE);
				channelNameView.setText(channelName);
			} else {
				channelNameView.setVisibility(INVISIBLE);
			}

			((TextView)findViewById(R.id.tv_view_count)).setText(vodInfo.getViewCountFormattedString());
			setFanSelected(vodInfo.isFanContent());
		} // bindContent

		@Override
		protected int getLayoutId() {
			return R.layout.layout_default_vod_info_view;
		} // getLayoutId

		@Override
		protected View findFanMarkView() {
			return findViewById(R.id.iv_fan_mark);
		} // findFanMarkView
	} // CNDefaultVodInfoView

} // CNDefaultInfoView
