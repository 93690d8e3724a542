/*
 * Shows one channel's program schedule for a chosen date as a list of rows colored by broadcast
 * state. The channel code, date and title come from the launching intent. A TimeTableView date
 * selector sends a date-change request when it stops scrolling, and reaching the list's end sends
 * a request for the next page. Each response passes through requestCallback to CNJsonParser and
 * then to dataCallback, which replaces or appends rows and updates the shared paging flags. Tapped
 * rows go to CNEPGReservationManager, which raises popups through the listener methods; the popup
 * button results come back through onDialogResult and are routed to the manager again.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public class CNEPGChannelDetailActivity extends CNActivity implements CNEPGReservationManager.IShowPopupListener {
    /**
     * Assigned only in dataCallback, on the first non-empty page; until then the list shows the
     * unreferenced adapter created in initViews, and onResume and the null-response path skip the
     * notify.
     */
    private ProgramAdapter programAdapter;
    private String channelTitle;
    /**
     * Created in readIntent, then changed by the date listener (new date, page 1) and by onScroll
     * (page + 1); every request reads its arguments from here.
     */
    private ScheduleParams requestParams;
    /**
     * Takes tapped programs, computes the state codes the rows are colored by, and raises popups
     * through the IShowPopupListener methods below.
     */
    private CNEPGReservationManager dialogController;
    /**
     * Rows for the current date; null until the first non-empty page, and reset to null when a
     * date change gets a null response.
     */
    private ArrayList<CNBroadcastInfo> broadcastInfos;

    private ProgressBar progressBar;

    /**
     * Request ids echoed back in onResult; a date change replaces the rows and a paging request
     * appends to them.
     */
    private final int REQID_CHANGE_DATE = 100;
    private final int REQID_PAGING = 101;

    /**
     * Keeps onScroll to one paging request at a time; onResult clears it.
     */
    private boolean loading = false;

	/**
	 * Row index of the on-air program found on the first load of initialDate; reused on later
	 * returns to that date instead of scanning again.
	 */
	private int selectedIndex = -1;

    /**
     * The date from the intent; only this date's first page scrolls to the on-air program.
     */
    private String initialDate = "";

    private ListView programList;

    private TimeTableView rotateClockView;

    /**
     * Copied from the first item of the latest page; set false when a page is empty or the
     * response is null, which stops further paging.
     */
    private boolean hasMore = true;

    /**
     * Date that was current when the last paging request was sent; onResult drops a page whose
     * date no longer matches.
     */
    private String pagingDate;

    /**
     * Set after the self-confirm web page is opened, so onResume redraws the rows when the user
     * comes back.
     */
    private boolean selfConfirmed;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_epg_channel_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because the adapter and the click listener call it for every row.
        dialogController = new CNEPGReservationManager(this);
        // Must run before setupActionBar, which shows the channel title read from the intent.
        readIntent();
        initViews();
        setupActionBar();
        initData();
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(channelTitle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.startSession();
        AnalyticsTracker.trackPageView("/tvingepg/channel");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.stopSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows after a return from the self-confirm page, since their states may now
        // differ.
        if (selfConfirmed && programAdapter != null) {
            programAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    @Override
    protected void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        programList = (ListView) findViewById(R.id.list_channel_detail_programs);
        
        rotateClockView = new TimeTableView(this, TimeTableView.TYPE_DATE, dateChangeListener);
        RelativeLayout wrapperDate = (RelativeLayout) findViewById(R.id.rl_wrapper_rotate_clock);
        wrapperDate.addView(rotateClockView.getContentView());
        float density = getResources().getDisplayMetrics().density;

        // The cast relies on the content view having just been added to a RelativeLayout; with
        // density 2.0 and a height of 100 px, the height becomes (int)(100 - 11.0) = 89.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rotateClockView.getContentView().getLayoutParams();
        // Trims 5.5 dp from the clock view height, keeping the fractional part of the density.
        layoutParams.height = (int)(layoutParams.height - density * 5.5);

        // This instance is not kept in programAdapter; dataCallback replaces it with its own
        // adapter once data arrives.
        programList.setAdapter(new ProgramAdapter());
        programList.setDividerHeight(0);
        programList.setOnItemClickListener(itemClickListener);
        programList.setOnScrollListener(scrollListener);

    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires when the last row is visible: with first visible 15, 5 visible and 20 in
            // total, 15 >= 15 triggers a request. The zero check keeps an empty list from paging.
            if (firstVisibleItem >= totalItemCount - visibleItemCount && totalItemCount != 0) {
                if(loading){
                    return;
                }
                loading = true;
                if(hasMore) {
                    // pagingDate records the date this page belongs to, so a response that arrives
                    // after a date change is dropped.
                    requestParams.page++;
                    pagingDate = requestParams.broadcastDate;
                    Logger.debug("---> requestProgramData(REQID_PAGEING) ## onScroll() ##");
                    requestProgramData2(REQID_PAGING);
                }
            }
        }
    };

    TimeTableView.DateChangeListener dateChangeListener = new TimeTableView.DateChangeListener() {
        @Override
        public boolean onScrollStop(long timeStamp, String date) {
            Logger.info("---> onScrollStop!! setSelectedDate : " + date);
            // Page 1 with REQID_CHANGE_DATE makes the response replace the current rows.
            requestParams.broadcastDate = date;
            requestParams.page = 1;
            Logger.verbose("---> onScrollStop(REQID_CHANGE_DATE) ## onScroll() ##");
            requestProgramData2(REQID_CHANGE_DATE);
            return false;
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
            if(broadcastInfos != null && broadcastInfos.size() >= position) {
                // Reads the shared list directly, because the adapter's getItem always returns
                // null.
                CNBroadcastInfo broadcastInfo = broadcastInfos.get(position);
                if (broadcastInfo != null && dialogController != null) {
                    dialogController.selectedBroadcastProgramItem(broadcastInfo);
                }
            }
        }
    };

    @Override
    protected void readIntent() {
        Intent outerIntent = this.getIntent();
        requestParams = new ScheduleParams();
        // Without an intent, requestParams keeps ScheduleParams' defaults and the title stays
        // null.
        if( outerIntent != null ) {
            requestParams.channelCode = outerIntent.getStringExtra("CNEPGChannelDetailActivity.KEY_CHANNEL_CODE");
            requestParams.broadcastDate = outerIntent.getStringExtra("CNEPGChannelDetailActivity.KEY_BROADCAST_DATE");
            initialDate = requestParams.broadcastDate;
            requestParams.page = 1;
            channelTitle = outerIntent.getStringExtra("CNEPGChannelDetailActivity.KEY_CHANNEL_TITLE");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(final View v) {
        v.getId();
        super.onClick(v);
    }

    @Override
    public void onMessage(String messageStirng) {

    }

    @Override
    public void onDialogResult(int viewId, int resultCode) {
        super.onDialogResult(viewId, resultCode);
        // viewId is the dialog request id, resultCode the button the user chose
        switch(viewId) {
            // Opens the self-confirm page and sets selfConfirmed, so onResume refreshes the rows
            // on return.
            case 18 :
                if( resultCode == 18) {
                    String url = UrlBuilder.getSelfConfirmUrl("tvingapp");
                    Intent webIntent = new Intent(this, CNWebViewActivity.class);
                    webIntent.putExtra("setURL", url);
                    webIntent.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
                    webIntent.putExtra("setPage", "selfComfirm");
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(webIntent);
                    selfConfirmed = true;
                }
                break;
            case 37 :
                // A confirmed reservation popup asks the manager to add a reservation; case 48
                // asks it to remove one.
                if(resultCode == 39) {
                    AnalyticsTracker.trackEvent("/tvingschedule/list/reservation");
                    if(dialogController != null) {
                        dialogController.requestReservationOperate(true);
                    }
                }
                break;
            case 47 :
                if(resultCode == 45 && dialogController != null) {
                    dialogController.moveToPlayer();
                }
                break;
            case 48 :
                if(resultCode == 46 && dialogController != null) {
                    dialogController.requestReservationOperate(false);
                }
                break;
            // Matches the view id that onShowLoginPopup passes, so confirming that popup opens the
            // login screen.
            case 3:
                if(resultCode == 3) {
                    Intent loginIntent = new Intent(this, CNLoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginIntent);
                }
                break;
            default:
                break;
        }
    }

    private void requestProgramData2(int REQ_ID) {
        // Hidden again in onResult, except when a stale page is dropped, which returns before
        // hiding it.
        progressBar.setVisibility(View.VISIBLE);
        BannerDataManager manager = new BannerDataManager(this, requestCallback);
        // Asks for up to 200 programs per page for the channel, date and page number held in
        // requestParams.
        manager.requestProgramList(REQ_ID, requestParams.channelCode, requestParams.broadcastDate, requestParams.page, 200, "", requestParams.broadcastDate, requestParams.sortType, requestParams.filterType);
    }

    private ResultCallback<String> requestCallback = new ResultCallback<String>(){

        @Override
        public void onResult(int requestId, String response) {
            // A page requested for date A that arrives after the user moved to date B is discarded
            // without touching the list.
            if (requestId == REQID_PAGING && !TextUtils.equals(pagingDate, requestParams.broadcastDate)) {
                loading = false;
                return;
            }
            progressBar.setVisibility(View.GONE);
            // Stored before parsing so dataCallback can tell whether to replace the rows or append
            // to them.
            currentRequestId = requestId;
            switch(requestId) {
            	case REQID_CHANGE_DATE:
            	case REQID_PAGING:
            	    if( response != null ) {
            	        CNJsonParser client = new CNJsonParser();
            	        client.parseBroadcastList(response, dataCallback);
            	    } else {
                        // A null response stops paging; a date change also empties the list, while
                        // a failed page leaves the rows already shown.
                        if (requestId == REQID_CHANGE_DATE) {
                            broadcastInfos = null;
                            if( programAdapter != null ) {
                                programAdapter.notifyDataSetChanged();
                            }
                        }
                        hasMore = false;
            	    }
                    break;
                default:
                    break;
            }
            loading = false;
        }

    };

    int currentRequestId = -1;
    private CNJsonParser.CNParserListener dataCallback = new CNJsonParser.CNParserListener() {

        @Override
        public void onParsingComplete(Object result) {
            if(result != null) {
                // The parser is expected to hand back a list of CNBroadcastInfo; the cast is
                // unchecked.
                ArrayList<CNBroadcastInfo> list = (ArrayList<CNBroadcastInfo>) result;
                if (list.size() > 0) {
                    if (broadcastInfos == null) {
                        broadcastInfos = new ArrayList<CNBroadcastInfo>();
                    }
                    if (currentRequestId == REQID_CHANGE_DATE) {
                        // A date change clears the old date's rows before the new ones are added,
                        // while a paging result only appends.
                        broadcastInfos.clear();
                    }
                    broadcastInfos.addAll(list);

                    if (programAdapter == null) {
                        programAdapter = new ProgramAdapter();
                        programList.setAdapter(programAdapter);
                    }

                    // The "more" flag is read from the page that just came in.
                    hasMore = list.get(0).hasMore();
                    programAdapter.notifyDataSetChanged();
                    if (currentRequestId == REQID_CHANGE_DATE) {
                        // Only the first page of the intent's date is positioned on the on-air
                        // program; any other date-change load jumps to the top.
                        if (requestParams != null && requestParams.page == 1 && !TextUtils.isEmpty(initialDate) && initialDate.equals(requestParams.broadcastDate)) {
                            if (selectedIndex > -1) {
                                // A cached index is reused without checking the current time
                                // again.
                                programList.setSelection(selectedIndex);
                            } else {
                                int len = broadcastInfos.size();
                                // Takes the first row whose state is on air; for example, if row 4
                                // of rows 0 to 9 is on air, selectedIndex becomes 4 and the list
                                // jumps there.
                                for (int i = 0; i < len; i++) {
                                    int state = -1;
                                    if (dialogController != null) {
                                        state = dialogController.getProgramState(broadcastInfos.get(i).getBroadcastStartTimeString(), broadcastInfos.get(i).getBroadcastEndTimeString());
                                    }
                                    // 200 marks the program currently on air
                                    if (state == 200) {
                                        selectedIndex = i;
                                        programList.setSelection(selectedIndex);
                                        break;
                                    }
                                }
                            }
                        } else {
                            programList.setSelection(0);
                        }
                    }
                } else {
                    hasMore = false;
                }
            } else {
                hasMore = false;
            }
        }
    };

    class ProgramAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ProgramAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           
        }

        @Override
        public int getCount() {
        	// A null or empty list gives zero rows, so getView is never called without data.
        	return broadcastInfos != null && broadcastInfos.size() > 0 ? broadcastInfos.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows cache their child views as tags keyed by their own view ids, so recycled
            // rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_epg_channel_detail_program_item, parent, false);
                TextView time = (TextView) convertView.findViewById(R.id.tv_time);
                TextView programName = (TextView) convertView.findViewById(R.id.tv_program_name_other);
                TextView programNameBroadNow = (TextView) convertView.findViewById(R.id.tv_program_name_broad_now);
                ImageView liveIcon = (ImageView) convertView.findViewById(R.id.img_live_icon);
                LinearLayout wrapper = (LinearLayout) convertView.findViewById(R.id.ll_wrapper);
                ImageView adultIcon = (ImageView) convertView.findViewById(R.id.iv_19);

                convertView.setTag(R.id.tv_time, time);
                convertView.setTag(R.id.tv_program_name_other, programName);
                convertView.setTag(R.id.tv_program_name_broad_now, programNameBroadNow);
                convertView.setTag(R.id.img_live_icon, liveIcon);
                convertView.setTag(R.id.ll_wrapper, wrapper);
                convertView.setTag(R.id.iv_19, adultIcon);
            }
            
            CNBroadcastInfo broadcastInfo = broadcastInfos.get(position);

            LinearLayout wrapper = (LinearLayout)convertView.getTag(R.id.ll_wrapper);
            TextView time = (TextView) convertView.getTag(R.id.tv_time);
            String formatTime = "";
            // An empty start time is passed to the formatter as an empty string.
            if( !TextUtils.isEmpty(broadcastInfo.getBroadcastStartTimeString())) {
            	formatTime = broadcastInfo.getBroadcastStartTimeString();
            }

            time.setText(DateFormatter.formatTime(formatTime));
            String programNameString = "";
            boolean isForAdult = false;
            if( broadcastInfo.getChannelInfo() != null ) {
                if (broadcastInfo.getChannelInfo().getProgramInfo() != null) {
                	programNameString = broadcastInfo.getChannelInfo().getProgramInfo().getName();
                	// An empty name or the literal text "null" falls back to the current episode
                	// name.
                	if( TextUtils.isEmpty(programNameString) || "null".equals(programNameString)) {
                	    programNameString = broadcastInfo.getChannelInfo().getCurrentEpisodeName();
                	}
                	int frequency = broadcastInfo.getChannelInfo().getProgramInfo().getFrequency();
                	
                	// A frequency above -1 is appended: name "X" with frequency 12 becomes "X 12 "
                	// followed by the suffix character.
                	if( frequency > -1 ) {
                	    programNameString = programNameString + " " + frequency + " \ud654";
                	}
                	isForAdult = broadcastInfo.getChannelInfo().getProgramInfo().isForAdult();
                } else if (broadcastInfo.getChannelInfo().getMovieInfo() != null) {
        			programNameString = broadcastInfo.getChannelInfo().getMovieInfo().getName();
                }

                boolean isForAdultChannel = broadcastInfo.getChannelInfo().isForAdult();
                ImageView adultIcon = (ImageView)convertView.getTag(R.id.iv_19);
                // The adult icon shows for an adult channel or program and is hidden otherwise.
                if(isForAdultChannel || isForAdult) {
                    adultIcon.setVisibility(View.VISIBLE);
                } else {
                    adultIcon.setVisibility(View.GONE);
                }

            } else {
                ((ImageView) convertView.getTag(R.id.iv_19)).setVisibility(View.GONE);
            }
           
            if( TextUtils.isEmpty(programNameString)) {
            	programNameString = "";
            }

            TextView programNameBroadNow = (TextView) convertView.getTag(R.id.tv_program_name_broad_now);
            TextView programNameNotBroadNow = (TextView) convertView.getTag(R.id.tv_program_name_other);
            ImageView liveIcon = (ImageView) convertView.getTag(R.id.img_live_icon);
            
            // Stays -1 without a manager, which matches no branch below.
            int state = -1;
            if( dialogController != null ) {
                state = dialogController.getProgramState(broadcastInfo.getBroadcastStartTimeString(), broadcastInfo.getBroadcastEndTimeString());
            }
            
            // 200 marks the program currently on air
            if( state == 200 ) {
            	// The on-air row gets the live icon, red-tinted time and background, and the
            	// separate on-air name view.
            	liveIcon.setVisibility(View.VISIBLE);
            	time.setTextColor(0xFFFF5E5C);
            	time.setBackgroundColor(0xFFFFE8E6);
            	wrapper.setBackgroundColor(0xFFFFE8E6);
            	programNameBroadNow.setText(programNameString);
            	programNameNotBroadNow.setVisibility(View.GONE);
            	programNameBroadNow.setVisibility(View.VISIBLE);
            } else if(state == 201) {
            	// State 201 uses light grey time and name text on a white row.
            	liveIcon.setVisibility(View.GONE);
            	time.setTextColor(0xFFACACAC);
            	time.setBackgroundColor(0xFFF0F0F0);
                wrapper.setBackgroundColor(0xFFFFFFFF);
            	programNameNotBroadNow.setText(programNameString);
                programNameNotBroadNow.setVisibility(View.VISIBLE);
            	programNameNotBroadNow.setTextColor(0xFF828282);
                programNameBroadNow.setVisibility(View.GONE);
            } else if(state == 202 || state == 203) {
                // States 202 and 203 share the darker grey text colors on a white row.
                liveIcon.setVisibility(View.GONE);
                time.setTextColor(0xFF777777);
                time.setBackgroundColor(0xFFF0F0F0);
                wrapper.setBackgroundColor(0xFFFFFFFF);
                programNameNotBroadNow.setText(programNameString);
                programNameNotBroadNow.setVisibility(View.VISIBLE);
                programNameNotBroadNow.setTextColor(0xFF333333);
                programNameBroadNow.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    public void onShowLoginPopup(int messageId) {
        // Uses view id 3, which onDialogResult's case 3 turns into the login screen.
        showMsgBoxWithText(this, 3, 1, getString(messageId), "\ucde8\uc18c", "\ub85c\uadf8\uc778");
    }

    @Override
    public void onShowReservationPopup(int viewID, int dialogReqID, String message) {
        // Passes the manager's view and request ids through, so onDialogResult can send the chosen
        // button back to it.
        showMsgBoxWithText(this, viewID, dialogReqID, message, "\ucde8\uc18c", "\ud655\uc778");
    }

    @Override
    public void onShowOneButtonInfoPopup(int messageId) {
        // View id -1 matches no case in onDialogResult, so dismissing this popup does nothing
        // further.
        showMsgBoxWithText(this, -1, 0, getString(messageId), "\ud655\uc778", "");
    }

    @Override
    public void onShowTwoButtonPopup(int viewId, int dialogReqID, int messageId, String leftBtnTextString, String rightBtnTextString) {
        showMsgBoxWithText(this, viewId, dialogReqID, getString(messageId), leftBtnTextString, rightBtnTextString);
    }

}
