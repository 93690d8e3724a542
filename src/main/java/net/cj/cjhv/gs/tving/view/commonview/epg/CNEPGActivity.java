/*
 * Shows a paged, filterable broadcast schedule. On creation it asks the server for a channel list
 * (request 102) and uses the reply to possibly reorder the category titles. It then builds a time
 * table, a category selector and the schedule list. Schedule requests go through
 * requestServerData, with type 101 for a fresh load and 100 for the next page. Both come back
 * through responseHandler, which records the type, and then dataCallback, which clears or appends
 * to scheduleList, marks the program airing at nowTime on each channel and hands the list to the
 * adapter. Category choice, a stop of the time table scroll, reaching the list's end and a
 * successful login or self-confirmation each issue a request from the shared scheduleParams, and
 * adult content is gated by checkAdultAccess, whose popups return through onDialogResult.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalSelector;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

/**
 * Also serves as the reservation manager's popup listener: the manager asks for popups through the
 * onShow methods below, and the button pressed comes back through onDialogResult.
 */
public class CNEPGActivity extends CNActivity implements CNEPGReservationManager.IShowPopupListener {
    private ListView epgListView;
    private CNEPGListAdapter epgAdapter;

    private TimeTableView timeTableView;

    private CNChannelCategorySelector categorySelector;
    private CNVerticalSelector.Item[] categoryItems;
    /**
     * Selector titles in display order; the last entry is the adult category, shown only in adult
     * mode. Because the array is static and applyChannelOrder rewrites entries, swapped titles
     * persist for every later instance in the same process. Filters are chosen by matching these
     * titles, not positions.
     */
    private static int[] categoryTitleIds = {
        R.string.mytving_all,
        R.string.live_category_01,
        R.string.live_category_02,
        R.string.live_category_03,
        R.string.live_category_04,
        R.string.live_category_05,
        R.string.live_category_06,
        R.string.live_category_07,
        R.string.live_category_08,
        R.string.live_category_09
    };

    /**
     * Rows gathered across pages: cleared on a fresh (101) load or a category change, appended to
     * on a page (100) load.
     */
    private ArrayList<CNScheduleInfo> scheduleList;
    /**
     * Current query: date and time come from the clock or the time table, the filter from the
     * category, and pageNo from paging.
     */
    private ScheduleParams scheduleParams;

    private CNJsonParser dataManager;
    private BannerDataManager serverRequester;

    /**
     * Blocks repeated page requests while one is pending. It is reset only when a non-empty page
     * arrives, so after an empty page no further page is requested.
     */
    private boolean loading;
    private ProgressBar progressBar;
    /**
     * Type of the last schedule reply (100 or 101), set in responseHandler before parsing so
     * dataCallback knows whether to clear the rows.
     */
    private int requestType;
    /**
     * Reference time for marking the program now airing on each channel, taken from the time table
     * on category selection or from onScrollStop.
     */
    private long nowTime;
    private CNEPGReservationManager epgController;

    /**
     * Request codes for the self-confirmation page and the login screen; on success either one
     * reloads the schedule in onActivityResult.
     */
    private final int requestCodeSelfConfirm = 200;
    private final int requestCodeLogin = 201;

    /**
     * Set when the stored app id contains a fixed marker. Such builds never show the adult
     * category, always send adultFlag n and drop rows of one channel code.
     */
    private boolean isTstore;
    private boolean adultMode = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_epg;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(">> CNEPGActivity::onCreate()");
        String appId = PrefUtil.getString("APP_ID", "");
        isTstore = !TextUtils.isEmpty(appId) && appId.contains("tstore");
        adultMode = UserUtils.isAdultModeOn();

        epgController = new CNEPGReservationManager(this);

        // Only the channel request is made here. Views and scheduleParams are built once its reply
        // (102) reaches responseHandler, so categorySelector and scheduleParams stay null until
        // then.
        requestGroundWaveChannels2();

