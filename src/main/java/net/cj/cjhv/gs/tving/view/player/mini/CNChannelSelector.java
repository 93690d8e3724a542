/*
 * Drop-down list of channels for the mini player, built on CNVerticalSelector. Channel data comes
 * through two callbacks. refreshCallback adds a first parsed batch, records its content codes and
 * then sends a paged request with those codes. appendCallback adds each returned page, clears the
 * loading flag and updates hasMore. onScroll asks for the next page once the last row is visible,
 * but only while hasMore is true and no request is in flight. Each ChannelItem carries its
 * CNChannelInfo as its tag, and setCurrentChannelCode and the adapter read it back for selection
 * and the cast icon.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.PlayerLogger;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
public class CNChannelSelector extends CNVerticalSelector {
	private ImageView expandIcon;
	private View triggerLayout;
	private ProgressBar loadingBar;

	private String currentChannelCode;
	private boolean adultAllowed = false;
	private boolean hideAdult = false;

	private BannerDataManager channelRequest;
	/**
	 * The last page requested. requestChannelList2 increments it before use, so the first request
	 * asks for page 1.
	 */
	private int pageNumber;
	/**
	 * Copied from the first item of each non-empty appended page; onScroll fetches more only while
	 * it is true.
	 */
	private boolean hasMore;
	/**
	 * True from sending a page request until appendCallback gets any reply; it stops onScroll from
	 * sending duplicate requests.
	 */
	private boolean loading;

	/**
	 * Maximum program text widths in pixels, set by updateTextWidths; the free variant is 41dp
	 * narrower and is used when the free marker is shown.
	 */
	private int textWidth;
	private int freeTextWidth;

	private CNJsonParser channelParser;
	private ApiRequester listLoader;
	/**
	 * Comma-joined content codes built up by buildContentCodes and sent with every page request.
	 */
	private String contentCodes;

	public CNChannelSelector(Context context) {
		this(context, null);
	}

	/**
	 * Turns animation off and starts in the loading state, with the spinner shown and the trigger
	 * hidden, until a reply with status code 1 arrives.
	 */
	public CNChannelSelector(Context context, AttributeSet attrs) {
		super(context, attrs);

		animationEnabled = false;
		listView.setSelector(android.R.color.transparent);
		triggerLayout = findViewById(R.id.ll_trigger_enabled);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

		currentChannelCode = "";

		channelRequest = new BannerDataManager(context, appendCallback);
		channelParser = new CNJsonParser();

		listLoader = new ApiRequester(context, refreshCallback);

		expandIcon = ((ImageView) findViewById(R.id.iv_expand));
		setTriggerEnabled(false);
	}

	/**
	 * Releases the request manager and drops the view references; a runnable still queued by
	 * setTriggerEnabled catches the exception this then causes.
	 */
	@Override
	public void release() {
		if (channelRequest != null) {
			channelRequest.release();
			channelRequest = null;
		}
		expandIcon = null;
		triggerLayout = null;
		loadingBar = null;
		channelParser = null;

		super.release();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_channel_selector;
	}

	@Override
	protected int getListId() {
		return R.id.lv_expanding_list;
	}

	@Override
	protected int getTriggerViewId() {
		return R.id.fl_trigger;
	}

	@Override
	protected int getIconId() {
		return 0;
	}

	@Override
	protected int getLabelId() {
		return 0;
	}

	/**
	 * Example: maxWidth 720 gives a textWidth of 360 and a freeTextWidth of 360 minus 41dp in
	 * pixels. A zero or negative width keeps the previous values.
	 */
	public void updateTextWidths(int maxWidth) {
		if (maxWidth > 0) {
			textWidth = maxWidth / 2;
			freeTextWidth = textWidth
					- (int) ViewUtils.dpToPx(getContext(), 41f);
		}
	}

	/**
	 * Stores the code for rows added later and, if rows already exist, selects the first one with
	 * an equal channel code. addChannels calls equals on the stored code, so it must not be null.
	 */
	public void setCurrentChannelCode(String code) {
		currentChannelCode = code;

		if (adapter != null) {
			int n = adapter.getCount();
			for (int i = 0; i < n; ++i) {
				CNChannelInfo channelInfo = (CNChannelInfo) ((ChannelItem) adapter
						.getItem(i)).getTag();
				if (channelInfo != null
						&& channelInfo.getChannelCode().equals(
								currentChannelCode)) {
					setSelectedItemIndex(i);
					break;
				}
			}
		}
	}

	@Override
	public void expandList() {
		Logger.log(">> showList()");
		super.expandList();
		if (expandIcon != null) {
			expandIcon.setBackgroundResource(R.drawable.cmn_channel_more_closed_btn);
		}
	}

	/**
	 * Runs expandList on this view's thread after the given number of milliseconds.
	 */
	public void showListDelayed(long time) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				expandList();
			}
		}, time);
	}

	@Override
	public void collapseList2() {
		Logger.log(">> collapseList()");
		super.collapseList2();
		if (expandIcon != null) {
			expandIcon.setBackgroundResource(R.drawable.timetable_dropdown_btn_off);
		}
	}

	@Override
	protected ItemAdapter createAdapter() {
		return new ChannelAdapter(getContext());
	}

	/**
	 * Posted so that callbacks can call it from any thread. true shows the trigger and hides the
	 * spinner; false does the reverse.
	 */
	void setTriggerEnabled(final boolean enable) {
		post(new Runnable() {
			@Override
			public void run() {
				try {
					if (enable) {
						triggerLayout.setVisibility(View.VISIBLE);
						loadingBar.setVisibility(View.GONE);
					} else {
						triggerLayout.setVisibility(View.GONE);
						loadingBar.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					PlayerLogger.error(e.getMessage());
				}
			}
		});
	}

	/**
	 * Handles the initial list reply: adds the channels, appends their content codes and then
	 * starts paging with argument 1. Null data or an unparsable reply stops here and sends no page
	 * request.
	 */
	private ResultCallback<String> refreshCallback = new ResultCallback<String>() {
		@Override
		public void onResult(int statusCode, String data) {
			int page = 1;
			Logger.log(">> process()");

			if (data == null) {
				return;
			}

			ArrayList<CNChannelInfo> channelInfos = channelParser.parseChannelList(data);
			if (channelInfos == null) {
				return;
			}

			addChannels(channelInfos);

			buildContentCodes(channelInfos);

			requestChannelList2(page);
		}
	};

	private ResultCallback<String> appendCallback = new ResultCallback<String>() {
		@Override
		public void onResult(int statusCode, String data) {
			Logger.log(">> process()");

			// Cleared on every reply, so a failed or unparsable page does not block onScroll or
			// leave the trigger disabled.
			loading = false;

			// Only status code 1 re-enables the trigger; requestChannelList2 passes 1 for the
			// request after a refresh and 0 for requests driven by scrolling.
			if (statusCode == 1) {
				setTriggerEnabled(true);
			}

			if (data == null) {
				return;
			}

			ArrayList<CNChannelInfo> channelInfos = channelParser.parseChannelList(data);
			if (channelInfos == null) {
				return;
			}

			int channelSize = channelInfos.size();
			Logger.log("-- channels : " + channelSize);

			addChannels(channelInfos);

			// An empty page leaves hasMore unchanged.
			if (channelSize > 0) {
				hasMore = channelInfos.get(0).hasMoreList();
			}
		}
	};

	/**
	 * The int argument goes first to requestChannels. The page sent is pageNumber after
	 * incrementing, with 200 items per page in the "simple" form.
	 */
	private void requestChannelList2(int statusCode) {
		Logger.log(">> requestChannelList()");
		loading = true;

		int page = ++pageNumber;
		int pageSize = 200;
		channelRequest.requestChannels(statusCode, page, pageSize, "simple", contentCodes);
	}

	/**
	 * Turns each channel into a ChannelItem and appends it. When hideAdult is set, it skips adult
	 * channels and one fixed code. A row whose channel code equals currentChannelCode is selected
	 * by the index prevCount + i.
	 */
	private void addChannels(ArrayList<CNChannelInfo> channelInfos) {
		int prevCount = getItemCount();

		int channelCount = channelInfos.size();
		Logger.log("-- channels : " + channelCount);

		String channelCode;
		boolean adult;
		CNChannelInfo channelInfo;
		for (int i = 0; i < channelCount; ++i) {
			channelInfo = channelInfos.get(i);

			adult = channelInfo.isForAdult();

			if (hideAdult && (adult || "C02721".equals(channelInfo.getChannelCode()))) {
				continue;
			}

			ChannelItem item = new ChannelItem();
			item.name = channelInfo.getName();
			item.program = channelInfo.getCurrentContentName();
			item.viewRate = channelInfo.getViewingRate();
			// adultContent flags a channel whose current program or movie is adult. Either flag
			// shows the v_19 marker in the adapter, but only adult replaces the program text.
			if ((channelInfo.getProgramInfo() != null && channelInfo.getProgramInfo().isForAdult())
					|| (channelInfo.getMovieInfo() != null && channelInfo.getMovieInfo().isForAdult())) {
				item.adultContent = true;
			} else {
				item.adultContent = false;
			}
			item.adult = adult;
			item.free = channelInfo.isFree();
			item.setTag(channelInfo);

			addItem(item);

			channelCode = channelInfo.getChannelCode();
			if (currentChannelCode.equals(channelCode)) {
				setSelectedItemIndex(prevCount + i);
			}
		}
	}

	/**
	 * Fires only when the final row is visible and the list is non-empty. Example: first 10 plus 8
	 * visible equals a total of 18, which sends a request if hasMore is true and no request is
	 * loading.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& getItemCount() > 0) {
			if (hasMore) {
				if (!loading) {
					requestChannelList2(0);
				}
			}
		}
	}

	/**
	 * Appends each CNChannelInfo's content code, comma-separated, after any codes already stored.
	 * Example: a stored "A" and two channels with codes B and C give "A,B,C".
	 */
	private void buildContentCodes(ArrayList<?> items) {
		int contentCnt = (items != null) ? items.size() : 0;
		StringBuilder contentCodesBuilder = new StringBuilder(
				!TextUtils.isEmpty(this.contentCodes) ? this.contentCodes + ","
						: "");
		Object item = null;
		for (int i = 0; i < contentCnt; i++) {
			item = items.get(i);
			if (item != null) {
				if (item instanceof CNChannelInfo) {
					CNChannelInfo content = (CNChannelInfo) item;
					contentCodesBuilder.append(content.getContentCode());
				}

				if (i != contentCnt - 1) {
					contentCodesBuilder.append(",");
				}
			}
		}
		contentCodes = contentCodesBuilder.toString();
	}

	/**
	 * Rows reuse convertView and cache their child views in its tags, keyed by their own ids, so
	 * each bind skips findViewById. The selected row gets a black background and lighter text; the
	 * other rows use the list item background drawable.
	 */
	private class ChannelAdapter extends ItemAdapter {
		ChannelAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = inflateView(R.layout.layout_channel_selector_item, null);
				view.setTag(R.id.tv_channel, view.findViewById(R.id.tv_channel));
				view.setTag(R.id.tv_program, view.findViewById(R.id.tv_program));
				view.setTag(R.id.tv_view_rate, view.findViewById(R.id.tv_view_rate));
				view.setTag(R.id.v_19, view.findViewById(R.id.v_19));
				view.setTag(R.id.v_free, view.findViewById(R.id.v_free));
				view.setTag(R.id.v_cast_icon, view.findViewById(R.id.v_cast_icon));
				initItemView(view);
			}

			ChannelItem item = (ChannelItem) getItem(position);
			Resources resources = getResources();

			// Channel Name
			TextView channelView = (TextView) view
					.getTag(R.id.tv_channel);
			channelView.setText(item.name);
			if (selectedIndex == position) {
				channelView.setTextColor(resources.getColor(R.color._999999));
			} else {
				channelView.setTextColor(resources.getColor(R.color._666666));
			}

			// Current program
			TextView programView = (TextView) view
					.getTag(R.id.tv_program);
			// While adultAllowed is false, an adult channel shows the adult confirmation string in
			// place of its program name.
			if (item.adult && !adultAllowed) {
				programView.setText(getResources().getString(R.string.comfirm_adult));
			} else {
				programView.setText(item.program);
			}
			if (selectedIndex == position) {
				programView.setTextColor(resources
						.getColor(R.color._ffffff));
			} else {
				programView.setTextColor(resources
						.getColor(R.color._999999));
			}

			// View rating
			((TextView) view.getTag(R.id.tv_view_rate))
					.setText(item.viewRate);
			if (selectedIndex == position) {
				view.setBackgroundColor(resources
						.getColor(R.color._000000));
			} else {
				view.setBackgroundResource(R.drawable.full_player_list_item_background);
			}

			int adultVisibility = (item.adult || item.adultContent) ? View.VISIBLE
					: View.GONE;
			((View) view.getTag(R.id.v_19)).setVisibility(adultVisibility);

			// A free row shows the marker and gets the narrower width from updateTextWidths;
			// before that method runs, both widths are 0.
			if (item.free) {
				programView.setMaxWidth(freeTextWidth);
				((View) view.getTag(R.id.v_free))
						.setVisibility(View.VISIBLE);
			} else {
				programView.setMaxWidth(textWidth);
				((View) view.getTag(R.id.v_free))
						.setVisibility(View.GONE);
			}

			CNChannelInfo channelInfo = (CNChannelInfo) item.getTag();
			View showCastIcon = (View) view
					.getTag(R.id.v_cast_icon);
			if (isCastAvailable(channelInfo)) {
				showCastIcon.setVisibility(View.VISIBLE);
			} else {
				showCastIcon.setVisibility(View.GONE);
			}

			return view;
		}
	}

	/**
	 * Plain holder for one row; its CNChannelInfo is attached with setTag instead of being passed
	 * to the superclass constructor.
	 */
	static class ChannelItem extends Item {

		String name;
		String program;
		String viewRate;
		boolean adult;
		boolean adultContent;
		boolean free;

		public ChannelItem() {
			super(null);
		}
	}

}
