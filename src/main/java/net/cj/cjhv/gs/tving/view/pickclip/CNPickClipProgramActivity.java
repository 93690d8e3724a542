/*
 * Runs the pick-clip program page: a collapsing header with the program's title, subscriber count
 * and brand link, a paged RecyclerView of clips with an embedded player above it, a sliding talk
 * panel, and fullscreen side play lists. onCreate restores state, calls initViews then initData,
 * and requests program info (132) and the first clip page (126). onResponse parses every reply on
 * a shared three-thread pool and hands view work back to the UI thread. When playback completes,
 * onAdEnded advances to the next or previous clip according to navDirection, queuing the play when
 * the next page must load first. The screenMode field steers the back key, orientation toggling
 * and which player layout is applied.
 */
package net.cj.cjhv.gs.tving.view.pickclip;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.TvingPlayerListener;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.FullViewTouchListener;
import com.ralromex.player.util.PlayerLog;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.api.ApiRequest2;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.callback.ActivityCallback;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.common.customview.TabItemView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickBrandData;
import net.cj.cjhv.gs.tving.common.data.CNPickChannelslInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramData;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.item.ListItem;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.callback.ViewMessageReceiver;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.commonview.tvingtalk.CNTalkInput;
import net.cj.cjhv.gs.tving.view.commonview.tvingtalk.CNTalkListView;
import net.cj.cjhv.gs.tving.view.dialog.CoachMarkDialog;
import net.cj.cjhv.gs.tving.view.popup.CommonDialog;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipAdapter;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipButton;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipItemListView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickClipPlayerView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.PickCountView;
import net.cj.cjhv.gs.tving.view.pickclip.customview.SubscriptionButton;
import net.cj.cjhv.gs.tving.view.pickclip.dialog.PickTagDialog;
import net.cj.cjhv.gs.tving.view.pickclip.factory.PickClipListenerFactory;
import net.cj.cjhv.gs.tving.view.pickclip.helper.PickClipTracker;
import net.cj.cjhv.gs.tving.view.pickclip.item.HeaderItem;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemClickListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ItemSelectionListener;
import net.cj.cjhv.gs.tving.view.pickclip.store.PickClipStore;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.player.full.CNPlayListView;
import net.cj.cjhv.gs.tving.view.player.full.PlayListProvider;
import net.cj.cjhv.gs.tving.view.player.full.PlayListSource;
import net.cj.cjhv.gs.tving.view.player.full.RecommendListItem;
import net.cj.cjhv.gs.tving.view.player.full.playlist.PlayListFactory;

/**
 * 픽클 > 브랜드 > 프로그램 (시청 페이지)
 */
