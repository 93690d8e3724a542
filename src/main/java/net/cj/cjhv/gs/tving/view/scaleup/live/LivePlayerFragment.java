/*
 * Hosts a live-channel player screen. On activity creation it reads the CODE argument and requests
 * channel data through CmsContentPresenter; the parsed CNChannelInfo arrives in
 * channelInfoCallback, which sets the player title and then either builds the tab views or, after
 * a channel change, refreshes the existing ones. buildPlayerViews picks the child views for the
 * two tab layouts from the channel type string. A talk panel overlays the screen: its top margin
 * follows the companion-ad container unless a global-layout listener decides the soft keyboard is
 * up, and login goes through a dialog plus an activity result with request code 10008, after which
 * playback restarts through MainActivity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BasePlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;
import net.cj.cjhv.gs.tving.view.scaleup.common.FixAppBarLayoutBehavior;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeCrView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.ChannelListView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.GuideView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.LiveChannelView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.LivePlayerAdBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.PlayerTopView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.ProgramView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.ShareView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.SpecialPlayerView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.player.TvingTalkView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel.MovieChannelCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel.MovieChannelLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.MyLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/**
 * Most view fields stay null until initViews or buildPlayerViews assigns them, so callbacks that
 * can fire earlier check for null first.
 */
public class LivePlayerFragment extends BasePlayerFragment implements DialogResultListener {
	/**
	 * Channel code taken from the CODE argument; every refetch uses it, and it is passed to
	 * moveToBilling and notifyMainActivity.
	 */
	private String code;
	/**
	 * Latest parsed channel; null until the first parse succeeds, which is why onChannelChanged
	 * returns early and the activity-result branches check it.
	 */
	private CNChannelInfo channelInfo;
	private AppBarLayout appBarLayout;

	private LinearLayout playerTab1Layout;
	private LinearLayout playerTab2Layout;

	private LinearLayout channelLayout;
	private LiveChannelView livePlayerView = null;

	private NestedScrollView tabScrollView;
	private NestedScrollView tabContent1ScrollView;
	private NestedScrollView tabContent2ScrollView;

	private PlayerTopView topPlayerView = null;
	// Tab1
	private RelativeLayout allChannelTab;
	private TextView allChannelTabText;
	private View allChannelTabIndicator;
	// Tab2
	private RelativeLayout relationContentTab;
	private TextView relationContentTabText;
	private View relationContentTabIndicator;
	// Views
	private InfoView infoView = null;
	private SpecialPlayerView specialView = null;
	private ProgramView programView = null;
	private GuideView guideView = null;
	private ChannelListView channelListView = null;
	private ShareView shareView = null;

	// Curation views
	private MovieChannelCurationView curationView;
	private MovieChannelLikingView likingView;

	// Progress
	private View progressBar;

	// Talk view
	private LinearLayout tvingTalkLayout;
	private RelativeLayout tvingTalkCloseLayout;
	private LinearLayout tvingTalkViewLayout;
	private TvingTalkView tvingTalkView = null;
	/**
	 * True while the talk panel is shown; the lock, focus and channel-change callbacks close the
	 * panel only when this is set.
	 */
	private boolean tvingTalkOpened = false;

	private CNDialog loginDialog = null;

	/**
	 * Set before the refetch started in onChannelChanged, so channelInfoCallback updates the
	 * existing views instead of rebuilding them; the callback clears it once used.
	 */
	private boolean awaitingMovieInfo = false;