        String referrer = getTracker().getQuery();
        if (!TextUtils.isEmpty(referrer)) {
            AnalyticsTracker.trackPageView("/guide/schedule.tving/?" + referrer);
        } else {
            AnalyticsTracker.trackPageView("/guide/schedule.tving");
        }

        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Adult mode may have changed while another screen was on top, so the selector is rebuilt
        // to add or remove the adult category.
        adultMode = UserUtils.isAdultModeOn();

        // Skipped until the channel reply has built the selector.
        if (!isTstore && categorySelector != null && categoryItems != null) {
            final int totalCategoryCount = categoryTitleIds.length;
            int currentListCount = categorySelector.getItemCount();

            if (adultMode && (currentListCount < totalCategoryCount)) {
                remakeCategoryList2(true, selectedCategoryIndex);
            } else if (!adultMode && (currentListCount == totalCategoryCount)) {
                // The adult category is the last index; if it was selected and is being removed,
                // the selection falls back to the first category.
                selectedCategoryIndex = selectedCategoryIndex == totalCategoryCount - 1 ? 0 : selectedCategoryIndex;
                remakeCategoryList2(false, selectedCategoryIndex);
            }
        }
        EventTracker.logEvent("\ud3b8\uc131\ud45c");
        getTracker();
        CNApplication.getScreenHistory().add("\ud3b8\uc131\ud45c");
        Logger.debug("ga log : \ud3b8\uc131\ud45c");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.startSession();
        AnalyticsTracker.trackScreen("/tvingepg/main");

    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.stopSession();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Either screen returning OK may have granted adult access, so adult mode is re-read and
        // the list reloads from page 1 with adultFlag all. requestServerData still narrows that to
        // n unless adult mode is on and this is not the marker build.
        if ((requestCode == requestCodeSelfConfirm || requestCode == requestCodeLogin) && resultCode == Activity.RESULT_OK) {
            adultMode = UserUtils.isAdultModeOn();
            scheduleParams.pageNo = 1;
            scheduleParams.adultFlag = "all";
            requestServerData(101, scheduleParams);
        }

