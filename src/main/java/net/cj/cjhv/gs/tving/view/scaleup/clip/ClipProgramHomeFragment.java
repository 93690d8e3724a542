/*
 * Shows a clip program's home screen: a header with title, image, schedule line and synopsis,
 * followed by either paged episode rows or a playlist view. On creation it reads a program id and
 * an optional VOD program id from its arguments and sends a program request. Both presenters
 * report back through the shared onResult, which dispatches on the request mode. The program
 * result fills the header and, if no VOD id was passed in, takes one from the program data to
 * start paging episodes; an empty or failed first page switches the body to the playlist instead.
 * pageNo, hasMore, canLoad and loadStage work with the scroll position so that a new page is
 * requested only after the previous one returns.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import util.StringHelper;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNFrequencyInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramData;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home.ClipProgramHomeHView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home.ClipProgramHomePlaylistView;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

/**
 * Fragment that is both the click listener for its header buttons and the result callback for its
 * two content presenters.
 */
public class ClipProgramHomeFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {

    private Context context;
    private ImageView programImage;
    private TextView titleView, programTitleView, descView, descView2;

    private ImageView shareButton;
    private TextView reviewButton, channelMoveButton;

    private CmsContentPresenter vodRequester;
    private CmsContentPresenter programRequester;

    private LinearLayout bodyLayout;
    private NestedScrollView scrollView;
    private View layoutTitle, mainClipInfoLayout;
    private AppBarLayout appBarLayout;

    private CNPickProgramInfo pickInfo;
    private String vodProgramId;

    /**
     * Request modes passed to the presenters and echoed back to onResult, which switches on them;
     * this fragment itself only sends modeProgram and modeHistory.
     */
    private final int modeProgram = 1;
    private final int modeVod = 2;
    private final int modeClip = 3;
    private final int modeHistory = 4;