	/**
	 * Written by keyboardLayoutListener and read by the ad-container layout listener to keep the
	 * talk panel at a zero top margin while the keyboard is up.
	 */
	private boolean keyboardVisible = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scaleup_fragment_live_player, container, false);

		// The inflated tree is scaled once here; onLayoutModeChanged repeats the scaling on the
		// existing view.
		ViewUtils.applyScale(view);

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are bound before the fetch starts, because the parse callback fills channelLayout
		// and the tab layouts.
		initViews();

		Bundle args = getArguments();

		// Without a CODE argument no channel can be requested, so removeSelf is called instead of
		// loading.
		if (args != null && args.containsKey("CODE")) {
			code = args.getString("CODE");
			requestChannelInfo();
		} else {
			removeSelf();
		}
	}

	private void initViews() {
		// getView() is non-null here because onActivityCreated runs after onCreateView has
		// returned the inflated layout.
		appBarLayout = (AppBarLayout) getView().findViewById(R.id.app_bar);

		// app bar 고정
		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
		params.setBehavior(new FixAppBarLayoutBehavior());

		// Tab Scroll 설정
		tabScrollView = (NestedScrollView) getView().findViewById(R.id.scroll_view_tab);

		// TAB1
		tabContent1ScrollView = (NestedScrollView) getView().findViewById(R.id.scroll_view_tab_content1);
		// TAB2
		tabContent2ScrollView = (NestedScrollView) getView().findViewById(R.id.scroll_view_tab_content2);

		// Player Tab 레이아웃
		playerTab1Layout = (LinearLayout) getView().findViewById(R.id.layout_player_tab1);
		playerTab2Layout = (LinearLayout) getView().findViewById(R.id.layout_player_tab2);

		// 전체채널
		allChannelTab = (RelativeLayout) getView().findViewById(R.id.layout_tab_all_channel);
		allChannelTabText = (TextView) getView().findViewById(R.id.txt_tab_all_channel);
		allChannelTabIndicator = getView().findViewById(R.id.view_tab_all_channel);

		// 연계 컨텐츠
		relationContentTab = (RelativeLayout) getView().findViewById(R.id.layout_tab_relation_content);
		relationContentTabText = (TextView) getView().findViewById(R.id.txt_tab_relation_content);
		relationContentTabIndicator = getView().findViewById(R.id.view_tab_relation_content);

		// 탭 클릭 리스너 설정
		allChannelTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(0);
			}
		});
		relationContentTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(1);
			}
		});

		tvingTalkLayout = (LinearLayout) getView().findViewById(R.id.layout_tving_talk);
		tvingTalkCloseLayout = (RelativeLayout) getView().findViewById(R.id.layout_tving_talk_close);
		tvingTalkCloseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeTvingTalk();
			}
		});
		tvingTalkViewLayout = (LinearLayout) getView().findViewById(R.id.layout_tving_talk_view);

		channelLayout = (LinearLayout) getView().findViewById(R.id.layout_channel);

		// Selecting the first tab up front makes the text styles, indicators and content
		// visibility consistent before any data arrives.
		selectTab(0);

		tabContent1ScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// The bottom is detected by exact equality of scrollY with the child's measured
				// height minus the scroll view's; for example, a 2000px child in an 800px view
				// reports the bottom at scrollY 1200. The child-count check avoids calling
				// getChildAt(0) on an empty view.
				if (topPlayerView != null && v != null && v.getChildCount() > 0 && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
					topPlayerView.onScrolledToBottom();
				}
			}
		});

		// contentContainer is an inherited field; its position decides where the talk panel starts
		// vertically.
		contentContainer = (ViewGroup) getView().findViewById(R.id.layout_companion_ad);
		contentContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Only changes to the bottom edge matter. The new bottom coordinate, not the
				// height, becomes the talk margin, except while the keyboard is up, when the
				// margin stays 0.
				if (bottom != oldBottom) {
					if (keyboardVisible) {
						setTalkTopMargin(0);
					} else {
						setTalkTopMargin(bottom);
					}
				}
			}
		});
		progressBar = getView().findViewById(R.id.progress_bar);

		// The keyboard listener is registered here and removed in onDestroyView, so it lives as
		// long as the view tree.
		observeKeyboard(true);
	}

	private void requestChannelInfo() {
		// The callback can arrive after the fragment has left its activity, so it returns then; a
		// null result is dropped and the previous state is left as it was.
		new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
			@Override
			public void onResult(int reason, String result) {
				if (getActivity() == null) {
					return;
				}

				if (result != null) {
					// Parsing hands the CNChannelInfo to channelInfoCallback, which does all of
					// the UI work that follows.
					new CNJsonParser().parseChannelInfo(result, channelInfoCallback);
				}
			}
		}).request(code, "", "");
	}

	@Override
	public void onPositionChanged(int position) {
		super.onPositionChanged(position);

		// Player events can arrive before buildPlayerViews has created the channel view, hence the
		// null check before forwarding.
		if (livePlayerView != null) {
			livePlayerView.onPositionChanged(position, true);
		}
	}

	@Override
	public void onProgressChanged(int progress) {
		super.onProgressChanged(progress);

		if (livePlayerView != null) {
			livePlayerView.onProgressChanged(progress, true);
		}
	}

	@Override
	public void onLockChanged(boolean locked) {
		super.onLockChanged(locked);

		// Locking the player hides the talk panel if it is open.
		if (locked && tvingTalkOpened) {
			closeTvingTalk();
		}
	}

	@Override
	public void onFocusChanged(boolean focused) {
		super.onFocusChanged(focused);

		// Gaining focus closes an open talk panel, and the focus flag is also passed to the
		// channel view as its time-shift mode.
		if (focused && tvingTalkOpened) {
			closeTvingTalk();
		}
		if (livePlayerView != null) {
			livePlayerView.setTimeShiftMode(focused);
		}
	}

	@Override
	public void onResumeState() {
		super.onResumeState();
		Logger.log("LIVE : Refresh");
	}

	@Override
	public void onChannelChanged(CNChannelInfo channelInfo) {
		super.onChannelChanged(channelInfo);
		Logger.log("LIVE : Play End");
		if (tvingTalkOpened) {
			closeTvingTalk();
		}

		// An early channel change, before the first parse has succeeded, is ignored.
		if (this.channelInfo == null) {
			return;
		}

		// The type check reads the stored channelInfo, not the argument. For type CPCS0300 the
		// channel is fetched again with awaitingMovieInfo set, so the callback refreshes the views
		// in place; other types only tell the channel view that playback ended.
		if (this.channelInfo.getChannelType().equalsIgnoreCase("CPCS0300")) {
			awaitingMovieInfo = true;
			requestChannelInfo();
		} else {
			if (livePlayerView != null) {
				livePlayerView.onPlayEnd(channelInfo);
			}
		}
	}

	@Override
	public void onPlayStarted() {
		// hContext is an inherited field; without it this handler does nothing.
		if (hContext == null) {
			return;
		}

		// Only logged-in users trigger the channel view update and the MainActivity notification,
		// which sends the VOD content-type code together with this channel's code.
		if (LoginManager.isLoggedIn()) {
			if (livePlayerView != null) {
				livePlayerView.onLoggedIn();
			}

			notifyMainActivity(ContentType.VOD.code, code);
		}
	}

	private void selectTab(int tabIndex) {
		// Index 0 shows the first content scroll view and index 1 the second; any other index
		// changes nothing. The selected tab gets bold text, the de color and a visible indicator,
		// and the other tab gets normal text and the 6e color.
		if (tabIndex == 0) {
			allChannelTabText.setTypeface(null, Typeface.BOLD);
			allChannelTabText.setTextColor(getResources().getColor(R.color.scaleup_font_de));

			relationContentTabText.setTypeface(null, Typeface.NORMAL);
			relationContentTabText.setTextColor(getResources().getColor(R.color.scaleup_font_6e));

			allChannelTabIndicator.setVisibility(View.VISIBLE);
			relationContentTabIndicator.setVisibility(View.GONE);

			tabContent1ScrollView.setVisibility(View.VISIBLE);
			tabContent2ScrollView.setVisibility(View.GONE);
		} else if (tabIndex == 1) {
			allChannelTabText.setTypeface(null, Typeface.NORMAL);
			allChannelTabText.setTextColor(getResources().getColor(R.color.scaleup_font_6e));

			relationContentTabText.setTypeface(null, Typeface.BOLD);
			relationContentTabText.setTextColor(getResources().getColor(R.color.scaleup_font_de));

			allChannelTabIndicator.setVisibility(View.GONE);
			relationContentTabIndicator.setVisibility(View.VISIBLE);

			tabContent1ScrollView.setVisibility(View.GONE);
			tabContent2ScrollView.setVisibility(View.VISIBLE);
		}
	}

	private void buildPlayerViews() {
		// The parse callback can fire after detachment, so building stops when there is no
		// activity.
		if (getActivity() == null) {
			return;
		}

		// PlayerView Layout Remove
		channelLayout.removeAllViews();
		// Tab Content Remove...
		playerTab1Layout.removeAllViews();
		playerTab2Layout.removeAllViews();

		livePlayerView = new LiveChannelView(getActivity(), channelInfo);
		livePlayerView.setLivePlayerFragment(LivePlayerFragment.this);
		channelLayout.addView(livePlayerView);

		// tab
		tabScrollView.setVisibility(View.VISIBLE);

		// common top view
		topPlayerView = new PlayerTopView(getActivity(), channelInfo);

		// The PAY_YN preference, false by default, decides whether CPCS0100 channels get an ad
		// banner at the top of the second tab.
		boolean isPayYn = PrefUtil.getBoolean("PAY_YN", false);

		// Each known type puts topPlayerView in tab 1 and its own views in tab 2: CPCS0100 gets
		// the banner, info, channel list, program, share and guide views; CPCS0300 gets either the
		// liking and curation views or info, program, share and CRT exposures; CPCS0400 gets the
		// special and program views. Any other type leaves both tab layouts empty.
		if (channelInfo.getChannelType().equals("CPCS0100")) {
			playerTab1Layout.addView(topPlayerView);

			if (!isPayYn) {
				LivePlayerAdBannerView banner0View = new LivePlayerAdBannerView(getActivity());
				playerTab2Layout.addView(banner0View);
			}

			infoView = new InfoView(getActivity(), channelInfo);
			channelListView = new ChannelListView(getActivity(), channelInfo);
			programView = new ProgramView(getActivity(), channelInfo);
			shareView = new ShareView(getActivity(), channelInfo);
			guideView = new GuideView(getActivity(), channelInfo);

			playerTab2Layout.addView(infoView);
			playerTab2Layout.addView(channelListView);
			playerTab2Layout.addView(programView);
			playerTab2Layout.addView(shareView);
			playerTab2Layout.addView(guideView);

		} else if (channelInfo.getChannelType().equals("CPCS0300")) {
			playerTab1Layout.addView(topPlayerView);

			// The category match ignores case; the liking and curation views are built on hContext
			// rather than the activity and start loading as soon as they are added.
			if ("CG100".equalsIgnoreCase(channelInfo.getCategoryCode())) {
				likingView = new MovieChannelLikingView(hContext);
				playerTab2Layout.addView(likingView);
				likingView.load();

				curationView = new MovieChannelCurationView(hContext);
				playerTab2Layout.addView(curationView);
				curationView.load();
			} else {
				infoView = new InfoView(getActivity(), channelInfo);
				programView = new ProgramView(getActivity(), channelInfo);
				shareView = new ShareView(getActivity(), channelInfo);

				playerTab2Layout.addView(infoView);
				playerTab2Layout.addView(programView);
				playerTab2Layout.addView(shareView);

				// Only entries with type CRT in the live exposure list become LiveHomeCrView rows,
				// appended after the share view in list order; a null or empty list adds none.
				ExposuresVo exposures = CNApplication.instance.getExposures();
				if (exposures != null && exposures.live != null && !exposures.live.isEmpty()) {
					for (ExposuresVo.Expose expose : exposures.live) {
						if ("CRT".equals(expose.expose_type)) {
							playerTab2Layout.addView(new LiveHomeCrView(getActivity(), expose));
						}
					}
				}
			}
		} else if (channelInfo.getChannelType().equals("CPCS0400")) {
			playerTab1Layout.addView(topPlayerView);

			specialView = new SpecialPlayerView(getActivity(), channelInfo);
			programView = new ProgramView(getActivity(), channelInfo);

			playerTab2Layout.addView(specialView);
			playerTab2Layout.addView(programView);
		}
	}

	public void openSelfAuthPage() {

		// The dialog carries a login prompt with cancel and OK labels; when the factory returns
		// null nothing is shown.
		CNDialog dialog = DialogFactory.create(getActivity(), 3, 1,
				getResources().getString(R.string.scaleup_common_need_login_try),
				getResources().getString(R.string.scaleup_common_cancel), getString(R.string.scaleup_common_ok), false, 0, true);
		if (dialog == null) {
			return;
		}

		loginDialog = dialog;
		// This fragment is the listener, so the user's choice comes back through onDialogResult.
		loginDialog.setOnDialogResultListener(this);
		loginDialog.uiDrawMsgBox();
		loginDialog.show();
		// Outside touches cannot dismiss the dialog, so the user has to press a button.
		loginDialog.setCanceledOnTouchOutside(false);
	}

	public void openAdultAuthPage() {
		// Delegates to the inherited moveToBilling with the channel code and the current channel
		// info.
		moveToBilling(0, code, channelInfo);
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// 10008 is the request code onDialogResult uses to launch the login screen. On success the
		// channel view is told about the login and playback restarts through MainActivity;
		// onLoginFinished runs whatever the result was.
		if (reqCode == 10008) {
			if (resultCode == Activity.RESULT_OK) {
				if (livePlayerView != null) {
					livePlayerView.onLoggedIn();
				}

				if (channelInfo != null) {
					((MainActivity) getActivity()).playContent(ContentType.LIVE.code, channelInfo.getContentCode(), 1);
				}
			}

			if (livePlayerView != null) {
				livePlayerView.onLoginFinished();
			}
		} else if (reqCode == 1200) {
			// On an OK result for request code 1200 only the channel view is recreated, not the
			// tab contents, and then playback of the current channel restarts.
			if (resultCode == Activity.RESULT_OK) {
				// Clear views
				channelLayout.removeAllViews();

				livePlayerView = new LiveChannelView(getActivity(), channelInfo);
				livePlayerView.setLivePlayerFragment(LivePlayerFragment.this);

				channelLayout.addView(livePlayerView);

				if (channelInfo != null) {
					((MainActivity) getActivity()).playContent(ContentType.LIVE.code, channelInfo.getContentCode(), 1);
				}
			}
		}
	}

	@Override
	public void onDialogResult(int reqCode, int result) {
		// Only the pair reqCode 3 and result 3 opens the login screen; it is started for result
		// 10008 with this class's name as the RedirectActivity extra, so onActivityResult handles
		// its return.
		if (reqCode == 3 && result == 3) {
			Intent intent = new Intent(getContext(), MyLoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("RedirectActivity", LivePlayerFragment.class.getName());
			startActivityForResult(intent, 10008);
		}
	}

	public void openTvingTalk() {
		// Logged-out users get the login prompt instead, so the panel opens only with a logged-in
		// session.
		if (!LoginManager.isLoggedIn()) {
			openSelfAuthPage();
			return;
		}

		tvingTalkOpened = true;

		tvingTalkLayout.setVisibility(View.VISIBLE);

		// Each open adds a new talk view to tvingTalkViewLayout, and only closeTvingTalk empties
		// that layout again.
		tvingTalkView = new TvingTalkView(getContext());
		tvingTalkView.setLivePlayerFragment(LivePlayerFragment.this);
		tvingTalkView.setChannelInfo(channelInfo.getChannelCode());

		tvingTalkViewLayout.addView(tvingTalkView);

		// The close control stays hidden for one second after opening and is shown again only if
		// the fragment is not detached by then.
		tvingTalkCloseLayout.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isDetached()) {
					tvingTalkCloseLayout.setVisibility(View.VISIBLE);
				}
			}
		}, 1000);
	}

	public void closeTvingTalk() {
		// Returns quietly when the views were never bound or the inner layout is gone, so
		// onDestroy and the event handlers can call it without tracking state.
		if (tvingTalkViewLayout == null) {
			return;
		}

		if (tvingTalkViewLayout.getVisibility() == View.GONE) {
			return;
		}

		tvingTalkLayout.setVisibility(View.GONE);

		// The view is released before it is removed and the field is nulled, so
		// onLayoutModeChanged stops forwarding to it.
		if (tvingTalkView != null) {
			tvingTalkView.release();
			tvingTalkViewLayout.removeAllViews();

			tvingTalkView = null;
		}

		tvingTalkOpened = false;
	}

	@Override
	public void onLayoutModeChanged(boolean isTwoPane) {
		// The whole tree is rescaled, then the pane mode is forwarded to every Activatable child
		// of both tab layouts and to an open talk view.
		ViewUtils.applyScale(getView());

		if (playerTab1Layout != null) {
			int itemCount = playerTab1Layout.getChildCount();
			for (int i = 0; i < itemCount; i++) {
				View view = playerTab1Layout.getChildAt(i);

				if (view instanceof Activatable) {
					((Activatable) view).onLayoutModeChanged(isTwoPane);
				}
			}
		}

		if (playerTab2Layout != null) {
			int itemCount = playerTab2Layout.getChildCount();
			for (int i = 0; i < itemCount; i++) {
				View view = playerTab2Layout.getChildAt(i);

				if (view instanceof Activatable) {
					((Activatable) view).onLayoutModeChanged(isTwoPane);
				}
			}
		}

		if (tvingTalkView != null) {
			tvingTalkView.onLayoutModeChanged(isTwoPane);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Closing here releases an open talk view when the fragment is destroyed.
		closeTvingTalk();
	}

	private void setTalkTopMargin(int topMargin) {
		if (tvingTalkLayout != null) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvingTalkLayout.getLayoutParams();
			// Nothing happens when the margin is unchanged. A layout pass is requested only while
			// the panel is visible; a hidden panel uses the stored margin the next time it is laid
			// out.
			if (lp.topMargin != topMargin) {
				lp.topMargin = topMargin;
				if (tvingTalkLayout.getVisibility() == View.VISIBLE) {
					tvingTalkLayout.requestLayout();
				}
			}
		}
	}

	// Treats a visible frame more than 100dp shorter than the root view as the soft keyboard being shown.
	private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		// The root view and the Rect are looked up or allocated on the first visible layout pass
		// and reused after that.
		private View anchorView = null;
		private Rect visibleFrame = null;

		@Override
		public void onGlobalLayout() {
			// Keyboard detection runs only while the talk panel is visible.
			if (tvingTalkLayout == null || tvingTalkLayout.getVisibility() != View.VISIBLE) {
				return;
			}

			if (anchorView == null) {
				anchorView = tvingTalkLayout.getRootView();
			}
			if (visibleFrame == null) {
				visibleFrame = new Rect();
			}

			DisplayMetrics outMetrics = anchorView.getResources().getDisplayMetrics();
			anchorView.getWindowVisibleDisplayFrame(visibleFrame);
			// The gap between the root's bottom and the visible frame's bottom is compared with
			// 100dp; for example, at density 3.0 the threshold is 300px, so a 900px gap counts as
			// keyboard up and a 150px gap does not.
			int heightDiff = anchorView.getBottom() - visibleFrame.bottom;

			if (heightDiff > outMetrics.density * 100.0f) {
				keyboardVisible = true;
				// This runs on every global layout pass, not only on changes; the unchanged-margin
				// check in setTalkTopMargin keeps repeated calls from triggering layout.
				onKeyboardVisibilityChanged(true);
			} else {
				keyboardVisible = false;
				onKeyboardVisibilityChanged(false);
			}
		}
	};

	/**
	 * Adds or removes the same listener instance; nothing happens when the talk layout was never
	 * bound.
	 */
	private void observeKeyboard(boolean observe) {
		if (tvingTalkLayout != null) {
			if (observe) {
				tvingTalkLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
			} else {
				tvingTalkLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
			}
		}
	}

	private void onKeyboardVisibilityChanged(boolean visible) {
		// With the keyboard up the panel moves to the top. Otherwise it sits below a visible ad
		// container, offset by that container's current height, or at the top when the container
		// is absent or hidden.
		if (visible) {
			setTalkTopMargin(0);
		} else if (contentContainer != null && contentContainer.getVisibility() == View.VISIBLE) {
			setTalkTopMargin(contentContainer.getHeight());
		} else {
			setTalkTopMargin(0);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The listener registered in initViews is removed here while the view tree still exists.
		observeKeyboard(false);
	}

	/**
	 * Visibility changes only when it differs from the requested state, and hiding uses GONE.
	 */
	public void showProgress(boolean visible) {
		if (progressBar != null) {
			if (visible) {
				if (progressBar.getVisibility() != View.VISIBLE) {
					progressBar.setVisibility(View.VISIBLE);
				}
			} else if (progressBar.getVisibility() != View.GONE) {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The lint check for Handler leaks is suppressed on this anonymous handler.
	 */
	@SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler channelInfoCallback = new CNJsonParser.ResultHandler() {
		@Override
		public void onResult(Object o) {
            CNChannelInfo channelInfo = (CNChannelInfo) o;

			// A failed parse leaves the previous channel info and views untouched.
			if (channelInfo == null) {
				return;
			}

			LivePlayerFragment.this.channelInfo = channelInfo;

			// Subtitle for the player title. For CPCS0300 it is the program frequency followed by
			// 화 when the frequency is above 0, or the movie name when there is no program info;
			// other types ask ProgressUtils. Program info with frequency 0 gives an empty
			// subtitle, not the movie name.
			String progName = "";
			if (channelInfo.getChannelType().equals("CPCS0300")) {
				if (channelInfo.getProgramInfo() != null) {
					if (channelInfo.getProgramInfo().getFrequency() > 0) {
						progName = channelInfo.getProgramInfo().getFrequency() + "화";
					}
				} else if (channelInfo.getMovieInfo() != null) {
					progName = channelInfo.getMovieInfo().getName();
				}
			} else {
				progName = ProgressUtils.getProgramName(channelInfo);
			}

			if (getActivity() != null) {
				((MainActivity) getActivity()).setPlayerTitle(LivePlayerFragment.this.channelInfo.getName(), progName);
			}

			// A refetch from onChannelChanged always updates the channel view, but updates the
			// info, program and share views only when program info exists; a first load builds
			// every view instead.
			if (awaitingMovieInfo) {
				awaitingMovieInfo = false;

				if (livePlayerView != null) {
					livePlayerView.updateChannelInfo(LivePlayerFragment.this.channelInfo);
				}

				if (channelInfo.getProgramInfo() != null) {
					if (infoView != null) {
						infoView.updateChannelInfo(LivePlayerFragment.this.channelInfo);
					}

					if (programView != null) {
						programView.updateChannelInfo(LivePlayerFragment.this.channelInfo);
					}

					if (shareView != null) {
                        shareView.updateChannelInfo(LivePlayerFragment.this.channelInfo);
                    }
				}
			} else if (getActivity() != null) {
				buildPlayerViews();
			}
		}
	};
}