        // Hides the progress bar shown when the login or self-confirmation screen was opened,
        // whatever the result.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initTimeTable() {
        timeTableView = new TimeTableView(this, TimeTableView.TYPE_LIVE, timeChangeListener);
        RelativeLayout timeTableContainer = (RelativeLayout) findViewById(R.id.EPG_RL_TIMETABLE_LIVE);
        timeTableContainer.addView(timeTableView.getView());
    }

    /**
     * Rebuilds the selector with 10 titles when adult is true and 9 otherwise. The item at
     * selectedIndex becomes the label and icon and is left out of the dropdown list.
     */
    private void remakeCategoryList2(boolean adult, int selectedIndex) {
        Logger.trace(">> remakeCategoryList()");

        if (categorySelector == null) return;
        categorySelector.clearItems();
        int itemCount = adult ? categoryTitleIds.length : categoryTitleIds.length - 1;

        Resources res = getResources();
        if (categoryItems != null) categoryItems = null;
        categoryItems = new CNVerticalSelector.Item[itemCount];

        for (int i = 0; i < itemCount; i++) {
            categoryItems[i] = new CNVerticalSelector.Item(res.getString(categoryTitleIds[i]), i);
            if (i == selectedIndex) {
                categorySelector.setLabel(categoryItems[i].getTitle());
                categorySelector.setIcon(categoryItems[i].getIconResId());
                continue;
            }
            categorySelector.addItem(categoryItems[i]);
        }

        categorySelector.refresh();
    }

    /**
     * Runs after the channel reply. It builds the views, then seeds scheduleParams with the
     * current hour; for example, hour 14 gives start 140000 and end 150000.
     */
    protected void initData() {
        initViews();

        bindListeners();
        refreshData();

        HashMap<String, String> params = currentTimeParams();
        scheduleParams = new ScheduleParams();
        scheduleParams.date = params.get("date");
        scheduleParams.startTime = params.get("time_start");
        scheduleParams.endTime = params.get("time_end");
    }

    @Override
    protected void initViews() {
        initTimeTable();

        epgListView = (ListView) findViewById(R.id.EPG_LV_EPGLIST);
        epgListView.setDivider(new ColorDrawable(getResources().getColor(R.color._c6c6c6)));
        epgListView.setDividerHeight(1);
        epgListView.setOnScrollListener(scrollListener);

        categorySelector = (CNChannelCategorySelector) findViewById(R.id.EPG_CHANNEL_SELECTOR_DROPDOWN);
        categorySelector.setSelectedListener(categorySelectedListener);

        // The adult category (the last title) is included only in adult mode and never in the
        // marker build, giving 10 items in adult mode and 9 otherwise.
        int itemCount = isTstore ? categoryTitleIds.length - 1 : (adultMode ? categoryTitleIds.length : categoryTitleIds.length - 1);

        categoryItems = new CNVerticalSelector.Item[itemCount];
        Resources res = getResources();
        for (int i = 0; i < itemCount; i++) {
            categoryItems[i] = new CNVerticalSelector.Item(res.getString(categoryTitleIds[i]), i);
            // The first category starts as the label, matching selectedCategoryIndex 0, and is not
            // added to the list.
            if (i == 0) {
                categorySelector.setLabel(res.getString(categoryTitleIds[i]));
                continue;
            }
            categorySelector.addItem(categoryItems[i]);
        }

        setupActionBar();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.main_top_submenu_timetable));
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Popups raised by this class and by the reservation manager return here with their id and the
     * pressed button; each case acts for only one param value.
     */
    @Override
    public void onDialogResult(int dialog_id, int param) {
        super.onDialogResult(dialog_id, param);

        switch (dialog_id) {
            case 37: // 사전예약
                if (param == 39) {
                    AnalyticsTracker.trackEvent("/tvingschedule/list/reservation");
                    if (epgController != null) epgController.requestReservationOperate(true);
                }
                break;

            // Id 3 is the login popup from onShowLoginPopup. Starting login for a result lets
            // onActivityResult reload the list afterwards.
            case 3:
                if (param == 3) {
                    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                    Intent it = new Intent(this, CNLoginActivity.class);
                    it.putExtra("RedirectActivity", CNEPGActivity.class.getName());
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(it, requestCodeLogin);
                }
                break;

            // Starts login without waiting for a result and passes a different activity to
            // redirect to.
            case 25:
                if (param == 25) {
                    Intent it = new Intent(this, CNLoginActivity.class);
                    it.putExtra("RedirectActivity", "CNMyTvingActivity");
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                }
                break;

            // Id 18 is the real-name popup from checkAdultAccess; the self-confirmation page's
            // result reloads the list in onActivityResult.
            case 18:
                if (param == 18) {
                    // 자가 인증 창 이동
                    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                    String news_url = UrlBuilder.getSelfConfirmUrl("tvingapp");
                    Intent intent = new Intent(this, CNWebViewActivity.class);
                    intent.putExtra("setURL", news_url);
                    intent.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
                    intent.putExtra("setPage", "selfComfirm");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, requestCodeSelfConfirm);
                }
                break;
            case 47:
                if (param == 45 && epgController != null) epgController.moveToPlayer();
                break;
            case 48:
                if (param == 46 && epgController != null) epgController.requestReservationOperate(false);
                break;
        }
    }

    /**
     * Sends one schedule query for 20 rows per page with every field of params, and the reply
     * reaches responseHandler with requestType as its id. adultFlag is overwritten with n here, so
     * a caller's y or all reaches the server only in adult mode outside the marker build.
     */
    private void requestServerData(int requestType, ScheduleParams params) {
        Logger.info("--- >requestServerData :TYPE : " + requestType);
        if (isTstore || !adultMode) params.adultFlag = "n";

        // Reuses the requester created for the channel request, which has the same response
        // handler.
        if (serverRequester == null) serverRequester = new BannerDataManager(this, responseHandler);

        serverRequester.requestSchedule(requestType
                , params.pageNo
                , 20
                , params.sort
                , params.channelCodes
                , params.serviceCode
                , params.genreCodes
                , params.ageGrade
                , params.adultFlag
                , params.date
                , params.startTime
                , params.endTime
                , params.scope, "");
    }

    /**
     * Index into categoryItems of the category currently shown as the label.
     */
    private int selectedCategoryIndex = 0;
    private CNVerticalSelector.SelectedListener categorySelectedListener = new CNVerticalSelector.SelectedListener() {
        @Override
        public void onItemSelected(int listIndex, int selectedIndex, CNVerticalSelector.Item selectedItem) {
            AnalyticsTracker.trackEvent("/tvingschedule/category");
            if (selectedItem == null) {
                return;
            }
            if (selectedItem.getTitle() == null) {
                return;
            }

            final int itemCount = categoryItems.length;
            String selectedItemString = selectedItem.getTitle();
            final String adultString = getString(R.string.live_category_09);
            // If the adult category is picked but access fails, the dropdown is restored as it
            // was, with the previous category as label, and no request is made; checkAdultAccess
            // has already shown its popup.
            if (adultString.equals(selectedItemString) && !checkAdultAccess(true)) {
                categorySelector.clearItems();
                for (int i = 0; i < itemCount; i++) {
                    if (i != selectedCategoryIndex) categorySelector.addItem(categoryItems[i]);
                }

                categorySelector.setLabel(categoryItems[selectedCategoryIndex].getTitle());
                categorySelector.setIcon(categoryItems[selectedCategoryIndex].getIconResId());
                categorySelector.refresh();

                return;
            }

            categorySelector.clearItems();

            // Date and time are read before resetSchedule clears scheduleParams, so the chosen
            // time window survives a category change while the old filter is dropped.
            String date, startTime, endTime;
            if (scheduleParams != null) {
                date = scheduleParams.date;
                startTime = scheduleParams.startTime;
                endTime = scheduleParams.endTime;
            } else {
                HashMap<String, String> params = currentTimeParams();
                date = params.get("date");
                startTime = params.get("time_start");
                endTime = params.get("time_end");
            }

            resetSchedule();
            scheduleParams = new ScheduleParams();

            scheduleParams.date = date;
            scheduleParams.startTime = startTime;
            scheduleParams.endTime = endTime;

            selectedItemString = selectedItem.getTitle();
            // Matched by title because applyChannelOrder may swap the titles at positions 1, 2 and
            // 6, which is why the shopping title shares the first branch. The first category
            // (index 0) matches no branch and sends no filter.
            if (getString(R.string.live_category_01).equals(selectedItemString)
                    || getString(R.string.live_category_shopping).equals(selectedItemString)) {
                scheduleParams.serviceCode = "CPSE0100";
            } else if (getString(R.string.live_category_02).equals(selectedItemString)) {
                scheduleParams.channelCodes = "C00551,C00579,C00558,C00754,C00601,C00582,C00590,C01141,C00544,C04121,C04001," +
                        "C00837,C01064,C02041,C01402,C04381,C04561,C04221";
            } else if (getString(R.string.live_category_03).equals(selectedItemString)) {
                scheduleParams.genreCodes = "CG180";
            } else if (getString(R.string.live_category_04).equals(selectedItemString)) {
                scheduleParams.genreCodes = "CG100,CG140,CG110";
            } else if (getString(R.string.live_category_05).equals(selectedItemString)) {
                scheduleParams.genreCodes = "CG120";
            } else if (getString(R.string.live_category_06).equals(selectedItemString)) {
                scheduleParams.genreCodes = "CG130,CG190";
            } else if (getString(R.string.live_category_07).equals(selectedItemString)) {
                scheduleParams.genreCodes = "CG140,CG150";
            } else if (getString(R.string.live_category_08).equals(selectedItemString)) {
                scheduleParams.genreCodes = "CG160,CG170";
            } else if (getString(R.string.live_category_09).equals(selectedItemString)) {
                // Only the adult category sets y; requestServerData still replaces it with n
                // outside adult mode.
                scheduleParams.adultFlag = "y";
            }

            // nowTime follows the time table's current position, falling back to the clock, so the
            // airing program is marked for the time being viewed.
            nowTime = timeTableView != null ? timeTableView.getCurrentTime() : System.currentTimeMillis();
            Logger.debug("---> Selected Category Now Time  : " + nowTime);
            requestServerData(101, scheduleParams);

            // Rebuilds the dropdown without the chosen item, whose index becomes
            // selectedCategoryIndex; this listener does not set the label itself.
            int selItemIdx = selectedItem.getIndex();
            for (int i = 0; i < itemCount; i++) {
                if (i != selItemIdx) categorySelector.addItem(categoryItems[i]);
            }
            categorySelector.collapseList2();
            selectedCategoryIndex = selItemIdx;
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires when the last row is visible, that is when firstVisibleItem + visibleItemCount
            // reaches totalItemCount, as with rows 10 to 19 visible out of 20. An empty list never
            // pages.
            if (totalItemCount != 0) {
                if (!((firstVisibleItem + visibleItemCount) < totalItemCount)) {
                    if (!loading) {
                        loading = true;
                        // pageNo advances before the request, so page 2 follows the first page;
                        // type 100 makes the reply append to the rows.
                        scheduleParams.pageNo++;
                        requestServerData(100, scheduleParams);
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Logger.debug(">> CNMainMovieMgr::onScrollStateChanged()");
            if (epgAdapter != null) epgAdapter.setScrollState(scrollState);
        }
    };

    private TimeTableView.ScrollListener timeChangeListener = new TimeTableView.ScrollListener() {
        @Override
        public boolean onScrollStop(long time, String timeStamp) {
            Logger.info("---> onScrollStop!!");
            AnalyticsTracker.trackEvent("/tvingschedule/time");
            // The stamp packs date and range: characters 0 to 7 are the date, 8 to 13 the start
            // time, and the rest the end time. The new range restarts at page 1 as a fresh load.
            scheduleParams.date = timeStamp.substring(0, 8);
            scheduleParams.startTime = timeStamp.substring(8, 14);
            scheduleParams.endTime = timeStamp.substring(14);
            scheduleParams.pageNo = 1;

            nowTime = time;
            Logger.debug("---> IScrollChangeListenr nowTime : " + nowTime);

            requestServerData(101, scheduleParams);

            return false;
        }
    };

    private ResultCallback<String> responseHandler = new ResultCallback<String>() {
        @Override
        public void onResult(int request_id, String rawData) {
            // The parser is created on the first reply and reused afterwards.
            if (dataManager == null) dataManager = new CNJsonParser();
            switch (request_id) {
                case 100:
                case 101:
                    // Stored before parsing so dataCallback, which receives no id, can tell a
                    // fresh load from a page.
                    requestType = request_id;
                    dataManager.parseSchedule(rawData, dataCallback);
                    break;
                case 102:
                    // Channel reply: the parsed map may swap category titles before initData
                    // builds the selector from them, so this order must hold.
                    HashMap<String, String> receivedInfo = dataManager.parseGroundWaveChannels(rawData);
                    applyChannelOrder(receivedInfo);
                    initData();
                    break;
            }
        }
    };

    private CNJsonParser.CNParserListener dataCallback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object object) {
            // Any reply hides the progress bar. A null or empty result changes nothing else and
            // leaves loading set.
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            ArrayList<CNScheduleInfo> retVal = (ArrayList<CNScheduleInfo>) object;
            if (retVal != null && retVal.size() > 0) {
                loading = false;
                if (scheduleList == null) scheduleList = new ArrayList<>();
                if (requestType == 101) scheduleList.clear();

                // In the marker build a row is dropped when its first broadcast's channel code
                // equals the fixed code; rows without broadcasts are kept.
                if (isTstore) {
                    for (CNScheduleInfo info : retVal) {
                        List<CNBroadcastInfo> list;
                        if (info != null && (list = info.getBroadCastInfoList()) != null && list.size() > 0) {
                            CNBroadcastInfo b = list.get(0);
                            if (b != null && b.getChannelInfo() != null && "C02721".equals(b.getChannelInfo().getChannelCode())) {
                                continue;
                            }
                        }
                        scheduleList.add(info);
                    }
                } else {
                    scheduleList.addAll(retVal);
                }
                // The adapter is created on the first non-empty result and reused for later
                // replies.
                if (epgAdapter == null) {
                    epgAdapter = new CNEPGListAdapter(CNEPGActivity.this, epgController, contentsListener);
                    epgListView.setAdapter(epgAdapter);
                }
                // Marking runs over the whole accumulated list, so rows from earlier pages are
                // re-marked against the current nowTime before the full list goes to the adapter.
                markNowPrograms(scheduleList);
                epgAdapter.addData(scheduleList);
                epgAdapter.setIsAdultUser(adultMode);

                epgAdapter.notifyDataSetChanged();
                epgAdapter.setScrollState(1);
            }
        }
    };

    /**
     * Shows the progress bar and sends the channel request with id 102. The bar stays up until a
     * schedule result is parsed or a login or self-confirmation screen returns.
     */
    private void requestGroundWaveChannels2() {
        Logger.info(">>requestGroundWaveChannels()");

        if (serverRequester == null) {
            serverRequester = new BannerDataManager(this, responseHandler);
        }

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        serverRequester.requestGroundWaveChannels(102);
    }

    /**
     * Clears the filter fields and the accumulated rows; called on a category change before new
     * params are made.
     */
    private void resetSchedule() {

        if (scheduleParams != null) scheduleParams.clear();

        if (scheduleList != null) {
            scheduleList.clear();
        }
    }

    /**
     * @return Map<String, String> "date", "time_start", "time_end" 세가지 key가 있는 Map 형태 반환
     */
    private HashMap<String, String> currentTimeParams() {
        // The formatted string holds the date in its first 8 characters and the hour in its last
        // 2; hour 09 gives start 090000.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH", Locale.KOREA);
        Date date = new Date();
        String _date = formatter.format(date);

        HashMap<String, String> params = new HashMap<>();

        String date_str = _date.substring(0, 8);
        String time_start = _date.substring(8);

        params.put("date", date_str);
        params.put("time_start", time_start + "0000");
        // The hour is turned into a number, incremented and zero-padded like the start, so "05"
        // gives "060000"; at 23 the end is "240000", the next midnight, as the time table writes it.
        params.put("time_end", String.format(Locale.KOREA, "%02d0000", Integer.valueOf(time_start) + 1));

        return params;
    }

    /**
     * If any of the four names maps to itself in the parsed channel map, the titles stay as they
     * are; otherwise positions 1, 2 and 6 get other titles. A null map leaves them unchanged.
     */
    private void applyChannelOrder(HashMap<String, String> channels) {
        if (channels == null) return;
        String[] searchList = {"MBC", "KBS1", "KBS2", "SBS"};
        boolean smallerThanInitalList = false;

        for (String str : searchList) {
            if (str.equals(channels.get(str))) {
                smallerThanInitalList = true;
                break;
            }
        }

        if (!smallerThanInitalList) {
            categoryTitleIds[1] = R.string.live_category_02;
            categoryTitleIds[2] = R.string.live_category_06;
            categoryTitleIds[6] = R.string.live_category_shopping;
        }
    }

    /**
     * For each channel, stores the index of the first program airing at nowTime, or -1 when none
     * is, as both the now position and the selected position. Channels without programs are left
     * untouched.
     */
    private void markNowPrograms(ArrayList<CNScheduleInfo> channels) {
        if (channels == null || channels.size() <= 0) return;

        for (CNScheduleInfo item : channels) {
            List<CNBroadcastInfo> programList = item.getBroadCastInfoList();
            int selectedProgramPosition = -1;

            if (programList != null && programList.size() > 0) {

                for (int i = 0, size = programList.size(); i < size; i++) {
                    CNBroadcastInfo program = programList.get(i);
                    String startTimeStr;
                    String endTimeStr;
                    // A program whose times cannot be read is skipped and the search moves on to
                    // the next one.
                    try {
                        startTimeStr = String.valueOf(program.getBroadcastStartTime());
                        endTimeStr = String.valueOf(program.getBroadcastEndTime());

                    } catch (Exception e) {
                        continue;
                    }

                    if (isNowBetween(startTimeStr, endTimeStr)) {
                        selectedProgramPosition = i;
                        break;
                    }
                }

                item.setNowProgramPosition(selectedProgramPosition);
                item.setSelectedPosition(selectedProgramPosition);
            }
        }
    }

    /**
     * Half-open test: a program ending exactly at nowTime is not current, while one starting at
     * that moment is. Both times are parsed as yyyyMMddHHmmss.
     */
    private boolean isNowBetween(String startTimeStr, String endTimeStr) {
        long startTime = DateFormatter.parseTime("yyyyMMddHHmmss", startTimeStr);
        long endTime = DateFormatter.parseTime("yyyyMMddHHmmss", endTimeStr);

        return (nowTime >= startTime && nowTime < endTime);
    }

    /**
     * Called by the adapter when a row is opened. Adult programs must first pass checkAdultAccess;
     * then a String[] tag opens channel detail, and any other tag does nothing.
     */
    private CNEPGListAdapter.ICheckUserGradeLinstener contentsListener = new CNEPGListAdapter.ICheckUserGradeLinstener() {
        @Override
        public void onCheck(boolean isPlayable, Object tag) {
            if (!checkAdultAccess(isPlayable)) return;
            if (epgAdapter == null || tag == null || !(tag instanceof String[])) return;
            epgAdapter.moveToChannelDetailActivity((String[]) tag);
        }
    };

    /**
     * Non-adult content always passes. For adult content the checks run in the order login,
     * real-name confirmation, adult age; the first failure shows its popup (id 3, id 18 or an info
     * popup) and returns false.
     */
    private boolean checkAdultAccess(boolean isAdultProgram) {
        if (isAdultProgram) {
            if (!LoginManager.isLoggedIn()) {
                onShowLoginPopup(R.string.dialog_description_need_adult_login);
                return false;
            }
            if (!LoginManager.isRealNameConfirmed()) {
                onShowTwoButtonPopup(18, 1,
                        R.string.dialog_description_confirm_realname,
                        "\ucde8\uc18c",
                        "\ud655\uc778"
                );
                return false;
            }
            if (!CNUtility.isAdult()) {
                onShowOneButtonInfoPopup(R.string.dialog_description_adult_contents);
                return false;
            }

        }
        return true;
    }

    @Override
    public void onShowLoginPopup(int msgID) {

        // Id 3 routes the answer to the login case of onDialogResult.
        showMsgBoxWithText(this, 3, 1
                , getString(msgID)
                , "\ucde8\uc18c"
                , "\ub85c\uadf8\uc778");
    }

    @Override
    public void onShowReservationPopup(int requestType, int eventType, String msg) {
        // The id passed here comes back to onDialogResult, where ids 37, 47 and 48 are handled.
        showMsgBoxWithText(this, requestType, eventType, msg, "\ucde8\uc18c", "\ud655\uc778");
    }

    public void showMessage(String msg) {

    }

    @Override
    public void onShowTwoButtonPopup(int requestType, int eventType, int descRes, String leftBtn, String rightBtn) {
        showMsgBoxWithText(this, requestType, eventType, getString(descRes), leftBtn, rightBtn);
    }

    @Override
    public void onShowOneButtonInfoPopup(int descRes) {
        // Id -1 has no case in this class's onDialogResult switch.
        showMsgBoxWithText(this, -1, 0, getString(descRes), "\ud655\uc778", "");
    }
}