    private String cpId;
    /**
     * Page of episodes to request next; starts at 1 and is raised by the scroll listener just
     * before each further loadClips call.
     */
    private int pageNo = 1;
    private String cpName;
    private String brandId;
    private String programId;
    /**
     * hasMore becomes true after a non-empty page and allows the next scroll-triggered load;
     * canLoad is false while a page request is in flight and returns to true when a non-null list
     * arrives.
     */
    private boolean hasMore = false, canLoad = true;
    /**
     * A page must hold more than minCount items to count as non-empty. loadStage stays -1 until
     * the first page result is handled, so each loadStage < 0 check picks the first-response case.
     */
    private int minCount = 0, loadStage = -1;
    private ClipProgramHomePlaylistView playlistView;
    /**
     * Set when the arguments carry a VOD program id; episode loading then starts at creation
     * rather than after the program result.
     */
    private boolean fromVod = false;
    private String clipTitle = "";
    /**
     * Breadcrumb of the screens that led here, prefixed to the analytics and history paths.
     */
    private String clipHistory = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The app bar is kept so onDataLoaded can expand it later.
        View view = inflater.inflate(R.layout.scaleup_fragment_clip_program_home, container, false);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar);
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews must run before any request, because it creates the two presenters used below.
        context = getContext();
        bindViews(getView());

        Bundle bundle = getArguments();
        programId = bundle.getString("PROGRAM_ID");
        vodProgramId = bundle.getString("VOD_PROGRAM_ID");
        clipTitle = bundle.getString("CLIP_TITLE", "");
        clipHistory = bundle.getString("CLIP_HISTORY", "");
        // With a VOD id known up front, the review check and the first episode page start now,
        // alongside the program request.
        if (!TextUtils.isEmpty(vodProgramId)) {
            fromVod = true;
            checkReviewExists(vodProgramId);
            loadClips();
        }
        // The program request always runs; its result arrives in onResult under modeProgram and
        // fills the header.
        programRequester.request(modeProgram, programId);
    }

    private void loadClips() {
        // Cleared here and set again only when VodListCallback receives a non-null list, so the
        // scroll listener cannot start a second page while this one is pending.
        canLoad = false;
        // Requests page pageNo of the VOD program's episodes in modeHistory with a sort key and a
        // count of 3; the response reaches onResult.
        vodRequester.request(modeHistory, vodProgramId, "broadDate", pageNo, 3);
    }

    private void checkReviewExists(String programId) {
        // Uses its own presenter and callback, so the reply bypasses the fragment's mode switch;
        // the review button appears only when the parsed result is a non-empty ArrayList.
        CmsContentPresenter channelRequester = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int mode, String response) {
                CNJsonParser apiRequest = new CNJsonParser();
                if (apiRequest.isSuccess(response)) {
                    apiRequest.getVodList(response, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object result) {
                            if (result instanceof ArrayList) {
                                List<CNFrequencyInfo> freqList = (ArrayList<CNFrequencyInfo>) result;
                                if (freqList != null && freqList.size() > 0) {
                                    reviewButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            }
        });
        channelRequester.requestReviewList(0, programId, "", 1, 1);
    }

    private void bindViews(View view) {
        layoutTitle = view.findViewById(R.id.layoutTitle);
        titleView = (TextView) view.findViewById(R.id.title);
        mainClipInfoLayout = view.findViewById(R.id.mainClipInfoLayout);
        programImage = (ImageView) view.findViewById(R.id.programImage);
        programTitleView = (TextView) view.findViewById(R.id.programTitle);
        shareButton = (ImageView) view.findViewById(R.id.programShare);
        descView = (TextView) view.findViewById(R.id.programDesc);
        descView2 = (TextView) view.findViewById(R.id.programDesc2);
        reviewButton = (TextView) view.findViewById(R.id.programReview);
        // Hidden until a review lookup finds entries.
        reviewButton.setVisibility(View.GONE);
        channelMoveButton = (TextView) view.findViewById(R.id.channelMove);
        bodyLayout = (LinearLayout) view.findViewById(R.id.bodyLayout);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollLayout);
        titleView.setSelected(true);
        layoutTitle.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        reviewButton.setOnClickListener(this);
        channelMoveButton.setOnClickListener(this);
        // loads the next page once the scroll view reaches its bottom
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (bodyLayout != null && bodyLayout.getChildCount() > 0) {
                    if (v != null && v.getChildCount() > 0) {
                        // Fires only when the view sits exactly at the bottom: with content 2000
                        // px tall and a viewport of 800 px, scrollY must equal 1200. The loadStage
                        // check waits for the first page result; hasMore and canLoad block
                        // repeats.
                        if (canLoad && hasMore && loadStage != -1 && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                            // Cleared before the request so that further scroll events at the
                            // bottom do not request the same page twice.
                            hasMore = false;
                            pageNo = pageNo + 1;
                            loadClips();
                        }
                    }
                }
            }
        });

        // Both presenters report to this fragment's onResult; the mode of each request tells the
        // results apart.
        vodRequester = new CmsContentPresenter(context, this);
        programRequester = new CmsContentPresenter(context, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutTitle:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.programShare:
                // Sharing needs the program result; before it arrives the tap does nothing.
                if (pickInfo != null && pickInfo.getProgram_info() != null) {
                    String pickBrandName = pickInfo.getPickBrandData() != null ? pickInfo.getPickBrandData().getBRAND_NM() : "";
                    String title = StringHelper.replace(pickInfo.getProgram_info().getTitle(), "을", "를");
                    String msg = String.format(context.getResources().getString(R.string.scaleup_live_player_share_title), pickBrandName, title);
                    // The path is built from the pick program id and appended to the base address
                    // in shareLink.
                    String path = "pick/player/P/" + pickInfo.getPick_pgm_id();
                    shareLink(context, msg, path);
                }
                break;
            case R.id.programReview:
                Bundle reviewBundle = new Bundle();
                // Opens the player as VOD content for vodProgramId, carrying the breadcrumb path.
                reviewBundle.putString("CODE", vodProgramId);
                reviewBundle.putString("TYPE", ContentType.VOD.name());
                reviewBundle.putString("HISTORY_PATH", buildHistoryPath(clipHistory));
                Navigator.openPlayer(context, reviewBundle);
                break;
            case R.id.channelMove:
                Bundle bundle = new Bundle();
                // cpId, cpName and brandId come from the most recently bound program result.
                bundle.putString("CP_ID", cpId);
                bundle.putString("CP_NM", cpName);
                bundle.putString("BRAND_ID", brandId);
                Navigator.openDetail(getContext(), "CLIP_CHANNEL_HOME", bundle);
                break;
        }
    }

    @Override
    public void onResult(int mode, String response) {
        CNJsonParser apiRequest = new CNJsonParser();
        switch (mode) {
            case modeProgram:
                // pickInfo is kept for sharing and for the title used in buildHistoryPath.
                pickInfo = apiRequest.getPickProgram(response, 0);
                bindPickProgram(pickInfo);
                break;
            case modeVod:
                bindSmrProgram(apiRequest.getProgramList(response, 0));
                break;
            case modeClip:
                ArrayList<CNFrequencyInfo> frequencyList = apiRequest.getFrequencyList(response);
                if (frequencyList != null && frequencyList.size() > 0) {
                    reviewButton.setVisibility(View.VISIBLE);
                }
                break;
            case modeHistory:
                CNJsonParser apiRequest1 = new CNJsonParser();
                // A failed response on the first page falls back to the playlist and moves
                // loadStage to 0. A failure on a later page changes nothing, so canLoad stays
                // false and no more pages are requested.
                if (apiRequest1.isSuccess(response)) {
                    apiRequest1.getVodList(response, new VodListCallback());
                } else {
                    if (loadStage < 0) {
                        showPlaylist();
                        loadStage++;
                    }
                }
                break;
        }
    }

    /**
     * Fills the header from the program result and decides whether the body shows episode rows or
     * the playlist.
     */
    private void bindPickProgram(CNPickProgramInfo info) {
        if (info == null) {
            return;
        }
        CNPickProgramData programInfo = info.getProgram_info();
        if (programInfo == null) {
            return;
        }

        // These fields feed the channel button, playlist loads and breadcrumb titles.
        cpId = programInfo.getCpid();
        cpName = toChannelName(cpId);
        brandId = programInfo.getCorporatorcode();
        programId = programInfo.getPick_pgm_id();
        clipTitle = programInfo.getTitle();

        titleView.setText(programInfo.getTitle());
        ImageLoader.load(context, programInfo.getSaveprogramimg(), "720", programImage, R.drawable.empty_thumnail);
        programTitleView.setText(programInfo.getTitle());

        String brandName = (info.getPickBrandData() != null) ? info.getPickBrandData().getBRAND_NM() : "";
        String week = DateFormatter.format(programInfo.getWeekcode(), ", ");
        String time = formatTimeRange(programInfo.getStarttime(), programInfo.getEndtime());

        // Joins the parts that are present. For example, brand "A", week "Mon, Tue" and time
        // "09:00 ~ 10:00" give "A  (Mon, Tue) 09:00 ~ 10:00", with two spaces after the brand
        // because the brand part and the week part each add one.
        String brandDate = "";
        if (!TextUtils.isEmpty(brandName)) {
            brandDate += brandName + " ";
        }
        if (!TextUtils.isEmpty(week)) {
            brandDate += " (" + week + ")";
        }
        if (!TextUtils.isEmpty(time)) {
            brandDate += " " + time;
        }
        descView.setText(brandDate);
        descView2.setText(programInfo.getSynopsis());

        if (info.getPickBrandData() != null) {
            // The channel button is shown, labelled with cpName, only when brand data exists and
            // the brand name is none of the four listed names; only the two Latin names are
            // compared ignoring case.
            if (!"iHQ".equalsIgnoreCase(brandName) && !"t.cast".equalsIgnoreCase(brandName) && !"핑크퐁".equals(brandName) && !"플레이 채널".equals(brandName)) {
                channelMoveButton.setVisibility(View.VISIBLE);
                channelMoveButton.setText(String.format("%s 채널관 바로가기", cpName));
            } else {
                channelMoveButton.setVisibility(View.GONE);
            }
        } else {
            channelMoveButton.setVisibility(View.GONE);
        }

        // VOD program id
        if (TextUtils.isEmpty(vodProgramId)) {
            // Without a VOD id from the arguments, the third entry of the program's id array
            // (index 2) is used as the VOD id. With fewer than three entries, or an empty third
            // entry, the body falls back to the playlist.
            List<String> pgmIdList = programInfo.getPgm_id_arr();
            if (pgmIdList != null && pgmIdList.size() >= 3) {
                vodProgramId = pgmIdList.get(2);
                if (!TextUtils.isEmpty(vodProgramId)) {
                    // loadStage < 0 together with !fromVod means no episode page has been
                    // requested from the arguments and none has been answered yet.
                    if (loadStage < 0 && !fromVod) {
                        loadClips();
                    }
                    checkReviewExists(vodProgramId);
                } else {
                    if (loadStage < 0 && !fromVod) {
                        showPlaylist();
                    }
                }
            } else {
                if (loadStage < 0 && !fromVod) {
                    showPlaylist();
                }
            }
        } else {
            // Reached when vodProgramId is already set, either from the arguments or from an
            // earlier result; the playlist is shown only if no page has been answered and the id
            // did not come from the arguments.
            if (loadStage < 0 && !fromVod) {
                showPlaylist();
            }
        }
        logGaPath(info);

        // When episodes loaded first from the arguments and that first page was empty, the
        // playlist was created before cpId, brandId and programId were known, so it is loaded
        // again here with the values just bound.
        if (playlistView != null) {
            playlistView.setHistoryPath(buildHistoryPath(clipHistory));
            if (fromVod) {
                playlistView.load(cpId, brandId, programId);
            }
        }
    }

    /**
     * Fills the header from an SMR program result. Unlike bindPickProgram, it sets no programId,
     * puts no brand in the description line and leaves the channel button's visibility unchanged.
     */
    private void bindSmrProgram(CNSMRProgramInfo info) {
        if (info == null) {
            return;
        }

        cpId = info.getCPID();
        cpName = toChannelName(cpId);
        brandId = info.getCorpOperatorCode();
        clipTitle = info.getTitle();

        titleView.setText(info.getTitle());
        ImageLoader.load(context, info.getProgramIMG(), "720", programImage, R.drawable.empty_thumnail);
        programTitleView.setText(info.getTitle());

        String week = DateFormatter.format(info.getWeekCode(), ", ");
        String time = formatTimeRange(info.getStartTime(), info.getEndTime());

        String brandDate = "";
        if (!TextUtils.isEmpty("")) {
            brandDate += "" + " ";
        }
        if (!TextUtils.isEmpty(week)) {
            brandDate += " (" + week + ")";
        }
        if (!TextUtils.isEmpty(time)) {
            brandDate += " " + time;
        }
        descView.setText(brandDate);
        channelMoveButton.setText(String.format("%s 채널관 바로가기", cpName));
        if (playlistView != null) {
            playlistView.setHistoryPath(buildHistoryPath(clipHistory));
        }
    }

    /**
     * Creates the playlist view once and replaces the whole body with it, so any episode rows
     * already added are removed. It then loads with the current cpId, brandId and programId, which
     * are still unset if this runs before the program result.
     */
    private void showPlaylist() {
        if (playlistView == null) {
            playlistView = new ClipProgramHomePlaylistView(context);
        }
        playlistView.setHistoryPath(buildHistoryPath(clipHistory));
        if (bodyLayout != null) {
            bodyLayout.removeAllViews();
            bodyLayout.addView(playlistView);
            playlistView.setScrollView(scrollView);
            playlistView.load(cpId, brandId, programId);
        }
    }

    /**
     * Maps two-letter content provider codes to display names for the channel button; any other
     * code is returned unchanged, so "ZZ" gives "ZZ".
     */
    private String toChannelName(String cpId) {
        String cpName;
        switch (cpId) {
            case "C1":
                cpName = "SBS";
                break;
            case "C2":
                cpName = "MBC";
                break;
            case "C3":
                cpName = "KBS";
                break;
            case "CC":
                cpName = "TV조선";
                break;
            case "CD":
                cpName = "채널A";
                break;
            case "CE":
                cpName = "JTBC";
                break;
            case "CF":
                cpName = "MBN";
                break;
            case "CG":
                cpName = "Studio M";
                break;
            case "CH":
                cpName = "SMR";
                break;
            case "CJ":
                cpName = "OBS";
                break;
            case "CK":
                cpName = "KNN";
                break;
            default:
                cpName = cpId;
                break;
        }
        return cpName;
    }

    /**
     * Turns four-digit HHMM strings into "HH:MM ~ HH:MM"; for example, "0930" and "1100" give
     * "09:30 ~ 11:00". A value shorter than four characters is dropped, so only a start gives
     * "09:30 ~ ", and neither gives an empty string. Characters after the fourth are ignored.
     */
    private String formatTimeRange(String start, String end) {
        String time1 = "";
        String time2 = "";
        if (!TextUtils.isEmpty(start) && start.length() >= 4) {
            String h = start.substring(0, 2);
            String m = start.substring(2, 4);
            time1 = String.format("%s:%s", h, m);
        }
        if (!TextUtils.isEmpty(end) && end.length() >= 4) {
            String h = end.substring(0, 2);
            String m = end.substring(2, 4);
            time2 = String.format("%s:%s", h, m);
        }
        if (TextUtils.isEmpty(time1) && TextUtils.isEmpty(time2)) {
            return "";
        }
        return String.format("%s ~ %s", time1, time2);
    }

    /**
     * Appends path to the base address and offers the result as plain text through the system
     * chooser, with the message as the subject.
     */
    private void shareLink(Context context, String title, String path) {
        String homepage = "http://www.video.example/";
        if (!TextUtils.isEmpty(path)) {
            homepage += path;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, homepage);
        context.startActivity(Intent.createChooser(intent, "공유하기"));
    }

    /**
     * Rescales the header and passes the mode change to each body child that implements
     * Activatable; other children are left as they are.
     */
    @Override
    public void onLayoutModeChanged(boolean applied) {
        if (mainClipInfoLayout != null) {
            ViewUtils.applyScale(mainClipInfoLayout);
        }
        if (bodyLayout != null) {
            int childCount = bodyLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = bodyLayout.getChildAt(i);
                if (v instanceof Activatable) {
                    ((Activatable) v).onLayoutModeChanged(applied);
                }
            }
        }
    }

    /**
     * Builds the screen path from the history, the program title and a fixed suffix joined by " >
     * ", sends it to analytics and appends it to the app's screen history. With history "H" and
     * title "T" the path is "H > T" plus the suffix; with empty history it begins with " > ".
     */
    private void logGaPath(CNPickProgramInfo pickProgramInfo) {
        if (pickProgramInfo == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(clipHistory)) {
            builder.append(clipHistory);
        }

        CNPickProgramData programData = pickProgramInfo.getProgram_info();
        if (programData != null) {
            String programTitle = programData.getTitle();
            if (!TextUtils.isEmpty(programTitle)) {
                builder.append(" > ");
                builder.append(programTitle);
            }
        }
        builder.append(" > 전체보기");

        Logger.log("ga log : " + builder.toString());
        GaTracker.trackPath(builder.toString());

        if (CNApplication.getInstance() != null) {
            CNApplication.getScreenHistory().add(builder.toString());
        }
    }

    /**
     * Returns the breadcrumb handed to child views. It starts with clipHistory and " > " when the
     * history is present, then adds the program title from pickInfo, using clipTitle when that
     * title or the program data is missing, then the fixed suffix.
     */
    private String buildHistoryPath(String rootTitle) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(clipHistory)) {
            builder.append(clipHistory);
            builder.append(" > ");
        }
        if (pickInfo != null) {
            CNPickProgramData pickProgramData = pickInfo.getProgram_info();
            if (pickProgramData != null) {
                String programTitle = pickProgramData.getTitle();
                if (!TextUtils.isEmpty(programTitle)) {
                    builder.append(programTitle);
                } else if (!TextUtils.isEmpty(clipTitle)) {
                    builder.append(clipTitle);
                }
            } else if (!TextUtils.isEmpty(clipTitle)) {
                builder.append(clipTitle);
            }
        } else if (!TextUtils.isEmpty(clipTitle)) {
            builder.append(clipTitle);
        }
        builder.append(" > 전체보기");
        return builder.toString();
    }

    /**
     * Expands the app bar with animation and scrolls the body back to the top.
     */
    @Override
    public void onDataLoaded() {
        appBarLayout.setExpanded(true, true);
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Appends one row view per episode with a positive frequency and loads each row by programId
     * and that frequency. Null entries and frequencies of zero or less are skipped. Rows build up
     * across pages because nothing is removed here.
     */
    public void addVodViews(ArrayList<CNVodInfo> vodInfos) {
        if (vodInfos == null || vodInfos.size() <= 0) {
            return;
        }
        ClipProgramHomeHView homeHView;
        CNVodInfo info;
        for (int i = 0; i < vodInfos.size(); i++) {
            info = vodInfos.get(i);
            if (info == null || info.getFrequency() <= 0) {
                continue;
            }
            if (bodyLayout != null) {
                homeHView = new ClipProgramHomeHView(context);
                bodyLayout.addView(homeHView);
                homeHView.load(programId, "", info.getFrequency());
                homeHView.setHistoryPath(buildHistoryPath(clipHistory));
            }
        }
    }

    public interface TitleCallback {
        void onTitle(String title);
    }

    /**
     * Handles each parsed episode page. A list longer than minCount (0) adds rows and allows
     * another page, while an empty first page shows the playlist. For example, a first page of
     * three episodes adds up to three rows, sets hasMore and moves loadStage from -1 to 0.
     */
    @SuppressLint("HandlerLeak")
    private class VodListCallback extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object result) {
            // Without a context no rows can be built, so only the first-page fallback runs and
            // paging stops.
            if (context != null) {
                if (result != null) {
                    ArrayList<CNVodInfo> programList = (ArrayList<CNVodInfo>) result;
                    if (programList != null) {
                        if (programList.size() > minCount) {
                            hasMore = true;
                            addVodViews(programList);
                        } else {
                            hasMore = false;
                            if (loadStage < 0) {
                                showPlaylist();
                            }
                        }
                        loadStage++;
                    } else {
                        if (loadStage < 0) {
                            showPlaylist();
                        }
                        loadStage++;
                    }
                    // canLoad is restored only on this path; after a null result it stays false
                    // and the scroll listener requests no more pages.
                    canLoad = true;
                } else {
                    if (loadStage < 0) {
                        showPlaylist();
                        loadStage++;
                    }
                    hasMore = false;
                }
            } else {
                if (loadStage < 0) {
                    showPlaylist();
                    loadStage++;
                }
                hasMore = false;
            }
        }
    }
}