public class CNPickClipProgramActivity extends CNActivity
    implements DialogInterface.OnDismissListener
    , AppBarLayout.OnOffsetChangedListener
    , SlidingUpPanelLayout.PanelSlideListener
    , TvingPlayerListener
    , FullViewTouchListener
    , Observer
    , ResultCallback<String>
    , ActivityCallback
    , ViewMessageReceiver
    , ItemClickListener
    , ApiCallback
    , PickClipPlayerView.PickClipViewListener {

    /**
     * Chooses where automatic playback goes after a clip completes: FORWARD plays the next list
     * item, loading another page if needed; REVERSE plays the previous one. Tapping a clip in the
     * list sets REVERSE; initData resets it to FORWARD.
     */
    private static enum ScrollDirection {FORWARD, REVERSE};

    // About TvingTalk
    private CNBaseContentInfo contentInfo;
    private CNTalkInput talkInput;
    private CNTalkListView talkListView;
    /**
     * Set to true at the end of initTalkView and cleared by openTalkScreen just before it
     * refreshes the talk list, so each initialization leads to one refresh.
     */
    private AtomicBoolean talkInitialized;
    private CNFullPlayerTvingTalkListView fullTalkListView;
    private CNTvingTalkInput fullTalkInput;
    private CNFullPlayerTvingTalkNotice fullTalkNotice;
    private RelativeLayout fullTalkContainer;
    /**
     * Set to true by initFullTalkView and cleared by startFullTalk once it has configured the
     * full-screen talk views.
     */
    private AtomicBoolean fullTalkReady;
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;

    // Data Model
    private CNPickChannelslInfo broadcastingStationInfo;
    /**
     * Comes from the PROGRAM_INFO intent extra or the saved bundle, and is replaced on the UI
     * thread when a 132 response parses. requestProgramInfo reads its id without a null check, so
     * it must be set before onCreate reaches that call.
     */
    private CNPickProgramInfo pickProgramInfo;

    // Header Area
    private AppBarLayout appBarLayout;
    private SubscriptionButton subscriptionButton;
    private ImageView headerImage;
    private TextView headerTitle;
    private TextView headerSubTitle;
    private TextView headerLinkView;

    // Video Player Area
    private PickClipPlayerView playerView;
    private int lastAction = 0;
    /**
     * Holds Configuration.ORIENTATION_PORTRAIT or one of the codes 0, 6 and 2007. setScreenMode
     * also passes the value to setRequestedOrientation, while showFullscreenLayout writes 2007
     * directly. onKeyDown, toggleOrientation, expandPlayer and onPlayerModeChanged all branch on
     * it.
     */
    private int screenMode = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Height given to playerStack by showPortraitLayout: the screen width while screenMode is
     * portrait, and the screen height otherwise (see onConfigurationChanged).
     */
    private int portraitPlayerHeight = 0;
    /**
     * Top offset of the bottom layout and height of playerStack in the normal layout. It starts as
     * a scaled dimension, and updateListHeight overwrites it with the real player container height
     * when the two differ by more than 20 px.
     */
    private int playerTopMargin = 0;
    /**
     * Last measured app bar height, saved just before fitSlidingPanel or expandPlayer shrinks the
     * bar to 0. onPanelCollapsed and showFullscreenLayoutForLandscape put this value back.
     */
    private int appBarHeight = 0;
    /**
     * When true, the back key is consumed in the non-portrait branch of onKeyDown without closing
     * menus or changing orientation.
     */
    private boolean fullscreenLocked = false;
    private boolean adPlaying = false;
    /**
     * onResume restarts a paused player only while this is true. onClickPlayerBtn flips it
     * together with adPlaying on every tap of the player's play button.
     */
    private boolean autoPlay = true;

    // Content Area
    private PickClipItemListView clipListView;
    private LinearLayoutManager layoutManager;
    private PickClipAdapter clipAdapter;
    private View playerBottomLayout;

    // Side Menus
    private SlidingUpPanelLayout slidingLayout;
    private RelativeLayout slidingPanelFrame;
    private CNTalkInput bottomTalkInput;
    private LinearLayout playerContainer;
    private FrameLayout playerStack;
    private CNPlayListView leftPlayList;
    private CNPlayListView rightPlayList;
    private FrameLayout fullPlayerContainer;
    private boolean sideMenuLoaded;
    /**
     * One flag per right-hand play list page. setupPlayLists reads it to enable or disable pages
     * and to rebuild the first two pages when the side menus were already loaded.
     */
    private boolean[] sideMenuChecked;

    // Internal States
    private boolean firstRun = true;
    /**
     * Fallback program id that the recommend tab uses when the current content matches none of the
     * channel, VOD or movie cases.
     */
    private String defaultProgramCode = "S012665018";
    /**
     * Content category given by onClipSelected, -1 until then. setupPlayLists switches on it to
     * decide whether to build a play list source, and startFullTalk overwrites it with 3.
     */
    private int contentType = -1;
    private String redirectActivity = "";
    /**
     * Talk position remembered by confirmDeleteTalk until the delete dialog (31) returns result
     * 30, at which point refreshTalkList removes it from both talk lists.
     */
    private int pendingDeleteIndex = -1;
    /**
     * Genre codes from the SELECTED_GENRE_CODE_LIST extra, passed on unchanged when the brand link
     * opens the station activity.
     */
    private String genreCodes = null;
    /**
     * Becomes true when a clip page comes back empty, i.e. the list has no more pages. From then
     * on loadMoreClips and playNextClip stop requesting pages. initData and a successful login
     * reset it to false.
     */
    private boolean loading = false;
    /**
     * True from the moment a page request is sent until the layout pass after appendClips inserts
     * the result. It keeps at most one automatic page request in flight.
     */
    private boolean paging = false;
    /**
     * Count shown as "구독수 N". showProgramInfo loads it from the program data and update adjusts it
     * by one when the store reports a subscription change.
     */
    private int subscriberCount = 0;
    private ScrollDirection navDirection = ScrollDirection.FORWARD;

    /**
     * Static, so every instance of this activity shares the same three worker threads for JSON
     * parsing.
     */
    private static final ExecutorService parsingExecutor = Executors.newFixedThreadPool(3);

    /**
     * Work that has to wait for the next clip page. runPendingActions drains it on the UI thread
     * after each 126 response.
     */
    private LinkedList<Runnable> pendingActions = new LinkedList<>();
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            showProgressBar();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The program mode stored in screenMode decides here, not newConfig. Both branches compute
        // the same playerTopMargin and differ only in which screen dimension becomes
        // portraitPlayerHeight.
        if (screenMode == Configuration.ORIENTATION_PORTRAIT) {
            portraitPlayerHeight = DeviceUtil.getScreenWidth((Context) this);
            playerTopMargin = ViewUtil.getScaledDimension(this, R.dimen.dp201, R.dimen.dp360);
        } else {
            portraitPlayerHeight = DeviceUtil.getScreenHeight((Context) this);
            playerTopMargin = ViewUtil.getScaledDimension(this, R.dimen.dp201, R.dimen.dp360);
        }

        // 멀티 윈도우 모드에서 세로가 아닌 경우
        if (ViewUtil.isInMultiWindowMode(this) && screenMode != Configuration.ORIENTATION_PORTRAIT) {
            // Returns the activity to its normal portrait layout, since a non-portrait mode is not
            // kept inside a split window.
            showFullscreenLayoutForLandscape();
            return;
        }

        if (screenMode == Configuration.ORIENTATION_PORTRAIT) {
            // screenMode is portrait, so the bottom layout is shown again and the player is
            // returned to normal mode before the list spacing is redone.
            showBottomLayout();
            resetPlayerLayout();

            if (playerBottomLayout != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerBottomLayout.getLayoutParams();
                layoutParams.setMargins(0, playerTopMargin, 0, 0);
                playerBottomLayout.setLayoutParams(layoutParams);
                playerBottomLayout.requestLayout();
            }

            // Item List 하단 여백 조절
            if (clipListView != null) {
                ViewTreeObserver observer = clipListView.getViewTreeObserver();
                // The listener is registered before the adapter is detached, so the layout pass
                // caused by setAdapter(null) triggers it. At that point the spacer footer is sized
                // to the item frame's measured height and the adapter is attached again.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View itemFrame = findView(R.id.pickClipItemFrame);

                        if (itemFrame != null) {
                            View footer = clipAdapter.getBottomSpaceView();

                            if (footer != null) {
                                footer.getLayoutParams().height = itemFrame.getMeasuredHeight();
                            }
                        }

                        ViewUtil.removeOnGlobalLayoutListener(clipListView, this);
                        clipListView.setAdapter(clipAdapter);
                    }
                });

                clipListView.setAdapter(null);
            }

            // Expand 상태에서만 처리
            if (slidingLayout != null && slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                fitSlidingPanel();
            }

        } else {
            // Any other stored mode gets the full player container with the side lists, and the
            // player is switched to full screen mode.
            showPortraitLayout();
            resizePlayer();
        }

        if (playerView != null) {
            playerView.updateOrientation();
        }
    }

    @Override
    protected int getLayoutResId() {
        // Chooses the cast-enabled layout variant when AppConfig.castEnabled is set. If that check
        // throws, the error is logged and the plain layout is returned.
        try {
            return (AppConfig.castEnabled?  R.layout.layout_pick_clip_programprofile_chrome: R.layout.layout_pick_clip_programprofile );
        } catch ( Exception e ) {
            PlayerLog.error(e.getMessage());
        }
        return R.layout.layout_pick_clip_programprofile;
    }

    @Override
    protected void initViews() {
        // Header View
        appBarLayout = findView(R.id.selectableTagListAppBar);

        subscriptionButton = findView(R.id.programProfileSubscriptionButton);

        // View
        portraitPlayerHeight = DeviceUtil.getScreenWidth((Context) this);
        playerTopMargin = ViewUtil.getScaledDimension(this, R.dimen.dp201, R.dimen.dp360);

        headerImage = findView(R.id.programProfileHeaderImage);
        headerTitle = findView(R.id.programProfileHeaderTitle);
        headerSubTitle = findView(R.id.programProfileHeaderSubTitle);

        headerLinkView = findView(R.id.programProfileHeaderLinkView);

        // Clip List
        clipListView = findView(R.id.programClipList);
        layoutManager = new LinearLayoutManager(this);
        clipListView.setLayoutManager(layoutManager);
        // Once scrolling stops with the last adapter position fully visible, the next page is
        // requested. For example, with 23 items the last index is 22, and a fully visible item 22
        // calls loadMoreClips(22). Each scroll step also moves the bottom layout through
        // onClipListScrolled.
        clipListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int current = layoutManager.findLastCompletelyVisibleItemPosition();
                    int last = layoutManager.getItemCount() - 1;
                    if (last == current) {
                        loadMoreClips(last);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                onClipListScrolled(dx, dy);
            }
        });

        // Clip Adapter
        clipAdapter = new PickClipAdapter<>(this);
        // The factory's shared instance handles item selection, and this activity is also
        // registered so that onBindItem can attach the click handlers used by onClick.
        clipAdapter.setItemSelectionListener((ItemSelectionListener) PickClipListenerFactory.getInstance());
        clipAdapter.setItemClickListener(PickClipListenerFactory.getInstance(), this);

        // A fixed 70dp grey footer closes the list. The bottom spacer that lets the last clip
        // scroll up is a separate view set later by updateListHeight.
        View footerView = new View(this);
        int footerHeight = ViewUtil.getDimensionPixel(this, R.dimen.dp70);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        footerView.setBackgroundColor(ViewUtil.getColor(this, R.color._eaeaea));
        clipAdapter.addFooterView(footerView);

        playerBottomLayout = findView(R.id.pickClipPlayerBottomLayout);
        // The top margin places the title and button area directly below the player region.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerBottomLayout.getLayoutParams();
        layoutParams.setMargins(0, playerTopMargin, 0, 0);
        playerBottomLayout.setLayoutParams(layoutParams);
        playerBottomLayout.requestLayout();

        View itemFrame = findView(R.id.pickClipItemFrame);
        // Stays invisible until refreshClipHeader sees at least one clip.
        ViewUtil.setVisibility(itemFrame, View.INVISIBLE);

        // View
        findView(R.id.pickClipPlayButton).setOnClickListener(this);

        findView(R.id.playerItemTalkOpenButton).setOnClickListener(this);
        findView(R.id.playerItemSNSShareButton).setOnClickListener(this);

        // Full Talk Views
        fullTalkListView = findView(R.id.tving_talk_list_full);
        fullTalkInput = findView(R.id.tving_talk_input_full);
        fullTalkNotice = findView(R.id.tving_talk_notice_full);
        fullTalkContainer = findView(R.id.tving_talk_full_container);

        // Tving Talk For Expanded
        talkInput = findView(R.id.tving_talk_input);
        talkListView = findView(R.id.tving_talk_list);
        TextView talkMessage = findView(R.id.tv_message);
        if (talkMessage != null) {
            talkMessage.setText(getString(R.string.write_the_first_talk));
        }
        clipListView.setAdapter(clipAdapter);

        // On the first layout pass, updateListHeight measures the real player height and sizes the
        // bottom spacer before the listener removes itself.
        ViewTreeObserver observer = clipListView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateListHeight();
                ViewUtil.removeOnGlobalLayoutListener(clipListView, this);
            }
        });

        refreshClipHeader();

        playerStack = findView(R.id.pickClipPlayerStack);
        // In the normal layout the player stack is exactly playerTopMargin tall, so it lines up
        // with the bottom layout's top margin.
        FrameLayout.LayoutParams playerStackParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerTopMargin);
        playerStack.setLayoutParams(playerStackParam);
        playerContainer = findView(R.id.pickClipPlayerContainer);
        fullPlayerContainer = findView(R.id.fl_full_player_container);
        ViewUtil.setVisibility(fullPlayerContainer, View.GONE);
        leftPlayList = findView(R.id.play_list_left);
        rightPlayList = findView(R.id.play_list_right);

        // Sliding Panel Support
        slidingPanelFrame = findView(R.id.slidingPanelFrame);
        // Resolves the same view id as talkInput. The sliding-panel code moves this reference
        // while the talk views are configured through talkInput.
        bottomTalkInput = findView(R.id.tving_talk_input);
        slidingLayout = findView(R.id.sliding_layout);
        slidingLayout.setPanelSlideListener(this);
        slidingLayout.setDragView(R.id.dragView);

        ViewUtil.attach(this, this);

        // regist Listener
        findView(R.id.backButtonArea).setOnClickListener(this);
        findView(R.id.programProfileBackButton).setOnClickListener(this);

        // Progress Bar
        progressBarLayout = findView(R.id.progressBarLayout);
        // The progress overlay starts fully transparent. showProgressBar fades it in.
        ViewHelper.setAlpha(progressBarLayout, 0.0F);

        // Paired with deleteObserver in onDestroy. update receives subscription changes through
        // this registration.
        PickClipStore.getInstance().addObserver(this);
    }

    private View progressBarLayout;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Extras are read from getIntent() each time, so after onNewIntent the replacement
        // intent's values are used.
        Serializable serializedInfo = intent == null? null: getIntent().getSerializableExtra("PROGRAM_INFO");

        if (serializedInfo instanceof CNPickProgramInfo) {
            pickProgramInfo = (CNPickProgramInfo) serializedInfo;

            // When the store already holds this program, its pick_cnt replaces the one that came
            // in the intent extra.
            if (PickClipStore.getInstance().contains(pickProgramInfo)) {
                CNPickProgramInfo aliveInfo = PickClipStore.getInstance().get(pickProgramInfo.getPick_pgm_id());
                pickProgramInfo.setPick_cnt(aliveInfo.getPick_cnt());
            }
        }

        Serializable serializedInfo2 = intent == null? null: getIntent().getSerializableExtra("BROADCASTING_STATION_INFO");

        if (serializedInfo2 instanceof CNPickChannelslInfo) {
            broadcastingStationInfo = (CNPickChannelslInfo) serializedInfo2;
        }

        if (pickProgramInfo != null) {
            // Clearing the end-of-list flag allows paging to start again for the program being
            // shown.
            setLoading(false);
            showProgramInfo(pickProgramInfo);
        }

        setNavDirection(ScrollDirection.FORWARD); // 다음 클립 읽기로 초기화
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            pickProgramInfo = (CNPickProgramInfo) savedInstanceState.getSerializable("PROGRAM_INFO");
            broadcastingStationInfo = (CNPickChannelslInfo) savedInstanceState.getSerializable("BROADCASTING_STATION_INFO");
        }

        Intent intent = getIntent();
        genreCodes = intent.getStringExtra("SELECTED_GENRE_CODE_LIST");

        // initViews has to come before initData because initData writes into the header views. The
        // two requests follow once a program id is known.
        initViews();
        initData();

        requestProgramInfo();
        requestClipList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);

            readRedirectActivity();

            View itemFrame = findView(R.id.pickClipItemFrame);
            ViewUtil.setVisibility(itemFrame, View.INVISIBLE);
            clipAdapter.clear();
            clipAdapter.notifyDataSetChanged();

            ViewTreeObserver observer = clipListView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    updateListHeight();
                    ViewUtil.removeOnGlobalLayoutListener(clipListView, this);
                }
            });

            refreshClipHeader();

            initData();

            requestClipList();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("PROGRAM_INFO", pickProgramInfo);
        outState.putSerializable("BROADCASTING_STATION_INFO", broadcastingStationInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == 1108) || (requestCode == 1112)) { // 로그인 성공으로 돌아온 경우 API를 다시 호출한다.

            if (LoginManager.isLoggedIn() && resultCode == RESULT_OK) {
                if (playerView != null) {
                    playerView.release();
                }
                removePlayer();

                View itemFrame = findView(R.id.pickClipItemFrame);
                ViewUtil.setVisibility(itemFrame, View.INVISIBLE);
                clipAdapter.clear();
                clipAdapter.notifyDataSetChanged();
                setLoading(false);

                refreshClipHeader();
                requestClipList();
                requestUserInfo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }

        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
            if (!playerView.isPlaying() && autoPlay) {
                playerView.resume();
            }
        }

        if(pickProgramInfo != null){
            StringBuilder path = new StringBuilder().append("/brand/program/");
            CNPickProgramData programData = pickProgramInfo.getProgram_info();
            String title = programData == null ? "none" : programData.getTitle();
            PickClipTracker.getInstance().setPagePath(path.append(title));
            EventTracker.trackScreen("픽클 > 브랜드 > " + title);
            trackScreenView();
            CNApplication.getScreenHistory().add("픽클 > 브랜드 > " + title);
            Logger.debug("ga log : " + "픽클 > 브랜드 > " + title);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PickClipStore.getInstance().deleteObserver(this);
        if (playerView != null) {
            playerView.release();
        }

        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof CNPickProgramInfo) {
            CNPickProgramInfo updatedInfo = (CNPickProgramInfo) data;
            if (PickClipStore.getInstance().contains(pickProgramInfo) && pickProgramInfo != null
                    && TextUtils.equals(pickProgramInfo.getPick_pgm_id(), updatedInfo.getPick_pgm_id())
                    && headerSubTitle.isSelected() != updatedInfo.isMy_pick_pgm_Yn()) {
                headerSubTitle.setSelected(updatedInfo.isMy_pick_pgm_Yn());
                subscriberCount += updatedInfo.isMy_pick_pgm_Yn()? +1: -1;
                if (subscriberCount >= 0) {
                    headerSubTitle.setText(new StringBuilder("구독수 ").append(new DecimalFormat("#,###").format(subscriberCount)));
                }
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog instanceof PickTagDialog) {
            PickTagDialog pickDialog = (PickTagDialog) dialog;

            if (pickDialog.isPicked()) {

                if (NetworkUtil.isConnected(this)) {
                    CNPickTagInfo updated = pickDialog.getTagInfo();
                    PickClipTagCache.getInstance().update(updated);
                    new ApiRequest2(this).requestTagCountUp(205, updated.getTag());
                }
            }

            boolean goHome = (redirectActivity == null || redirectActivity.isEmpty()) && ((CNApplication) getApplication()).getActivityCount() > 1;
            if (!goHome) {
                goToMain();
            }

            finish();
        }
    }

    @Override
    public void onViewMessage(int requestCode, Object eventObject) {
        if (UserUtils.isActivityAlive(this)) {

            switch (requestCode) {
                case 200:
                    if (fullTalkListView != null) {
                        fullTalkListView.refresh();
                    }
                    if (talkListView != null) {
                        talkListView.refresh();
                    }
                    break;
                case 1000:
                    firstRun = false;
                    int position = (int) eventObject;
                    confirmDeleteTalk(position);
                    break;
                case 1008:
                    showLoginDialog();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * @param requestCode
     * @param resultCode
     */
    @Override
    public void onMsgBoxResult(int requestCode, int resultCode) {
        super.onMsgBoxResult(requestCode, resultCode);

        switch (requestCode) {
            case 18:
                ContentLauncher.handleExternalLink(this);
                break;
            case 3:
                if (resultCode == 3) {

                    if (isSlidingExpanded()) {
                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }

                    ContentLauncher.resumePlayback(this);

                }
                break;

            case 31:

                if (resultCode == 30) {

                    // 덧글 삭제
                    refreshTalkList(pendingDeleteIndex);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The position argument is not used. Nothing is requested when the list has reached its end or
     * a page is already in flight; the paging flag is cleared again by appendClips' layout
     * listener.
     */
    public void loadMoreClips(final int position) {
        if (isNotLoading() && isNotPaging()) {
            setPaging(true);
            requestClipList();
        }
    }

    /**
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.backButtonArea:
            case R.id.programProfileBackButton:

                if (UserUtils.isActivityAlive(this)) {
                    // A redirect target or a single running activity leads to the main activity
                    // before finish, the same rule used by onDismiss and onKeyDown.
                    boolean goHome = (redirectActivity == null || redirectActivity.isEmpty()) && ((CNApplication) getApplication()).getActivityCount() > 1;

                    if (!goHome) {
                        goToMain();
                    }
                    finish();
                }

                break;
            case R.id.pickClipLayout: {
                // The tag is the clip set in onBindItem. Picking a clip by hand sets REVERSE, so
                // once it completes the previous list item plays. Nothing happens until a player
                // exists, and the switch is posted to the player's queue.
                CNPickClipInfo clipInfo = (CNPickClipInfo) view.getTag();

                if (playerView != null) {
                    playerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setNavDirection(ScrollDirection.REVERSE);
                                // 기존 플레이어 Destroy
                                removePlayer();
                                playContent(clipInfo);
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    });
                }
            }
            break;
            case R.id.pickClipMoreButton: {
                // Removes the tapped "more" item and asks for the next page directly, without the
                // loading and paging checks in loadMoreClips. The page number only counts clip
                // items, so removing this item does not change it.
                ListItem item = (ListItem) view.getTag();
                int removed = clipAdapter.indexOfItem((Object) item);
                if (removed > -1) {
                    if (clipAdapter != null) {
                        clipAdapter.remove(removed);
                        clipAdapter.notifyItemRemoved(removed);
                    }

                    requestClipList();
                }
            }
            break;
            case R.id.pickClipPlayButton: {
                playContent(contentInfo);
            }
            break;

            case R.id.playerItemSNSShareButton:
                if (playerView != null) playerView.share();
                break;

            case R.id.playerItemTalkOpenButton:
                // The talk views are set up for the current clip before the panel is sized and
                // expanded.
                openTalkScreen();
                fitSlidingPanel();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            int nCurrMode = getScreenMode();
            if (nCurrMode != 6 && nCurrMode != 2007) {

                switch (nCurrMode) {
                    case 0:
                        break;
                    case Configuration.ORIENTATION_PORTRAIT: {

                        if (isSlidingExpanded()) {
                            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                            return false;
                        }

                        boolean goHome = (redirectActivity == null || redirectActivity.isEmpty()) && ((CNApplication) getApplication()).getActivityCount() > 1;

                        if (!goHome) {
                            goToMain();
                        }

                        finish();
                        return false;
                    }
                    default:
                        return false;
                }
            }

            if (fullscreenLocked) {
                return false;
            }

            TvingPlayerLayout playerLayout = playerView == null? null: playerView.getTvingPlayerLayout();
            if (playerLayout != null) {
                // In full screen, back first closes a visible side play list and puts the player
                // UI back in the center; only when no list was open does it change orientation.
                if (closeSideMenus()) {
                    playerLayout.setFullViewUiType(PlayerData.FULLVIEW_UI_TYPE.CENTER);
                    playerLayout.updateFullViewUi();
                    playerLayout.showController();
                } else {
                    toggleOrientation();
                }
            }

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pick Clip Program Profile Header 의 Expand / Collapse 처리
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Converts the app bar offset into a collapse percentage from 0 to 100, with a zero scroll
        // range counted as fully collapsed. For example, a range of 300 and an offset of -150 give
        // 50, so the header texts get alpha 0.5.
        int abs = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int progress = 0;
        if (totalScrollRange != 0) {
            progress = ((abs * 100) / totalScrollRange);
        } else {
            progress = 100;
        }

        // update for title
        float alpha = ((100 - progress) * 1F) / 100F;
        if (ViewHelper.getAlpha(headerTitle) != alpha) {
            ViewHelper.setAlpha(headerTitle, alpha);
        }

        // update for subTitle
        if (ViewHelper.getAlpha(headerSubTitle) != alpha) {
            ViewHelper.setAlpha(headerSubTitle, alpha);
        }

        // update for linkView
        if (ViewHelper.getAlpha(headerLinkView) != alpha) {
            ViewHelper.setAlpha(headerLinkView, alpha);
        }

        float appBarTranslation = ViewHelper.getTranslationY(headerImage);
        if (appBarTranslation != -verticalOffset) {
            // Translating the image by -verticalOffset keeps it still while the bar scrolls. At 50
            // percent, the top margin is dp19 minus half of (dp19 - dp10), and the scale is (100 -
            // 50/3)/100, about 0.83; when fully collapsed it reaches about 0.67.
            ViewHelper.setTranslationY(headerImage, -verticalOffset);

            // dp 를 px 로 변환
            int topMarginInDp19 = (int) (getResources().getDimension(R.dimen.dp19));
            int topMarginInDp10 = (int) (getResources().getDimension(R.dimen.dp10));

            float differenceMarginValue = ((topMarginInDp19 - topMarginInDp10) * progress) / 100F;
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerImage.getLayoutParams();
            params.topMargin = (int) (topMarginInDp19 - differenceMarginValue);
            headerImage.setLayoutParams(params);
            headerImage.requestLayout();

            float currentScaleProgress = (100F - (progress * 1F / 3F)) * 1F / 100F;
            ViewHelper.setScaleX(headerImage, currentScaleProgress);
            ViewHelper.setScaleY(headerImage, currentScaleProgress);
            ViewHelper.setPivotY(headerImage, currentScaleProgress);
        }
    }

    /**
     *
     * @param dx
     * @param dy
     */

    public void onClipListScrolled(int dx, int dy) {
        if (playerBottomLayout != null) {
            if (dy > 0) {
                shiftPlayer(dy);
            } else if (layoutManager.findFirstVisibleItemPosition() == 0) {
                shiftPlayer(dy);
            } else {
                int minY = playerBottomLayout.getMeasuredHeight();
                int currentY = (int) ViewHelper.getTranslationY(playerBottomLayout);
                if (currentY <= -minY) { // 하단 영역이 사라졌다면
                    shiftPlayer(dy);
                }
            }
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    /**
     * Sliding Panel Interface Implementation
     *
     * @param panel
     */
    @Override
    public void onPanelCollapsed(View panel) {
        if (appBarLayout != null) {
            appBarLayout.getLayoutParams().height = appBarHeight;
            appBarLayout.requestLayout();
            appBarLayout.setExpanded(false, false);
        }
        if (bottomTalkInput != null) {
            bottomTalkInput.hideKeyboard();
        }
        ViewHelper.setTranslationY(slidingPanelFrame, 0.0F);
        ViewHelper.setTranslationY(bottomTalkInput, 0.0F);
    }

    @Override
    public void onPanelExpanded(View panel) {
    }

    @Override
    public void onPanelAnchored(View panel) {
    }

    @Override
    public void onPanelHidden(View panel) {
    }

    @Override
    public void onPlayerSlide(int slideOffset) {
        ViewHelper.setTranslationY(slidingPanelFrame, slideOffset);
        ViewHelper.setTranslationY(bottomTalkInput, -slideOffset);
    }

    @Override
    public void onPlayerSlideReset() {
        ViewHelper.setTranslationY(slidingPanelFrame, 0.0F);
        ViewHelper.setTranslationY(bottomTalkInput, 0.0F);
    }

    public int getScreenMode() {
        return screenMode;
    }

    /**
     * Adapter index of the clip now playing, or -1 when nothing is playing or it is not in the
     * list. playNextClip, playPrevClip and the scroll in playContent all start from this index.
     */
    public int getCurrentClipPosition() {
        return clipAdapter != null? clipAdapter.indexOfItem(contentInfo): -1;
    }

    /**
     * Distance from the top to the visible bottom edge of the player area. For example, a margin
     * of 600, a bottom layout of 200 and a translation of -50 give 750.
     */
    public int getScrollOffset() {
        int bottomHeight = playerBottomLayout.getMeasuredHeight();
        int translation = (int) ViewHelper.getTranslationY(playerBottomLayout);
        return playerTopMargin + (bottomHeight + translation);
    }

    public boolean isSlidingExpanded() {
        return slidingLayout != null && slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    public boolean isPlaying() {
        // Reads the state from the player's data object; it is false while no player view exists.
        TvingPlayerLayout playerLayout = playerView == null? null: playerView.getTvingPlayerLayout();
        return playerLayout != null && playerLayout.getPlayerData().isPlaying();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNotLoading() {
        return !loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isNotPaging() {
        return !paging;
    }

    public void setPaging(boolean paging) {
        this.paging = paging;
    }

    @Override
    public void onLeftToRightSwipe(PlayerData.FULLVIEW_UI_TYPE type) {
        Logger.debug(">> onLeftToRightSwipe() " + type);
        if (getScreenMode() != Configuration.ORIENTATION_PORTRAIT) {
            updateSideMenus(type);
        }
    }

    @Override
    public void onRightToLeftSwipe(PlayerData.FULLVIEW_UI_TYPE type) {
        Logger.debug(">> onRightToLeftSwipe() " + type);

        // A right-to-left swipe is also ignored while the player is in its mini view.
        if (getScreenMode() != Configuration.ORIENTATION_PORTRAIT && playerView.getTvingPlayerLayout().getPlayerData().getUiType() != PlayerData.UI_TYPE.MINIVIEW) {
            updateSideMenus(type);
        }
    }

    @Override
    public boolean onFullPlayerTouched(PlayerData.UI_TYPE viewMode) {
        if (viewMode == PlayerData.UI_TYPE.FULLVIEW) {
            updateSideMenus(PlayerData.FULLVIEW_UI_TYPE.CENTER);
        }
        return false;
    }

    @Override
    public void onClickPlayerBtn(View view) {
        switch (view.getId()) {
            case R.id.player_back_btn:
                // The back button inside the player goes through the same path as the hardware
                // back key. That path never reads the event, so null is passed.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.player_play_btn:
                // Each tap flips adPlaying and autoPlay together, so onResume resumes playback
                // only after an even number of taps.
                if (adPlaying) {
                    adPlaying = false;
                    autoPlay = false;
                } else {
                    adPlaying = true;
                    autoPlay = true;
                }
                break;
            case R.id.player_switch_btn:
                Logger.debug("-- player_switch_btn");
                // Inside a split window, a message box is shown instead of switching to full
                // screen.
                if (ViewUtil.isInMultiWindowMode(this)) {
                    // 멀티 윈도우 모드에서 전체 화면을 지원하지 않는다.
                    playerView.showMsgBox(this, 0, 0, getString(R.string.tving_pickclip_not_supported_full_view_in_multi_window), "확인", "");

                } else {
                    toggleOrientation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 선택한 아이템을 기록한다.
     *
     * @param selectedItem 선택한 클립
     * @param itemType     콘텐츠 타입
     */
    @Override
    public void onClipSelected(CNPickClipInfo selectedItem, int itemType) {
        contentInfo = selectedItem;
        contentType = itemType;
    }

    @Override
    public <VH extends RecyclerView.ViewHolder, D extends ListItem> void onBindItem(Context context, VH viewHolder, int position, D item) throws Exception {
        CommonViewHolder holder = (CommonViewHolder) viewHolder;
        switch (item.getItemType()) {
            case 1014:
                CNPickClipInfo clipInfo = (CNPickClipInfo) item;
                CNPickClipData clipData = clipInfo.getClip_info();

                View clipLayout = holder.findView(R.id.pickClipLayout);
                clipLayout.setTag(item);
                clipLayout.setOnClickListener(this);

                TextView subTitle = (TextView) holder.findView(R.id.pickClipSubTitle);
                setRelativeDate(subTitle, clipData.getModifydate());

                break;
            case 1008:
                StringBuilder builder = new StringBuilder("재생목록 ");
                TextView playList = (TextView) holder.findView(R.id.headerTitle);
                playList.setText(builder);
                break;
            case 1010:
                View viewMoreButton = holder.findView(R.id.pickClipMoreButton);
                viewMoreButton.setTag(item);
                viewMoreButton.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Parses a yyyyMMddHHmmss timestamp and shows the age in seconds, minutes, hours or days using
     * integer division. For example, 90 minutes is 5,400,000 ms, which falls in the hour range and
     * shows "1 시간전". From seven days on, the date is shown as yyyy.MM.dd. If parsing fails, the
     * text is set to empty.
     */
    private void setRelativeDate(final TextView textView, String clientTime) {
        StringBuilder builder = new StringBuilder();
        Date dateTime;
        String formatted;
        long interval;
        try {
            dateTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(clientTime);
            long dateTimeInMills = dateTime.getTime();
            long current = Calendar.getInstance().getTimeInMillis();

            interval = current - dateTimeInMills;
            if (interval < 60 * 1000) { // 60초 미만
                interval = interval / 1000;
                formatted = String.format(Locale.KOREA, "%d 초전", interval);

            } else if (interval < 60 * 60 * 1000) { // 분
                interval = interval / (60 * 1000);
                formatted = String.format(Locale.KOREA, "%d 분전", interval);

            } else if (interval < 24 * 60 * 60 * 1000) { // 시간
                interval = interval / (60 * 60 * 1000);
                formatted = String.format(Locale.KOREA, "%d 시간전", interval);

            } else if (interval < 7 * 24 * 60 * 60 * 1000) { // 일
                interval = interval / (24 * 60 * 60 * 1000);
                formatted = String.format(Locale.KOREA, "%d 일전", interval);

            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA);
                formatted = dateFormat.format(dateTime);
            }

            if (!TextUtils.isEmpty(formatted)) {
                builder.append(formatted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(builder);
    }

    private void showProgramInfo(final CNPickProgramInfo programInfo) {
        // Runs on the UI thread because the 132 response calls it from a parsing worker.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (subscriptionButton != null) {
                    subscriptionButton.setProgramInfo(programInfo);
                }

                CNPickProgramData programData = programInfo.getProgram_info();

                if (programData != null) {
                    String thumbnailUrl = programData.getSaveprogramthumimg();
                    ImageLoader.loadImage(thumbnailUrl, headerImage, 0);
                    headerTitle.setText(programData.getTitle());

                    subscriberCount = programData.getPick_cnt();
                    StringBuilder builder = new StringBuilder("구독수 ");
                    builder.append(new DecimalFormat("#,###").format(subscriberCount));
                    headerSubTitle.setText(builder);
                    headerSubTitle.setSelected(programInfo.isMy_pick_pgm_Yn());

                    // Without station info the link reads " 전체보기" with an empty brand name.
                    // Tapping it opens the station activity with SINGLE_TOP and CLEAR_TOP, passing
                    // the genre codes and the station.
                    String brandName = broadcastingStationInfo == null? "": broadcastingStationInfo.getPickBrandData().getBRAND_NM();
                    String originText = brandName + " 전체보기";
                    SpannableString displayedText = new SpannableString(originText);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CNPickClipProgramActivity.this, CNPickClipStationActivity.class);
                            intent.putExtra("SELECTED_GENRE_CODE_LIST", genreCodes);
                            intent.putExtra("BROADCASTING_STATION_INFO", broadcastingStationInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    };
                    displayedText.setSpan(clickableSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // LinkMovementMethod is what sends taps to the ClickableSpan; without it the
                    // span is not clickable.
                    headerLinkView.setMovementMethod(LinkMovementMethod.getInstance());
                    headerLinkView.setLinkTextColor(ViewUtil.getColor(CNPickClipProgramActivity.this, R.color.pickClipMainActiveColor));
                    headerLinkView.setText(displayedText);
                }
            }
        });
    }

    /**
     * TvingPlayerLayout로 부터 각종 화면 상태 Call-back을 수신한다.
     */

    @Override
    public void onPlayerAttached(TvingPlayerLayout playerLayout) {
    }

    @Override
    public void onPlayerDetached(TvingPlayerLayout playerLayout) {
    }

    @Override
    public void onPlaybackStarted(String type) {
    }

    /**
     * @param type
     */

    @Override
    public void onPlaybackCompleted(String type) {
        if (!"AD".equalsIgnoreCase(type)) {
            onAdEnded();
        }
        adPlaying = false;
    }

    @Override
    public void onAdStarted() {
        adPlaying = true;
    }

    /**
     * 기타 콜백
     */

    @Override
    public String getAction4Revert() {
        return null;
    }

    @Override
    protected void bindListeners() {
    }

    @Override
    public void onPlayerModeChanged() {
        int mode = getScreenMode();
        if (mode != 0 && mode != 6) {
            if (mode == 2007 && !isPlaying()) {
                expandPlayer();
            }
        } else if (isPlaying()) {
            setScreenMode(Configuration.ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showFullscreenLayout();
            resetPlayerLayout();
        }
    }

    /**
     * Util Methods
     */

    private void setScreenMode(int mode) {
        // The same value is both stored and requested as the activity orientation.
        screenMode = mode;
        setRequestedOrientation(mode);
    }

    private void requestUserInfo() {
        // Request 121. Its response is parsed as tags and cached in onResponse.
        new ApiRequest2(this, this).request(121);
    }

    private void requestProgramInfo() {
        String programId = pickProgramInfo.getPick_pgm_id();
        new ApiRequest2(this, this).requestProgram(132, programId);
    }

    /**
     * Requests the next page of 10 clips, counting only clip items (type 1014) so headers and
     * buttons are ignored. For example, 0 clips ask for page 1; 10 clips give 10 / 10 = 1 with no
     * remainder, so page 2; 15 clips give 1 plus 1 for the remainder, so page 3. Nothing is sent
     * without program info.
     */
    private void requestClipList() { // page

        if (pickProgramInfo == null) {
            return;
        }

        String programId = pickProgramInfo.getPick_pgm_id();
        String status = "new";

        int currentLength = clipAdapter.getItemCountByType(1014);
        int totalPage = currentLength / 10;
        int pageNo = (currentLength % 10) > 0? totalPage + 1: totalPage; // 나누어 떨어지지 않는다면 페이지를 더 읽는다.
        pageNo += 1; // 항상 다음 페이지를 읽는다.

        new ApiRequest2(this, this).requestClips(126, pageNo, 10, status, programId); // row count
    }

    @Override
    public void onResponse(int requestCode, String response) {

        Runnable jsonParsingJob = new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 121:
                        // Tag Parsing
                        ArrayList<CNPickTagInfo> dataList = parseTags(response);
                        int result = dataList == null? 0: dataList.size();
                        if (result > 0) { // 성공
                            PickClipTagCache.getInstance().setTags(dataList);
                        }
                        break;
                    case 132:
                        CNJsonParser client = new CNJsonParser();
                        // The result is built here and handed to the UI thread, which replaces
                        // pickProgramInfo only when parsing returned a value.
                        final CNPickProgramInfo parsedInfo = client.parseProgramInfo(response, 1007);
                        // A station object is built from the brand image, id and name only when
                        // the parsed program carries brand data.
                        final CNPickChannelslInfo stationInfo = (parsedInfo != null && parsedInfo.getPickBrandData() != null)? new CNPickChannelslInfo(): null;
                        if (stationInfo != null) {
                            CNPickBrandData brandData = parsedInfo.getPickBrandData();
                            stationInfo.setCh_image_url(brandData.getIMG1());
                            stationInfo.getPickBrandData().setPICK_BRAND_ID(brandData.getPICK_BRAND_ID());
                            stationInfo.getPickBrandData().setBRAND_NM(brandData.getBRAND_NM());
                        }
                        if (parsedInfo != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pickProgramInfo = parsedInfo;
                                    if (stationInfo != null) {
                                        broadcastingStationInfo = stationInfo;
                                        showProgramInfo(parsedInfo);
                                    }
                                }
                            });
                        }
                        break;
                    case 126:
                        // Pick Clip Parsing
                        ArrayList<ListItem> contentList = parseClipList(response);
                        appendClips(contentList);

                        if (clipListView != null) {
                            // This post is queued after the runOnUiThread call inside appendClips,
                            // so deferred actions such as playNextClip's see the new items already
                            // in the adapter.
                            clipListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    runPendingActions();
                                }
                            });
                        }

                        break;
                    default:
                        break;
                }

            }
        };

        // Parsing runs off the UI thread. Anything that touches views has to go through
        // runOnUiThread or post, as appendClips and showProgramInfo do. All responses share one
        // three-thread pool.
        parsingExecutor.execute(jsonParsingJob);
    }

    private ArrayList<CNPickTagInfo> parseTags(String response) {
        ArrayList<CNPickTagInfo> dataList;
        CNJsonParser apiClient = new CNJsonParser();
        dataList = apiClient.parseTags(response, 1022);
        return dataList;
    }

    /**
     * Always returns a list, never null. A missing or empty parse gives an empty list, which
     * appendClips treats as the end of the list.
     */
    private ArrayList<ListItem> parseClipList(String response) {
        ArrayList<ListItem> contentList = new ArrayList<>();
        ArrayList<CNPickClipInfo> clipList;
        CNJsonParser contentApiClient = new CNJsonParser();
        clipList = contentApiClient.parseClipList(response, 1014);
        int listSize = clipList == null? 0: clipList.size();
        if (listSize > 0) {
            contentList.addAll(clipList);
        }
        return contentList;
    }

    /**
     *
     * @param items
     */
    private void appendClips(final ArrayList<ListItem> items) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (items != null) {
                    final ViewTreeObserver observer = clipListView.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (items.size() == 0) {
                                setLoading(true);
                            }

                            setPaging(false);

                            ViewUtil.removeOnGlobalLayoutListener(clipListView, this);
                        }
                    });

                    final int currentSize = clipAdapter.getItemCount();
                    clipAdapter.addItems(items);
                    clipAdapter.notifyItemRangeInserted(currentSize, items.size());
                }
            }
        });
    }

    /**
     * The cast is unchecked; if the view is not of the assigned type, the assignment throws
     * ClassCastException.
     */
    private <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    private void showProgressBar() {
        ViewUtil.setVisibility(progressBarLayout, View.VISIBLE);
        ViewPropertyAnimator.animate(progressBarLayout).alpha(1.0F);
    }

    /**
     * TvingTalk Area Handling
     */

    private void initTalkView() {
        Logger.debug(">> initTvingTalk()");
        if (talkInitialized == null) { talkInitialized = new AtomicBoolean(false); }
        else { talkInitialized.set(false); }

        talkInput.setViewMessageReceiver(this);
        talkInput.setContentInfo(contentInfo);
        talkInput.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        talkInput.setBackgroundResource(android.R.color.transparent);
        talkListView.setVisibility(View.GONE);
        talkListView.setContentInfo(contentInfo);
        talkListView.setViewMessageReceiver(this);

        talkInitialized.set(true);
    }

    /**
     * Wires the full-screen talk views to this activity and to the player layout when one exists.
     * A tap on the notice slides in the talk area.
     */
    private void initFullTalkView() {
        Logger.debug(">> initTvingTalk()");
        if (fullTalkReady == null) { fullTalkReady = new AtomicBoolean(false); }
        else { fullTalkReady.set(false); }

        fullTalkInput.setViewMessageReceiver(this);
        fullTalkInput.setOrientation(0);
        fullTalkListView.setTvingTalkNotice(fullTalkNotice);

        TvingPlayerLayout player = playerView == null? null: playerView.getTvingPlayerLayout();
        if (player != null) {
            fullTalkListView.setPlayerLayout(player);
        }
        fullTalkListView.setViewMessageReceiver(this);

        fullTalkNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tving_talk_notice) {
                    showTalkAreaWithAnimation();
                }
            }
        });

        fullTalkReady.set(true);
    }

    /**
     * Moves the bottom layout by -dy while keeping it between fully hidden (-height) and its
     * resting place (0). For example, a height of 200, a translation of -150 and dy 80 give -230,
     * which is clamped to -200.
     */
    private void shiftPlayer(int dy) {
        float translationY = ViewHelper.getTranslationY(playerBottomLayout) - dy;
        int bottomHeight = playerBottomLayout.getMeasuredHeight();
        float minY = -bottomHeight;
        translationY = (translationY <= minY)? minY: translationY;
        translationY = (translationY >= 0)? 0: translationY; // overflow
        ViewHelper.setTranslationY(playerBottomLayout, translationY);
    }

    private void openTalkScreen() {
        Logger.debug(">> callTalkScreen()");

        // Before the talk views are set up, the clip is given the program's channel, id and title
        // and the clip's own id and title. This needs pickProgramInfo and its program data to be
        // present, and contentInfo to be a CNPickClipInfo.
        if (playerView != null) {
            if (contentInfo != null) {
                CNPickProgramData programData = pickProgramInfo.getProgram_info();
                ((CNPickClipInfo) contentInfo).setChannelCode(programData.getChannelid());
                ((CNPickClipInfo) contentInfo).setChannelName(programData.getChannelid());

                ((CNPickClipInfo) contentInfo).setProgramCode(programData.getPick_pgm_id());
                ((CNPickClipInfo) contentInfo).setProgramName(programData.getTitle());

                ((CNPickClipInfo) contentInfo).setClipCode(((CNPickClipInfo) contentInfo).getPick_clip_id());

                contentInfo.setName(((CNPickClipInfo) contentInfo).getClip_info().getTitle());
            }
            initTalkView();
            initFullTalkView();
        }

        if (talkInitialized != null && talkListView != null && talkInitialized.get()) {
            talkInitialized.set(false);
            talkListView.refresh();

            if (contentInfo != null && contentInfo instanceof CNChannelInfo) {
                talkListView.scrollToBottom();
            }
        }
    }

    /**
     * When the real player height differs from playerTopMargin by more than 20 px, for example 540
     * against 600, the margin is taken from the player and applied to the bottom layout. The
     * bottom spacer is then remade at the item frame's height so the last clip can still scroll to
     * the top.
     */
    private void updateListHeight() {
        View itemFrame = findView(R.id.pickClipItemFrame);
        if (itemFrame != null) {
            if (playerContainer != null) {
                int actualPlayerHeight = playerContainer.getHeight();
                if (Math.abs(playerTopMargin - actualPlayerHeight) > 20) { // 쉬프트 하던 도중의 오차값을 무시하기 위해서
                    playerTopMargin = actualPlayerHeight;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) playerBottomLayout.getLayoutParams();
                    layoutParams.setMargins(0, playerTopMargin, 0, 0);
                    playerBottomLayout.setLayoutParams(layoutParams);
                    playerBottomLayout.requestLayout();
                }
            }

            int itemFrameHeight = itemFrame.getMeasuredHeight();
            AbsListView.LayoutParams footerParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemFrameHeight);
            View footer = new View(this);
            footer.setLayoutParams(footerParams);
            clipAdapter.setBottomSpaceView(footer);

            clipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works in passes driven by layout listeners. The first pass saves the app bar height, shrinks
     * the bar to 0 and waits for a layout. The next pass sizes the panel frame to the screen
     * height minus the player stack's bottom, for example 1920 - 700 = 1220, and waits again. Once
     * the height matches, the panel is expanded with a zero peek height.
     */
    private void fitSlidingPanel() {
        appBarLayout.setExpanded(false, false);

        int maxLayoutHeight = appBarLayout.getMeasuredHeight();
        if (maxLayoutHeight != 0) {
            appBarHeight = maxLayoutHeight;
            appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fitSlidingPanel();
                    ViewUtil.removeOnGlobalLayoutListener(appBarLayout, this);
                }
            });

            // App Bar를 숨긴다.
            appBarLayout.getLayoutParams().height = 0;
            appBarLayout.requestLayout();
        } else {

            Rect rect = new Rect();
            playerStack.getGlobalVisibleRect(rect);

            int bottom = rect.bottom;
            int remainPanelHeight = DeviceUtil.getScreenHeight((Context) this) - bottom;

            if (slidingPanelFrame.getLayoutParams().height != remainPanelHeight) {
                slidingPanelFrame.getLayoutParams().height = remainPanelHeight;
                slidingPanelFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        fitSlidingPanel();
                        ViewUtil.removeOnGlobalLayoutListener(slidingPanelFrame, this);
                    }
                });

                slidingPanelFrame.requestLayout();
            } else {
                slidingLayout.setPanelHeight(0);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }
    }

    /**
     * A one-shot layout check. With clips present, it shows the item frame, inserts a header
     * titled with the clip count at index 0 and starts the item at index 1. With none, it hides
     * the frame and registers itself again, so the check repeats on each layout until clips
     * arrive, showing the empty message once the end flag is set.
     */
    private void refreshClipHeader() {

        ViewTreeObserver observer = clipListView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 보이기 / 숨기기
                View itemFrame = findView(R.id.pickClipItemFrame);
                int clipSize = clipAdapter.getItemCountByType(1014);
                if (clipSize > 0) {
                    ViewUtil.setVisibility(itemFrame, View.VISIBLE);
                    HeaderItem headerItem = new HeaderItem();
                    headerItem.setTitle("재생목록 " + clipSize);
                    clipAdapter.addItem(0, headerItem);

                    clipAdapter.notifyDataSetChanged();

                    Object playItem = clipAdapter.getItems().get(1); // 헤더 아이템 이후의 항목을 표시한다.
                    if (playItem instanceof CNPickClipInfo) {
                        CNPickClipInfo playClipInfo = (CNPickClipInfo) playItem;
                        playContent(playClipInfo);
                    }

                } else {
                    ViewUtil.setVisibility(itemFrame, View.GONE);
                    refreshClipHeader(); // recursive call

                    if (clipAdapter.getItemViewType(0) == -1002 && isLoading()) {
                        clipAdapter.setEmptyMessage(R.string.noData_Completely);
                        clipAdapter.notifyDataSetChanged();
                    }
                }

                ViewUtil.removeOnGlobalLayoutListener(clipListView, this);
            }
        });
    }

    /**
     * Releases and detaches the player but keeps the reference, so the next playContent reuses it
     * through setContent and reload instead of creating a new one.
     */
    private void removePlayer() {
        if (playerView != null && playerContainer != null) {
            playerView.release();
            playerContainer.removeView(playerView);
        }
    }

    /**
     * Positions that are not clip rows, such as the header at 0 or the more button, are ignored.
     */
    private void playClipAt(int clipPosition) {
        if (clipAdapter.getItemViewType(clipPosition) == 1014) {
            CNPickClipInfo clipInfo = (CNPickClipInfo) clipAdapter.getItem(clipPosition);
            playContent(clipInfo);
        }
    }

    /**
     *
     * @param contentInfo
     */

    private void playContent(CNBaseContentInfo contentInfo) {
        if (contentInfo != null) {

            this.contentInfo = contentInfo;
            if (playerView != null && playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
            }

            CNPickClipInfo clipInfo = null;
            if (this.contentInfo instanceof CNPickClipInfo) {
                clipInfo = (CNPickClipInfo) contentInfo;
                this.contentInfo.setName(clipInfo.getClip_info().getTitle());
            }
            String mediaCode = clipInfo != null ? clipInfo.getMedia_code() : null;

            if (!TextUtils.isEmpty(mediaCode)) {

                PickClipButton pickClipButton = (PickClipButton) findView(R.id.playerItemPickClipButton);
                pickClipButton.setPickCleData(clipInfo);

                CNPickClipData clipData = clipInfo.getClip_info();

                if (clipData != null) {
                    TextView title = findView(R.id.playerDescription);
                    ViewUtil.setText(title, clipData.getTitle());

                    PickCountView nestedView = findView(R.id.playerBottomText);
                    nestedView.setPickCleData(clipInfo);
                }

                // 플레이어는 1회만 생성한다
                if (playerView == null) {
                    playerView = new PickClipPlayerView(this, this.contentInfo, mediaCode, this, this);
                    playerView.setMsgBoxListener(this);
                } else {
                    playerView.setContent(this.contentInfo, mediaCode);
                    playerView.reload();
                }

                playerView.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                playerView.setLayoutParams(layoutParams);
                playerContainer.addView(playerView);

                playerContainer.setVisibility(View.VISIBLE);
                playerContainer.requestLayout();

                playerContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        int offset = getCurrentClipPosition();

                        if (offset > -1) { // 재생 중인 클립을 맨 위로 올린다.
                            ViewHelper.setTranslationY(playerBottomLayout, 0.0F);

                            layoutManager.scrollToPositionWithOffset(offset, getScrollOffset());

                            if (getNavDirection() == ScrollDirection.FORWARD) {
                                int lastIndex = layoutManager.findLastVisibleItemPosition();
                                int lastViewType = clipAdapter.getItemViewType(lastIndex);

                                if (lastViewType == -1001) {
                                    loadMoreClips(lastIndex);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Mode -1 or portrait expands the player, first collapsing an expanded talk panel and waiting
     * for that layout. Mode 0, 6 or 2007 goes back to the normal layout through
     * showFullscreenLayoutForLandscape. Any other mode is left alone.
     */
    private void toggleOrientation() {
        Logger.debug(">> toggleOrientation()");
        int mode = getScreenMode();
        if (mode != 6 && mode != 2007) {
            switch (mode) {
                case -1:
                case Configuration.ORIENTATION_PORTRAIT:
                    if (isSlidingExpanded()) {

                        // 화면 전환을 위해서는 Collapse 를 선행한다.
                        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (appBarLayout != null) {
                                    appBarLayout.setExpanded(true, false);
                                }
                                expandPlayer();

                                ViewUtil.removeOnGlobalLayoutListener(slidingLayout, this);
                            }
                        });
                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        return;
                    }
                    expandPlayer();
                    return;
                case 0:
                    break;
                default:
                    return;
            }
        }
        showFullscreenLayoutForLandscape();
    }

    /**
     * Runs as a chain of passes. While the app bar still has height, that height is saved, the bar
     * is shrunk to 0 and the method runs again after layout. Then, if playing, the fullscreen
     * layout is applied in portrait. Otherwise mode 6 is requested, and after its layout the
     * fullscreen window flags are set and the method runs once more, now in mode 6, taking the
     * last branch.
     */
    private void expandPlayer() {
        if (appBarLayout != null && appBarLayout.getMeasuredHeight() != 0) {
            appBarLayout.setExpanded(true, false);
            appBarHeight = appBarLayout.getMeasuredHeight();
            appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    expandPlayer();
                    ViewUtil.removeOnGlobalLayoutListener(appBarLayout, this);
                }
            });
            appBarLayout.getLayoutParams().height = 0;
            appBarLayout.requestLayout();
        } else if (isPlaying()) {
            setScreenMode(Configuration.ORIENTATION_PORTRAIT);
            showFullscreenLayout();
        } else if (getScreenMode() != 6) { // 가로 모드로 전환함과 동시에 Full 로 전환한다
            clipListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                    expandPlayer();

                    ViewUtil.removeOnGlobalLayoutListener(clipListView, this);
                }
            });
            setScreenMode(6);
        } else {
            showPortraitLayout();
            resizePlayer();
        }
    }

    /**
     * Fills the container and switches the player view into full screen mode.
     */
    private void resizePlayer() {
        if (playerView != null) {
            playerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.requestLayout();
            playerView.setFullScreenMode();
            playerView.refreshLayout();
        }
    }

    /**
     * Shows the full player container, creates the side play lists the first time, sizes the stack
     * to portraitPlayerHeight and hides the bottom layout.
     */
    private void showPortraitLayout() {

        if (fullPlayerContainer != null) {
            fullPlayerContainer.setVisibility(View.VISIBLE);
            fullPlayerContainer.requestLayout();

            if (!sideMenuLoaded) {
                setupPlayLists();
            }
        }

        FrameLayout.LayoutParams playerStackParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, portraitPlayerHeight);
        playerStack.setLayoutParams(playerStackParam);
        playerStack.requestLayout();

        FrameLayout.LayoutParams playerContainerParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(playerContainerParam);
        playerContainer.requestLayout();

        View playerBottomLayout = findView(R.id.pickClipPlayerBottomLayout);
        playerBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Writes 2007 directly without requesting a new orientation, then lets the stack and container
     * fill the screen and hides the bottom layout.
     */
    private void showFullscreenLayout() {
        screenMode = 2007;

        FrameLayout.LayoutParams playerStackParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerStack.setLayoutParams(playerStackParam);
        playerStack.requestLayout();

        FrameLayout.LayoutParams playerContainerParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(playerContainerParam);
        playerContainer.requestLayout();

        View playerBottomLayout = findView(R.id.pickClipPlayerBottomLayout);
        playerBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves full screen: requests portrait, restores the saved app bar height while collapsed,
     * clears the fullscreen window flags, hides the full player container, and shows the bottom
     * layout with the player in normal mode.
     */
    private void showFullscreenLayoutForLandscape() {
        setScreenMode(Configuration.ORIENTATION_PORTRAIT);

        if (appBarLayout != null) {
            appBarLayout.getLayoutParams().height = appBarHeight;
            appBarLayout.requestLayout();
            appBarLayout.setExpanded(false, false);
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fullPlayerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        fullPlayerContainer.setVisibility(View.GONE);

        showBottomLayout();
        resetPlayerLayout();
    }

    private void showBottomLayout() {
        // In the normal layout the stack is playerTopMargin tall, which matches where the bottom
        // layout starts.
        FrameLayout.LayoutParams playerStackParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerTopMargin);
        playerStack.setLayoutParams(playerStackParam);
        playerStack.requestLayout();

        FrameLayout.LayoutParams playerContainerParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(playerContainerParam);
        playerContainer.requestLayout();

        View playerBottomLayout = findView(R.id.pickClipPlayerBottomLayout);
        playerBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the player view back to its normal, non-fullscreen mode.
     */
    private void resetPlayerLayout() {
        if (playerView != null) {
            playerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.requestLayout();

            if (playerView != null) {
                playerView.setNormalMode();
                playerView.refreshLayout();
            }
        }
    }

    private void goToMain() {
        Intent startMain = new Intent(this, CNMainActivity.class);
        // CLEAR_TOP removes any activities above an existing main activity, including this one.
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }

    /**
     * Returns early when nothing has played. The first call fills the left list, sets both lists
     * to half the screen width (for example 540 of 1080 px) and may show the coach mark. The right
     * list reuses its adapter on later calls and a new one the first time. A source is built only
     * for content types 0, 1, 3, 5, 7 and 8. sideMenuLoaded ends up true even when no source was
     * built.
     */
    private void setupPlayLists() {
        if (contentInfo == null) {
            return;
        }

        // Left Side Menu 처리
        if (!sideMenuLoaded) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DetailPagerAdapter adapter = new DetailPagerAdapter(fragmentManager);
            adapter.addSource(new PlayListFactory(this.getApplicationContext()).create(0));
            leftPlayList.setAdapter(adapter);

            DisplayMetrics metrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            int halfWidth = metrics.widthPixels / 2; // 1/2 of Full Width Pixels
            leftPlayList.getLayoutParams().width = halfWidth;
            rightPlayList.getLayoutParams().width = halfWidth;
            Logger.debug("++ play list width : " + halfWidth);
            showCoachMark();
        }

        // Right Side Menu 처리
        DetailPagerAdapter adapter;
        if (sideMenuLoaded) {
            adapter = rightPlayList.getAdapter();
            adapter.clearPages();

            if (sideMenuChecked != null) {
                for (int i = sideMenuChecked.length - 1; i >= 0; i--) {
                    if (sideMenuChecked[i]) {
                        adapter.enablePage(i);

                    } else {
                        adapter.disablePage(i);
                    }
                }
            }
        } else {
            adapter = new DetailPagerAdapter(getSupportFragmentManager());
        }

        PlayListProvider target = null;
        switch (contentType) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:

                // Types 1, 3 and 5 use the content itself as VOD info; types 0, 7 and 8 use the
                // VOD contained in the channel info.
                CNVodInfo vodInfo = contentInfo == null ? null : (contentType != 0
                        && contentType != 7
                        && contentType != 8) ?
                        (CNVodInfo) contentInfo : ((CNChannelInfo) contentInfo).getIncludingContent();
                target = new PlayListSource.ChannelRecommendPage(getApplicationContext(), vodInfo);

                ((PlayListSource.ChannelRecommendPage) target).setListener(null);
                break;
            default:
                break;
        }

        if (target != null) {
            if (sideMenuLoaded) {

                // Rebuilds the checked pages among the first two and re-targets the last page's
                // recommendations. The id is taken from the channel's program, from a VOD whose
                // type is not 2, from a movie, or else from defaultProgramCode.
                int count = Math.min(sideMenuChecked.length, 2);
                for (int k = 0; k < count; k++) {
                    if (sideMenuChecked[k]) {
                        adapter.setPage(k, target.createPage(k));

                        TabItemView tabItemView = (TabItemView) adapter.getTabView(k);
                        tabItemView.setChecked(true);
                    }
                }

                if (adapter.getPage(adapter.getPageCount() - 1) instanceof RecommendListItem) {
                    RecommendListItem item = (RecommendListItem) adapter.getPage(adapter.getPageCount() - 1);

                    String itemId = "";
                    if (contentInfo instanceof CNChannelInfo) {
                        itemId = ((CNChannelInfo) contentInfo).getProgramInfo() == null ? "" : ((CNChannelInfo) contentInfo).getProgramInfo().getProgramCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (contentInfo instanceof CNVodInfo && contentType != 2) {
                        itemId = ((CNVodInfo) contentInfo).getProgramCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    } else if (contentInfo instanceof CNMovieInfo) {
                        itemId = ((CNMovieInfo) contentInfo).getMovieCode();
                        item.setTitle(getApplicationContext(), R.string.recommend_movie);
                    } else { // 특정하기 어려운 경우에는 기본 프로그램 코드로 추천을 띄운다.
                        itemId = defaultProgramCode;
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                    }

                    if (!itemId.isEmpty()) {
                        item.setContent(itemId, contentType);
                    }

                    item.reload();
                }
            } else {
                adapter.setPage(0, target.createPage(0));
                adapter.setPage(1, target.createPage(1));
                rightPlayList.setAdapter(adapter);
            }


            // A recommend tab is added at index 2 only while the adapter has fewer than three
            // pages, so it is not added twice.
            if (adapter.getPageCount() < 3) {
                RecommendListItem item = new RecommendListItem();
                item.setLogoClickable(false);

                if (contentInfo != null) {
                    if (contentInfo instanceof CNChannelInfo) {
                        item.setTitle(getApplicationContext(), R.string.recommend_program);

                        String itemId = ((CNChannelInfo) contentInfo).getProgramInfo() == null ? "" : ((CNChannelInfo) contentInfo).getProgramInfo().getProgramCode();
                        item.setContent(itemId, contentType);
                    } else if (contentInfo instanceof CNVodInfo && contentType != 2) {
                        item.setTitle(getApplicationContext(), R.string.recommend_program);
                        item.setContent(((CNVodInfo) contentInfo).getProgramCode(), contentType);
                    } else if (contentInfo instanceof CNMovieInfo) {
                        item.setTitle(getApplicationContext(), R.string.recommend_movie);
                        item.setContent(((CNMovieInfo) contentInfo).getMovieCode(), contentType);
                    } else {
                        String defaultType = defaultProgramCode;
                        item.setContent(defaultType, contentType);
                    }
                }

                adapter.setPage(2, item); // add Recommend tab
            }
            adapter.refresh();
        }

        sideMenuLoaded = true;
    }

    /**
     * Loaded lazily the first time showTalkAreaWithAnimation runs.
     */
    private void loadAnimations() {
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_up_2_down);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_in_down_2_up);
    }

    /**
     * A RIGHT type opens the left list and closes the right; LEFT opens the right list and closes
     * the left; CENTER closes both.
     */
    private void updateSideMenus(PlayerData.FULLVIEW_UI_TYPE upType) {
        Logger.debug(">> changeSideMenuVisibility() upType : " + upType);

        if (upType == PlayerData.FULLVIEW_UI_TYPE.RIGHT) {
            if (rightPlayList.getVisibility() == View.VISIBLE) {
                rightPlayList.hideRight();
            }
            leftPlayList.showLeft();
        }

        if (upType == PlayerData.FULLVIEW_UI_TYPE.CENTER) {
            if (rightPlayList.getVisibility() == View.VISIBLE) {
                rightPlayList.hideRight();
            }
            if (leftPlayList.getVisibility() == View.VISIBLE) {
                leftPlayList.hideLeft();
            }
        }

        if (upType == PlayerData.FULLVIEW_UI_TYPE.LEFT) {
            if (leftPlayList.getVisibility() == View.VISIBLE) {
                leftPlayList.hideLeft();
            }
            rightPlayList.showRight();
        }

        leftPlayList.requestLayout();
        rightPlayList.requestLayout();
    }

    /**
     * 전체화면 플레이어 코치 마크를 필요한 경우에 띄운다.
     */
    private void showCoachMark() {
        firstRun = false;
        Logger.debug(">> showFullPlayerCoachMarkIfNeed()");

        int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_FULLPLAYER_COACH", 0);
        Logger.debug("-- nShowCount : " + nShowCount);
        if (getScreenMode() != Configuration.ORIENTATION_PORTRAIT && nShowCount < 2) {
            CoachMarkDialog coachDialog = new CoachMarkDialog(this);
            coachDialog.show();
            PrefUtil.putInt("PREF_SHOW_COUNT_FULLPLAYER_COACH", nShowCount + 1);
        }
    }

    /**
     * Sets up the full talk views first, slides the container in, lets the window draw under a
     * translucent status bar, and marks the talk area as showing in the player data.
     */
    private void showTalkAreaWithAnimation() {
        Logger.debug(">> showTvingTalkAreaWithAnimation()");
        startFullTalk();

        if (slideDownAnimation == null) {
            loadAnimations();
        }
        fullTalkContainer.startAnimation(slideDownAnimation);
        fullTalkContainer.setVisibility(View.VISIBLE);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        fullTalkContainer.requestLayout();

        TvingPlayerLayout player = playerView == null? null: playerView.getTvingPlayerLayout();
        if (player != null) {
            player.getPlayerData().setTalkShowing(true);
        }
    }

    /**
     * The index is held until the delete dialog (31) reports result 30 to onMsgBoxResult.
     */
    private void confirmDeleteTalk(int position) {
        pendingDeleteIndex = position;
        playerView.showMsgBox(this, 31, 1, getResources().getString(R.string.dialog_delete_tvingtalk), "취소", "삭제");
    }

    /**
     * Runs when the ready flag is missing or set, and clears it at the end. Because contentType is
     * set to 3 first, a channel content passes its program info to the talk list and the notice is
     * switched off.
     */
    private void startFullTalk() {
        Logger.debug(">> startFullViewTalk()");
        if (fullTalkReady == null || fullTalkListView == null || fullTalkReady.get()) {

            contentType = 3;

            if (contentInfo instanceof CNChannelInfo) {
                if (contentType == 0) {
                    CNVodInfo includingContent = ((CNChannelInfo) contentInfo).getIncludingContent();
                    fullTalkListView.setContentInfo(includingContent);
                } else {
                    fullTalkListView.setContentInfo(((CNChannelInfo) contentInfo).getProgramInfo());
                }

                fullTalkListView.setDoLongPolling(true);
                fullTalkListView.refresh();
            }

            if (fullTalkNotice != null) {
                boolean enabled = false;
                if (contentType == 0) {
                    enabled = PrefUtil.getBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", false);
                }
                Logger.debug("++ isTvingTalkNotificationEnabled : " + enabled);
                fullTalkNotice.setActivation(enabled);
            }

            fullTalkInput.setContentInfo(contentInfo);
            fullTalkReady.set(false);
        }
    }

    /**
     * Reports whether any side list was open, which onKeyDown uses to decide between closing menus
     * and changing orientation.
     */
    private boolean closeSideMenus() {
        boolean hasClosed = false;
        if (rightPlayList.getVisibility() == View.VISIBLE) {
            rightPlayList.hideRight();
            hasClosed = true;
        }
        if (leftPlayList.getVisibility() == View.VISIBLE) {
            leftPlayList.hideLeft();
            hasClosed = true;
        }
        return hasClosed;
    }

    private void refreshTalkList(int position) {
        if (talkListView != null) {
            talkListView.deleteTalk(position);
        }

        if (fullTalkListView != null) {
            fullTalkListView.deleteTalk(position);
        }
    }

    /**
     * Request code 3 sends the result to onMsgBoxResult. Neither the back key nor a touch outside
     * closes the dialog.
     */
    private void showLoginDialog() {
        String message = getResources().getString(R.string.dialog_description_need_login);

        CommonDialog mDialog = new CommonDialog(CNPickClipProgramActivity.this, R.style.CNDialog);
        mDialog.setContentView(View.inflate(CNPickClipProgramActivity.this, R.layout.layout_dlg_ok_cancel, null));
        mDialog.setCallback(this);

        mDialog.setRequestCode(3);
        mDialog.setButtonType(1);
        mDialog.setBackKeyEnabled(false);

        mDialog.setNegativeText("취소");
        mDialog.setPositiveText("확인");

        mDialog.setMessage(message);
        mDialog.initLayout();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Chooses the direction to move in when playback completes, using the stored navDirection.
     */
    private void onAdEnded() {
        if (getNavDirection() == ScrollDirection.FORWARD) { // 다음 피클
            playNextClip();
        } else { // 이전 피클
            playPrevClip();
        }
    }

    /**
     * When the adapter holds an item at current + 1, the panel is collapsed and that position is
     * played; playClipAt skips it if it is not a clip. Otherwise, if more pages may exist and none
     * is in flight, the play is queued and the page requested. For example, current 10 with 11
     * items queues position 11, which runs only if the user has not switched clips by then.
     */
    private void playNextClip() {
        final int current = getCurrentClipPosition();
        final int next = current + 1;
        if (clipAdapter.getItems().size() > next) { // 다음 아이템이 존재한다.
            if (isSlidingExpanded() && slidingLayout != null) { // Sliding Expanded 에서 아이템을 플레이하는 경우에는 패널을 접어낸다.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            removePlayer();
            playClipAt(next);

        } else if (isNotLoading() && isNotPaging()) { // 다음 페이지를 읽은 후 다음 아이템으로 넘어간다.
            queueAction(new Runnable() {
                @Override
                public void run() {
                    if (current == getCurrentClipPosition()) {
                        removePlayer();
                        playClipAt(next);
                    }
                }
            });

            setPaging(true);
            requestClipList();
        }
    }

    /**
     * The previous item is played only when it sits at index 2 or later. For example, current 5
     * plays 4, while current 2 gives 1, below the minimum, so direction turns to FORWARD without
     * playing.
     */
    private void playPrevClip() {
        int prev = getCurrentClipPosition() - 1;
        int minPos = 2;
        if (prev >= minPos) {
            if (isSlidingExpanded() && slidingLayout != null) { // Sliding Expanded 에서 아이템을 플레이하는 경우에는 패널을 접어낸다.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            removePlayer();
            playClipAt(prev);

        } else { // 이전 아이템이 없으면 다음 방향으로 읽게 한다.
            setNavDirection(ScrollDirection.FORWARD);
        }
    }

    private void queueAction(Runnable r) {
        if (pendingActions != null) { pendingActions.add(r); }
    }

    /**
     * Drains the queue in FIFO order on the UI thread; actions added while it drains run in the
     * same loop.
     */
    private void runPendingActions() {
        if (pendingActions != null) {
            while (pendingActions.peek() != null) {
                Runnable r = pendingActions.poll();
                r.run();
            }
        }
    }

    /**
     * Only a non-empty RedirectActivity extra replaces the stored value, so an intent without it
     * keeps the earlier target.
     */
    private void readRedirectActivity() {
        final String redirectActivity = getIntent().getStringExtra("RedirectActivity");
        if (!TextUtils.isEmpty(redirectActivity)) {
            this.redirectActivity = redirectActivity;
        }
    }

    public ScrollDirection getNavDirection() {
        return navDirection;
    }

    public void setNavDirection(ScrollDirection navDirection) {
        this.navDirection = navDirection;
    }

}
