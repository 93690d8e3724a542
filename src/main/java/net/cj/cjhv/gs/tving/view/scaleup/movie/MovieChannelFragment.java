/*
 * Drives a movie channel screen on top of the base player fragment: the current channel's image,
 * title and air time, links to the neighbouring channels, a short upcoming schedule with
 * reservation alarms, and two tabs of child views. Startup reads the channel code from the
 * arguments, adds the tab views and asks CmsContentPresenter for the channel list. Every presenter
 * reply comes back through onResult into processRequest, which switches on the request ID and
 * fills channelList, broadcastList or reservationList. The first entry of broadcastList is treated
 * as the current broadcast and the later entries feed ScheduleAdapter. The fragment and its inner
 * adapter share the fragment's lists and indexes, so a reservations reload is always followed by a
 * schedule reload that rebinds the alarm icons.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BasePlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.FixAppBarLayoutBehavior;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.ShareHelper;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.live.ScheduleActivity;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel.MovieChannelAllChannelView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel.MovieChannelCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.channel.MovieChannelLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.player.MoviePlayerFeedView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ReservationVO;

/**
 * Implements ResultCallback so the presenter created in onActivityCreated can hand back each
 * response, tagged with the request ID it was sent with.
 */
public class MovieChannelFragment extends BasePlayerFragment implements View.OnClickListener,
        ResultCallback {

    /**
     * Cached in onActivityCreated and used later by the dialogs, intents and the inner adapter's
     * click handlers, so none of them should run before that point.
     */
    private Context context;
    private AppBarLayout appBarLayout;
    private ImageView currentChannelImage, programListArrow, adultIcon;
    private TextView titleView, playTimeView, prevChannelName, nextChannelName, nextProgramTitle, allScheduleButton, purchaseButton;
    private RecyclerView scheduleList;
    private LinearLayout prevChannelLayout, nextChannelLayout, scheduleLayout, tabLayout;
    private RelativeLayout scheduleButton, shareButton, nextProgramLayout;
    private NestedScrollView tab1ScrollView, tab2ScrollView;
    private LinearLayout tab1Body, tab2Body;
    private FrameLayout progressBar;
    private MovieChannelAllChannelView allChannelView;
    private MovieChannelLikingView likingView;
    private MovieChannelCurationView curationView;
    private MoviePlayerFeedView feedView;

    /**
     * Each ID is passed to the presenter with a request and echoed back to onResult.
     * processRequest picks its parser and follow-up step from the ID, so a new request type needs
     * a new case there.
     */
    private final int REQUEST_MOVIE_CHANNEL_LIST = 1, REQUEST_SCHEDULE = 2, REQUEST_NEXT_SCHEDULE = 3,
            REQUEST_RESERVATION_LIST = 4, REQUEST_ADD_RESERVATION = 5, REQUEST_CANCEL_RESERVATION = 6;

    /**
     * Page size for both the channel list request and the schedule request. Both always ask for
     * page 1.
     */
    private final int PAGE_SIZE = 20;

    private CmsContentPresenter channelRequester;
    private ScheduleAdapter scheduleAdapter;

    /**
     * Starts as the "CODE" argument and is overwritten in showCurrentChannel with the code of the
     * entry at currentIndex. The schedule request uses it as its channel.
     */
    private String currentChannelCode;
    private List<CNMovieChannelInfo> channelList;
    private List<CNBroadcastInfo> broadcastList;
    private List<ReservationVO> reservationList;
    /**
     * Toggled by taps on nextProgramLayout. It is false at bind time, so the schedule list starts
     * collapsed.
     */
    private boolean isProgramListOpen = false;
    /**
     * Positions in channelList. All three are -1 until the channel list arrives and the current
     * code is found. prev and next wrap around the ends of the list.
     */
    private int currentIndex = -1, prevIndex = -1, nextIndex = -1;
    /**
     * Set on the first expansion of the program list so the reservation list is fetched only once
     * from that path. Later refreshes come from reservation add and cancel responses.
     */
    private boolean isReservationRequested = false;

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int requestID, Object data) {
        // The presenter's payload is cast to String and handed on as the raw response. Any other
        // payload type throws ClassCastException here.
        final String path = (String) data;
        processRequest(requestID, path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_channel, container, false);
        // Applies the app's scaling helper to the inflated tree before it is attached.
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are bound before the arguments are checked, so bindViews runs even when the
        // fragment then removes itself.
        context = getContext();
        final View view = getView();
        bindViews(view);

        final Bundle arg = getArguments();
        // With no arguments there is no channel code to show, so the fragment removes itself and
        // sends no request.
        if (arg == null) {
            removeSelf();
            return;
        }

        currentChannelCode = arg.getString("CODE");

        // 전체 채널 뷰 추가
        allChannelView = new MovieChannelAllChannelView(context);
        // Tab 1 holds only the all-channels view, which is given the starting code.
        tab1Body.addView(allChannelView);
        // 전체 채널 뷰 설정
        allChannelView.loadChannels(currentChannelCode);

        // 채널 뷰 추가
        likingView = new MovieChannelLikingView(context);
        // Tab 2 stacks the liking view and then the curation view in the order they are added.
        tab2Body.addView(likingView);
        // 채널 뷰 설정
        likingView.loadData();

        // 콘텐츠 뷰 추가
        curationView = new MovieChannelCurationView(context);
        tab2Body.addView(curationView);
        // 콘텐츠 뷰 설정
        curationView.loadData();

        // The presenter must exist before the first request below. It reports back to this
        // fragment through onResult.
        channelRequester = new CmsContentPresenter(context, this);
        // Stays visible until the channel list reply reaches processRequest, which hides it before
        // parsing.
        showProgress(true);
        openSelfAuthPage();    // 처음 TOP20 요청
    }

    /**
     * Looks up every view, wires the click listeners and installs the app bar behaviour. It then
     * runs updateProgramList while isProgramListOpen is false, so the list is collapsed and no
     * reservation request goes out. setupTabs selects tab 0, and the schedule adapter is created
     * last. This order matters because each step reads views found earlier in this method.
     */
    private void bindViews(View v) {
        appBarLayout = (AppBarLayout) v.findViewById(R.id.app_bar);
        currentChannelImage = (ImageView) v.findViewById(R.id.currChannel);
        prevChannelLayout = (LinearLayout) v.findViewById(R.id.prevChannel);
        prevChannelName = (TextView) v.findViewById(R.id.prevChannelName);
        nextChannelLayout = (LinearLayout) v.findViewById(R.id.nextChannel);
        nextChannelName = (TextView) v.findViewById(R.id.nextChannelName);
        adultIcon = (ImageView) v.findViewById(R.id.movieAdult);
        titleView = (TextView) v.findViewById(R.id.movieTitle);
        playTimeView = (TextView) v.findViewById(R.id.playTime);
        scheduleButton = (RelativeLayout) v.findViewById(R.id.movieSchedule);
        shareButton = (RelativeLayout) v.findViewById(R.id.movieShare);
        purchaseButton = (TextView) v.findViewById(R.id.purchase);
        nextProgramLayout = (RelativeLayout) v.findViewById(R.id.nextProgramLayout);
        nextProgramTitle = (TextView) v.findViewById(R.id.nextProgramTitle);
        programListArrow = (ImageView) v.findViewById(R.id.programListArrow);
        scheduleLayout = (LinearLayout) v.findViewById(R.id.scheduleLayout);
        scheduleList = (RecyclerView) v.findViewById(R.id.scheduleList);
        allScheduleButton = (TextView) v.findViewById(R.id.allSchedule);
        tabLayout = (LinearLayout) v.findViewById(R.id.tabLayout);
        tab1Body = (LinearLayout) v.findViewById(R.id.bodyLayoutTab1);
        tab2Body = (LinearLayout) v.findViewById(R.id.bodyLayoutTab2);
        tab1ScrollView = (NestedScrollView) v.findViewById(R.id.scrollLayoutTab1);
        tab2ScrollView = (NestedScrollView) v.findViewById(R.id.scrollLayoutTab2);
        progressBar = (FrameLayout) v.findViewById(R.id.progressBar);
        // contentContainer is not declared in this class, so it is a field inherited from the base
        // fragment. Here it is pointed at the companion ad layout.
        contentContainer = (ViewGroup) v.findViewById(R.id.layout_companion_ad);

        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new FixAppBarLayoutBehavior());
        prevChannelLayout.setOnClickListener(this);
        nextChannelLayout.setOnClickListener(this);
        scheduleButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        nextProgramLayout.setOnClickListener(this);
        allScheduleButton.setOnClickListener(this);
        updateProgramList();

        setupTabs();

        scheduleAdapter = new ScheduleAdapter();
        scheduleList.setAdapter(scheduleAdapter);
    }

    /**
     * Does nothing until channelList has loaded and prevIndex is set. An entry of type "M" opens
     * the player with a bundle that names the channel and marks the video type. Any other type
     * goes through Navigator.openContent with the same code, orientation and swipe flag.
     */
    public void openPrevChannel(int orientation, boolean isSwipe) {
        if (channelList == null || prevIndex < 0) return;
        final CNMovieChannelInfo item = channelList.get(prevIndex);
        if (item == null || item.getChannel() == null) return;
        if ("M".equals(item.getType())) {
            final Bundle arg = new Bundle();
            arg.putString("CODE", item.getChannel().getChannel_code());
            arg.putString("TYPE", ContentType.MOVIE_CHANNEL.name());
            arg.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
            arg.putBoolean("IS_SWIPE", isSwipe);
            arg.putInt("ORIENTATION", orientation);
            Navigator.openPlayer(getActivity(), arg);
        } else {
            Navigator.openContent(getContext(), ContentType.MOVIE_CHANNEL
                    , item.getChannel().getChannel_code(), orientation, isSwipe);
        }
    }

    /**
     * Mirrors openPrevChannel but reads the entry at nextIndex, which wraps to 0 after the last
     * channel.
     */
    public void openNextChannel(int orientation, boolean isSwipe) {
        if (channelList == null || nextIndex < 0) return;
        final CNMovieChannelInfo item = channelList.get(nextIndex);
        if (item == null || item.getChannel() == null) return;
        if ("M".equals(item.getType())) {
            final Bundle arg = new Bundle();
            arg.putString("CODE", item.getChannel().getChannel_code());
            arg.putString("TYPE", ContentType.MOVIE_CHANNEL.name());
            arg.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
            arg.putBoolean("IS_SWIPE", isSwipe);
            arg.putInt("ORIENTATION", orientation);
            Navigator.openPlayer(getActivity(), arg);
        } else {
            Navigator.openContent(getContext(), ContentType.MOVIE_CHANNEL
                    , item.getChannel().getChannel_code(), orientation, isSwipe);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabItem1Layout:
            case R.id.tabItem2Layout:
                // Tab items carry their index as a tag string. The parsed value 0 shows tab 1 and
                // any other value shows tab 2 (see selectTab).
                selectTab(Integer.parseInt(view.getTag().toString()));
                break;

            // 이전 채널
            case R.id.prevChannel:
                openPrevChannel(Configuration.ORIENTATION_PORTRAIT, false);
                break;
            // 다음 채널
            case R.id.nextChannel:
                openNextChannel(Configuration.ORIENTATION_PORTRAIT, false);
                break;
            // 편성표
            case R.id.movieSchedule:
                // Opened with request code 1. onActivityResult does not check the code, so a
                // RESULT_OK from this screen reopens the player.
                Intent intent = new Intent(context, ScheduleActivity.class);
                intent.putExtra("TYPE", "MOVIE_CHANNEL");
                startActivityForResult(intent, 1);
                break;

            // 공유
            case R.id.movieShare:
                // Shares only when currentIndex points inside channelList. The program name is an
                // empty string when the entry has no program.
                if (channelList != null && (currentIndex >= 0 && currentIndex < channelList.size())) {
                    final CNMovieChannelInfo item = channelList.get(currentIndex);
                    if (item != null && item.getChannel() != null) {
                        final CNMovieChannelInfo.Channel channel = item.getChannel();
                        String channelName = channel.getChannel_name();
                        String channelCode = channel.getChannel_code();
                        String programName = "";
                        if (item.getProgram() != null) {
                            programName = item.getProgram().getProgram_name();
                        }
                        ShareHelper.share(context, channelName, programName, channelCode);
                    }
                }
                break;

            // 구매
            case R.id.purchase:
                // A logged-out user gets a login dialog, and only resultCode 3 from it opens the
                // login screen. A logged-in user gets the purchase web page, started with request
                // code 1018.
                if (!LoginManager.isLoggedIn()) {
                    DialogFactory.show(context, 3, 1,
                            context.getString(R.string.dialog_description_need_login), "취소", "로그인", false, 0,
                            false, new DialogResultListener() {

                                @Override
                                public void onDialogResult(int popupId, int resultCode) {
                                    if (resultCode == 3) {
                                        openLoginActivity();
                                    }
                                }
                            });
                } else {
                    Intent scaleupWebIntent = new Intent(context, ScaleupWebActivity.class);
                    scaleupWebIntent.putExtra("setURL", AppConfig.getPurchaseUrl());
                    scaleupWebIntent.putExtra("setTitle", getResources().getString(R.string.product_title));
                    scaleupWebIntent.putExtra("setPage", "purchase");
                    startActivityForResult(scaleupWebIntent, 1018);
                }
                break;

            case R.id.allSchedule:
                // Reuses the movieSchedule branch above instead of repeating the intent setup.
                scheduleButton.performClick();
                break;

            // 그만두기
            case R.id.backButton:
                removeSelf();
                break;

            case R.id.nextProgramLayout:
                // Flips the flag first so updateProgramList draws the new state. The first opening
                // also fetches reservations.
                isProgramListOpen = !isProgramListOpen;
                updateProgramList();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // The value received here is forwarded as openPrevChannel's orientation argument, with
        // isSwipe set to true.
        super.onPositionChanged(position);

        openPrevChannel(position, true);
    }

    @Override
    public void onProgressChanged(int progress) {
        // Same pattern as onPositionChanged, but it moves to the next channel and forwards
        // progress as the orientation argument.
        super.onProgressChanged(progress);

        openNextChannel(progress, true);
    }

    @Override
    public void onResumeState() {
        super.onResumeState();
    }

    @Override
    public void onChannelChanged(CNChannelInfo info) {
        super.onChannelChanged(info);

        // Does nothing until a schedule has loaded. A head broadcast whose channel type equals
        // "CPCS0300" (ignoring case) triggers a schedule reload. Otherwise the header is redrawn
        // from the info passed in.
        if (broadcastList == null || broadcastList.size() == 0) {
            return;
        }

        final CNBroadcastInfo current = broadcastList.get(0);
        if (current.getChannelInfo().getChannelType().equalsIgnoreCase("CPCS0300")) {
            requestScheduleList(REQUEST_SCHEDULE);
        } else {
            showChannelInfo(info);
        }
    }

    /**
     * Asks for page 1 of the movie channel list with PAGE_SIZE entries and the "all" filter. It
     * runs at startup and again on play start or end when the user is logged in.
     */
    private void openSelfAuthPage() {
        //  처음 화면 및 로그인 이후 전체 채널 리스트 상세 정보 요청
        channelRequester.requestMovieChannels(REQUEST_MOVIE_CHANNEL_LIST, 1, PAGE_SIZE, "", "all", "", "");
    }

    private void requestScheduleList(int requestID) {
        // Builds a window from now to the same moment tomorrow. term joins the yyyyMMdd prefixes
        // of both ends with a comma, for example the first 8 of 14 digits of each timestamp. The
        // full 14-digit start time is also passed on its own.
        final String DATE_FORMAT = "yyyyMMddHHmmss";

        final Calendar cal = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DATE, 1);
        final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.KOREA);
        final String from = sdf.format(cal.getTime());
        final String to = sdf.format(cal2.getTime());

        String term = from.substring(0, 8) + "," + to.substring(0, 8);
        channelRequester.requestSchedule(requestID, currentChannelCode, term, 1, PAGE_SIZE, "", from, "", "");
    }

    /**
     * Fetches the first 50 reservations. Its reply handler then requests the schedule, so one call
     * refreshes both the reservations and the schedule list.
     */
    private void openAdultAuthPage() {
        showProgress(true);
        channelRequester.requestReservations(REQUEST_RESERVATION_LIST, 1, 50);
    }

    @SuppressLint("HandlerLeak")
    public void processRequest(int requestID, final String path) {
        // A new parser is made per response, and results come back through its ResultHandler
        // callbacks.
        final CNJsonParser apiRequest = new CNJsonParser();
        switch (requestID) {
            case REQUEST_MOVIE_CHANNEL_LIST:
                // Progress is hidden before parsing. A null result keeps the previous channel list
                // and indexes.
                showProgress(false);
                apiRequest.parseMovieChannelList(path, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object obj) {
                        final List<CNMovieChannelInfo> result = (List<CNMovieChannelInfo>) obj;
                        if (result == null) return;

                        channelList = result;
                        // selectChannel must run first because showCurrentChannel reads the
                        // currentIndex it sets.
                        selectChannel(currentChannelCode);
                        showCurrentChannel();
                    }
                });
                break;

            case REQUEST_SCHEDULE:
                apiRequest.parseScheduleList(path, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object obj) {
                        showProgress(false);
                        final List<CNBroadcastInfo> result = (List<CNBroadcastInfo>) obj;
                        if (result == null) return;

                        // An empty schedule keeps the earlier broadcastList and header rather than
                        // clearing them.
                        if (result.size() > 0) {
                            broadcastList = result;
                            showBroadcastInfo();
                        }
                    }
                });
                break;

            case REQUEST_NEXT_SCHEDULE:
                apiRequest.parseScheduleList(path, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object obj) {
                        showProgress(false);
                        final List<CNBroadcastInfo> result = (List<CNBroadcastInfo>) obj;
                        if (result == null) return;

                        if (result.size() > 0) {
                            // Drops the head entry, so the stored list starts at the broadcast
                            // after the first one returned.
                            result.remove(0);
                            broadcastList = result;
                        }
                    }
                });
                break;

            case REQUEST_RESERVATION_LIST:
                apiRequest.parseReservationList(path, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object obj) {
                        showProgress(false);

                        // A null list is kept as is, and isReserved treats null as nothing
                        // reserved. The schedule is requested after the reservations are stored so
                        // the rows rebind with the new alarm state.
                        reservationList = (List<ReservationVO>) obj;
                        requestScheduleList(REQUEST_SCHEDULE);
                    }
                });
                break;

            case REQUEST_ADD_RESERVATION:
            case REQUEST_CANCEL_RESERVATION:
                // The reservations and schedule are reloaded whether the change succeeded or not.
                // The message is then chosen from the request ID and the parsed result.
                final boolean result = apiRequest.parseResult(path);
                openAdultAuthPage();
                String msg = "";
                if (result) {
                    if (requestID == REQUEST_ADD_RESERVATION) msg = "예약 되었습니다.";
                    else if (requestID == REQUEST_CANCEL_RESERVATION) msg = "예약이 취소되었습니다.";
                } else {
                    if (requestID == REQUEST_ADD_RESERVATION) msg = "예약이 실패 되었습니다. 잠시 후 다시 시도해 주세요.";
                    else if (requestID == REQUEST_CANCEL_RESERVATION) msg = "예약 취소가 실패 되었습니다. 잠시 후 다시 시도해 주세요.";
                }
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 0,
                        msg, "확인", null, false, 0, true);
                break;
        }
    }

    /**
     * Linear search by channel code where the first match wins. If nothing matches, currentIndex
     * keeps its old value, and on first load that is -1, so showCurrentChannel returns early.
     */
    private void selectChannel(String channelCode) {
        final int max = channelList.size();
        for (int i = 0; i < max; i++) {
            final CNMovieChannelInfo item = channelList.get(i);
            String code = item.getChannel().getChannel_code();
            if (channelCode.equals(code)) {
                currentIndex = i;
                break;
            }
        }
    }

    private void showCurrentChannel() {
        // Guards both ends so the wrap arithmetic below only runs with a valid current entry.
        if (currentIndex < 0 || currentIndex > channelList.size() - 1) {
            return;
        }

        CNMovieChannelInfo item = channelList.get(currentIndex);
        currentChannelCode = item.getChannel().getChannel_code();
        ImageLoader.load(getContext(), item.getChannel().getChannel_img(), "480",
                currentChannelImage, R.drawable.scaleup_bg_transparent);

        // 이전 채널 정보
        prevIndex = (currentIndex > 0 ? currentIndex : channelList.size()) - 1;
        CNMovieChannelInfo prevItem = channelList.get(prevIndex);
        prevChannelName.setText(prevItem.getChannel().getChannel_name());

        // 다음 채널 정보
        nextIndex = currentIndex < channelList.size() - 1 ? currentIndex + 1 : 0;
        CNMovieChannelInfo nextItem = channelList.get(nextIndex);
        nextChannelName.setText(nextItem.getChannel().getChannel_name());

        // The purchase button is hidden for a missing channel or free_yn "Y". Otherwise it shows
        // for a logged-out user, and for a logged-in user unless the stored PAY_YN preference is
        // true.
        if (item.getChannel() == null || "Y".equals(item.getChannel().getFree_yn())) {
            // 무료
            purchaseButton.setVisibility(View.GONE);
        } else {
            // 유료
            final boolean isLogin = LoginManager.isLoggedIn();
            if (!isLogin) {
                purchaseButton.setVisibility(View.VISIBLE);
            } else {
                final boolean isPpv = PrefUtil.getBoolean("PAY_YN", false);
                if (!isPpv) {
                    purchaseButton.setVisibility(View.VISIBLE);
                } else {
                    purchaseButton.setVisibility(View.GONE);
                }
            }
        }

        CNMovieChannelInfo.Program program = item.getProgram();
        CNMovieChannelInfo.Channel channel = item.getChannel();
        CNMovieChannelInfo.Episode episode = item.getEpisode();
        CNMovieChannelInfo.Movie movie = item.getMovie();
        // The adult icon shows when either code contains "0500" past its first character. indexOf
        // must be greater than 0, so "AB0500" gives 2 and shows it, while a code beginning with
        // "0500" gives 0 and hides it.
        String programCode = program != null ? program.getProgram_code() : "";
        String episodeCode = episode != null ? episode.getGrade_code() : "";
        // 성인
        if ((!TextUtils.isEmpty(programCode) && programCode.indexOf("0500") > 0) ||
                (!TextUtils.isEmpty(episodeCode) && episodeCode.indexOf("0500") > 0)) {
            adultIcon.setVisibility(View.VISIBLE);
        } else {
            adultIcon.setVisibility(View.GONE);
        }

        // The title falls back from program name to episode name to movie name. It ends up empty
        // when all three are missing or empty.
        String title = program != null ? program.getProgram_name() : "";
        if (TextUtils.isEmpty(title)) {
            title = episode != null ? episode.getEpisode_name() : "";
        }
        if (TextUtils.isEmpty(title)) {
            title = movie != null ? movie.getMovie_name() : "";
        }

        String displayTitle = title;
        // Movie entries get the channel name prefixed. For example channel "X" and title "Y"
        // display as "X-Y". The MainActivity title below still receives the bare title.
        if (movie != null && channel != null && !TextUtils.isEmpty(channel.getChannel_name())) {
            displayTitle = channel.getChannel_name() + "-" + title;
        }

        titleView.setText(displayTitle);

        // Air time is formatted from the entry's broadcast start and end times.
        final String formatTime = DateFormatter.formatPeriod(item.getBroadcast_start_time(), item.getBroadcast_end_time());
        playTimeView.setText(formatTime);

        // 상단 뷰 타이틀 조정
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateTitle(item.getChannel().getChannel_name(), title);
            }
        }
    }

    /**
     * Redraws the header from the head of broadcastList. Passing null also lets showChannelInfo
     * refresh the feed view.
     */
    private void showBroadcastInfo() {
        showChannelInfo((CNChannelInfo) null);
    }

    /**
     * Takes its data from the info passed in, or from the head broadcast when the argument is
     * null. It returns without drawing if neither yields channel info. The feed is updated only on
     * the null-argument path and only when feedView is set.
     */
    private void showChannelInfo(CNChannelInfo channelInfo) {
        CNChannelInfo info = channelInfo;
        if (info == null) {
            if (broadcastList == null || broadcastList.size() == 0) {
                return;
            }

            info = broadcastList.get(0).getChannelInfo();
        }

        if (info == null) {
            return;
        }

        CNProgramInfo program = info.getProgramInfo();
        CNMovieInfo movie = info.getMovieInfo();

        if (channelInfo == null && feedView != null) {
            // The feed code prefers the movie code, then the program code, and falls back to an
            // empty string.
            String code = movie != null ? movie.getMovieCode() : program != null ? program.getProgramCode() : "";
            feedView.updateFeed("", code);
        }

        // The grade comes from the movie when there is one, otherwise from the program. The same
        // "0500" position test used in showCurrentChannel then decides the adult icon.
        String gradeCode = "";
        if (movie != null) {
            gradeCode = movie.getGradeCode();
        } else if (program != null) {
            gradeCode = program.getGradeCode();
        }
        String episodeCode = "";
        if (info.getCurEpisodeGradeCode() != null) {
            episodeCode = info.getCurEpisodeGradeCode();
        }
        // 19세 이상 이용가
        if ((gradeCode != null && gradeCode.indexOf("0500") > 0) ||
                (episodeCode != null && episodeCode.indexOf("0500") > 0)) {
            adultIcon.setVisibility(View.VISIBLE);
        } else {
            adultIcon.setVisibility(View.GONE);
        }

        String title = info.getCurrentContentName();
        String channelName = info.getName();
        // Adds the same channel-name prefix for movies as showCurrentChannel does, for example
        // "X-Y".
        if (info.getMovieInfo() != null && !TextUtils.isEmpty(channelName)) {
            title = channelName + "-" + title;
        }

        titleView.setText(title);

        // 스타트 타임과 종료타임을 이용하여 재생타임 구하기
        final String formatTime = DateFormatter.formatPeriod(info.getScheduleBroadcastStartTime(), info.getScheduleBroadcastEndTime());
        playTimeView.setText(formatTime);

        // The next-program title and schedule rows need at least two broadcasts. With only one,
        // the previous text and rows stay as they were.
        if (broadcastList != null && broadcastList.size() > 1) {
            CNBroadcastInfo next = broadcastList.get(1);
            nextProgramTitle.setText(next.getChannelInfo().getCurrentContentName());

            scheduleAdapter.setBroadcastList(broadcastList);
        }

        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateTitle(info.getName(), info.getCurrentContentName());
            }
        }
    }

    /**
     * Every direct child of tabLayout gets this fragment as its click listener. Tab 0 is then
     * selected once so a body is visible from the start.
     */
    private void setupTabs() {
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            tabLayout.getChildAt(i).setOnClickListener(this);
        }

        // 최초 한번 선택
        selectTab(0);
    }

    /**
     * Index 0 shows tab 1's scroll view and any other index shows tab 2's. Each tab child must be
     * a ViewGroup with a TextView at position 0 and the indicator view at position 1, or the casts
     * fail.
     */
    private void selectTab(int index) {
        int childCount = tabLayout.getChildCount();
        if (index == 0) {
            tab1ScrollView.setVisibility(View.VISIBLE);
            tab2ScrollView.setVisibility(View.GONE);
        } else {
            tab1ScrollView.setVisibility(View.GONE);
            tab2ScrollView.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < childCount; i++) {
            ViewGroup childLayout = (ViewGroup) tabLayout.getChildAt(i);
            TextView child = (TextView) childLayout.getChildAt(0);
            // 선택 영역
            View child2 = childLayout.getChildAt(1);

            if (i == index) {
                child.setTextColor(Color.parseColor("#dedede"));
                // Bold keeps the current typeface family. The unselected branch builds a NORMAL
                // variant from the current typeface.
                child.setTypeface(child.getTypeface(), Typeface.BOLD);
                child2.setVisibility(View.VISIBLE);
            } else {
                child.setTextColor(Color.parseColor("#6e6e6e"));
                child.setTypeface(Typeface.create(child.getTypeface(), Typeface.NORMAL));
                child2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opening shows the schedule, hides the single next-title line and swaps the arrow icon. The
     * first opening also triggers the reservations-then-schedule fetch.
     */
    private void updateProgramList() {
        if (isProgramListOpen) {
            scheduleLayout.setVisibility(View.VISIBLE);
            nextProgramTitle.setVisibility(View.GONE);
            programListArrow.setImageResource(R.drawable.sc_btn_program_close);

            // 예약 목록은 처음 펼칠 때 한 번만 요청
            if (!isReservationRequested) {
                isReservationRequested = true;
                openAdultAuthPage();
            }
        } else {
            scheduleLayout.setVisibility(View.GONE);
            nextProgramTitle.setVisibility(View.VISIBLE);
            programListArrow.setImageResource(R.drawable.sc_btn_program_open);
        }
    }

    /**
     * A broadcast counts as reserved when some reservation matches its channel code, its program
     * code (or movie code when there is no program) and its start time, all compared ignoring
     * case. A reservation with an empty program_code is compared by its schedule's movie code
     * instead. With a null list the answer is false.
     */
    private boolean isReserved(CNBroadcastInfo broadcast) {
        boolean isReserved = false;
        if (reservationList != null) {
            // 선택된 방송의 정보
            String oChannelCode = "";
            String oProgramCode = "";
            final CNChannelInfo channelInfo = broadcast.getChannelInfo();
            String oBroadcastStartTime = broadcast.getBroadcastStartTimeString();
            if (channelInfo != null) {
                oChannelCode = channelInfo.getChannelCode();
                if (channelInfo.getProgramInfo() != null) {
                    oProgramCode = channelInfo.getProgramInfo().getProgramCode();
                } else if (channelInfo.getMovieInfo() != null) {
                    oProgramCode = channelInfo.getMovieInfo().getMovieCode();
                }
            }

            // 예약된 정보와 비교를 위한 정보
            String channelCode;
            String programCode;
            String startTime;

            final int max = reservationList.size();
            for (int j = 0; j < max; j++) {
                ReservationVO item = reservationList.get(j);
                channelCode = item.channel_code != null ? item.channel_code : "";
                programCode = TextUtils.isEmpty(item.program_code)
                        ? item.schedule.movie != null ? item.schedule.movie.code : ""
                        : item.program_code;

                startTime = item.schedule.broadcast_start_time;
                if (channelCode.equalsIgnoreCase(oChannelCode) &&
                        programCode.equalsIgnoreCase(oProgramCode) &&
                        startTime.equalsIgnoreCase(oBroadcastStartTime)) {
                    isReserved = true;
                    break;
                }
            }
        }

        return isReserved;
    }

    /**
     * Collects the codes and names for the broadcast and asks for confirmation. On confirmation it
     * sends an add or a cancel, whose reply processRequest handles by showing a message and
     * reloading the data.
     */
    private void requestReservationChange(boolean reserved, CNBroadcastInfo broadcast) {
        if (broadcast == null) {
            return;
        }

        final CNChannelInfo channelInfo = broadcast.getChannelInfo();
        final String startTime = broadcast.getBroadcastStartTimeString();
        final String endTime = broadcast.getBroadcastEndTimeString();
        final String channelCode = channelInfo.getChannelCode();
        final String channelName = channelInfo.getName();
        String movieCode = "", movieName = "", episodeCode = "", episodeName = "";
        if (channelInfo.getMovieInfo() != null) {
            movieCode = channelInfo.getMovieInfo().getMovieCode();
            movieName = channelInfo.getMovieInfo().getName();
        } else {
            movieCode = channelInfo.getProgramInfo() != null
                    ? channelInfo.getProgramInfo().getProgramCode() : "";
            movieName = channelInfo.getProgramInfo() != null
                    ? channelInfo.getProgramInfo().getProgramName() : "";
            episodeCode = channelInfo.getProgramInfo() != null
                    ? channelInfo.getProgramInfo().getEpisodeCode() : "";
            episodeName = channelInfo.getProgramInfo() != null
                    ? channelInfo.getProgramInfo().getEpisodeName() : "";
        }

        // The start and end strings must be at least 12 characters, with the hour at positions 8–9
        // and the minutes at 10–11. For example, a 14-digit time whose characters 8–11 are "1930"
        // yields "19" and "30".
        String timeString = String.format(getResources().getString(R.string.scaleup_live_player_broadcast_time),
                startTime.substring(8, 10), startTime.substring(10, 12),
                endTime.substring(8, 10), endTime.substring(10, 12));

        String stringID = !reserved
                ? String.format(getResources().getString(R.string.scaleup_live_player_request_reservation), movieName, timeString)
                : String.format(getResources().getString(R.string.scaleup_live_player_cancel_reservation), movieName, timeString);

        // Copies into final locals so the dialog's anonymous listener can capture them.
        final String channelID = channelCode;
        final String broadcastID = movieCode;
        final String targetID = movieName;
        final String episodeID = episodeCode;
        final String episodeTitle = episodeName;

        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1,
                stringID, "취소", "확인", false, 0, true, new DialogResultListener() {

                    @Override
                    public void onDialogResult(int popupId, int resultCode) {
                        // Only resultCode 0 goes ahead. Any other code leaves the reservation
                        // unchanged.
                        if (resultCode != 0) {
                            return;
                        }
                        if (!reserved) {
                            channelRequester.requestAddReservation(REQUEST_ADD_RESERVATION, startTime, channelID, channelName, broadcastID, targetID, episodeID, episodeTitle);
                        } else {
                            channelRequester.requestCancelReservation(REQUEST_CANCEL_RESERVATION, startTime, channelID, broadcastID, episodeID);
                        }
                    }
                });
    }

    @Override
    public void onPlayStarted() {
        // Play start refreshes the channel list for logged-in users, which re-selects
        // currentChannelCode and redraws the header.
        if (LoginManager.isLoggedIn()) {
            openSelfAuthPage();
        }
    }

    @Override
    public void onPlayEnded() {
        // Same refresh as onPlayStarted, run when playback ends.
        if (LoginManager.isLoggedIn()) {
            openSelfAuthPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from any activity this fragment started reopens the player with the
        // fragment's own arguments.
        if (resultCode == Activity.RESULT_OK) {
            Navigator.openPlayer(getContext(), getArguments());
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isLandscape) {
        // Forwards the layout mode to every child of both tab bodies that implements Activatable.
        // The null checks cover calls made before bindViews.
        if (tab1Body != null) {
            int childCount = tab1Body.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = tab1Body.getChildAt(i);
                if (child instanceof Activatable) {
                    ((Activatable) child).onLayoutModeChanged(isLandscape);
                }
            }
        }

        if (tab2Body != null) {
            int childCount = tab2Body.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = tab2Body.getChildAt(i);
                if (child instanceof Activatable) {
                    ((Activatable) child).onLayoutModeChanged(isLandscape);
                }
            }
        }
    }

    /**
     * Changes visibility only when it differs from the target. It does nothing while progressBar
     * is still null.
     */
    private void showProgress(boolean show) {
        if (progressBar != null) {
            if (show) {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (progressBar.getVisibility() != View.GONE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Lists the upcoming broadcasts after the current one, at most four of them. Rows are built
     * from the fragment's broadcastList, and each row's alarm icon reads the fragment's
     * reservationList.
     */
    private class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CNBroadcastInfo> broadcasts;
        /**
         * Set to false in the constructor. When true, getItemCount reports one row more than
         * broadcasts holds.
         */
        private boolean showMoreItem;

        ScheduleAdapter() {
            // Wrapped with Collections.synchronizedList, and setBroadcastList clears and refills
            // it in place.
            broadcasts = Collections.synchronizedList(new ArrayList<CNBroadcastInfo>());
            showMoreItem = false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.scaleup_item_movie_channel_schedule, parent, false);
            ViewUtils.applyScale(view);
            return new ScheduleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null holder is ignored. Only ScheduleViewHolder rows are bound.
            if (holder == null) {
                return;
            }

            if (holder instanceof ScheduleViewHolder) {
                final CNBroadcastInfo broadcast = broadcasts.get(position);
                if (broadcast == null) return;

                final ScheduleViewHolder h = (ScheduleViewHolder) holder;
                h.bind(broadcast);
                // 예약된 프로그램인지 확인
                h.notifyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.isLoggedIn()) {
                            DialogFactory.show(context, 3, 1,
                                    context.getString(R.string.dialog_description_need_login), "취소", "로그인", false, 0,
                                    false, new DialogResultListener() {

                                        @Override
                                        public void onDialogResult(int popupId, int resultCode) {
                                            if (resultCode == 3) {
                                                openLoginActivity();
                                            }
                                        }
                                    });
                        } else {
                            final boolean reserved = isReserved(broadcast);
                            requestReservationChange(reserved, broadcast);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Adds one extra row to the count only while showMoreItem is set.
            return showMoreItem ? broadcasts.size() + 1 : broadcasts.size();
        }

        /**
         * Skips index 0, which is the current broadcast, and caps the end at 5. A list of 3 adds
         * indices 1–2, a list of 4 adds 1–3, and a list of 10 adds 1–4.
         */
        void setBroadcastList(List<CNBroadcastInfo> list) {
            broadcasts.clear();

            int max = list.size();
            if (max > 4) {
                max = 5;
            }

            for (int i = 1; i < max; i++) {
                broadcasts.add(list.get(i));
            }

            notifyDataSetChanged();
        }

        private class ScheduleViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView, timeView;
            private ImageView ageIcon, notifyIcon;

            public ScheduleViewHolder(View v) {
                super(v);
                titleView = (TextView) v.findViewById(R.id.itemTitle);
                timeView = (TextView) v.findViewById(R.id.itemTime);
                ageIcon = (ImageView) v.findViewById(R.id.itemAge);
                notifyIcon = (ImageView) v.findViewById(R.id.itemNotify);
            }

            /**
             * Sets the title, air time, age icon and alarm icon from the broadcast's channel info.
             * The grade is taken from the movie first, then the program, then the episode grade.
             */
            public void bind(CNBroadcastInfo broadcast) {
                CNChannelInfo channelInfo = broadcast.getChannelInfo();
                titleView.setText(channelInfo.getCurrentContentName());
                timeView.setText(DateFormatter.formatPeriod(
                        channelInfo.getScheduleBroadcastStartTime(),
                        channelInfo.getScheduleBroadcastEndTime()));

                String gradeCode = "";
                if (channelInfo.getMovieInfo() != null) {
                    gradeCode = channelInfo.getMovieInfo().getGradeCode();
                } else if (channelInfo.getProgramInfo() != null) {
                    gradeCode = channelInfo.getProgramInfo().getGradeCode();
                }
                String episodeCode = "";
                if (channelInfo.getCurEpisodeGradeCode() != null) {
                    episodeCode = channelInfo.getCurEpisodeGradeCode();
                }
                // 19세 이상 이용가
                if ((gradeCode != null && gradeCode.indexOf("0500") > 0) ||
                        (episodeCode != null && episodeCode.indexOf("0500") > 0)) {
                    ageIcon.setVisibility(View.VISIBLE);
                } else {
                    ageIcon.setVisibility(View.GONE);
                }

                // The alarm image reflects reservationList at bind time. It updates when a
                // schedule reload calls setBroadcastList and notifyDataSetChanged.
                if (isReserved(broadcast)) {
                    notifyIcon.setImageResource(R.drawable.sc_btn_live_schedule_alarm_on);
                } else {
                    notifyIcon.setImageResource(R.drawable.sc_btn_live_schedule_alarm_off);
                }
            }
        }
    }
}
