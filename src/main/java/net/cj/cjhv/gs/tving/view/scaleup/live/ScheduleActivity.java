/*
 * Shows a live TV timetable with three lists: a strip of nine days (two days back to six ahead), a
 * strip of 24 hours, and a paged list of channels showing the broadcast on air now or next up.
 * Picking a day or hour, by tap or by snapping a strip, rewrites selectedDate or startTime/endTime
 * and calls loadPage(true), which clears the list and asks the presenter for page 1; scrolling
 * near the end asks for the next page. Presenter answers reach presenterListener by request code,
 * and schedule pages go through the JSON parser into parserListener, which appends rows. Upcoming
 * rows offer an alarm reservation behind a login check and a confirm dialog; a reserve or cancel
 * answer reloads the reservation list and the first page.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live;

import util.StringHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.logger.TvingLog;


import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.common.SnappingRecyclerView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ReservationVO;

import common.AccessibilityUtils;

import unnamed.TdsDialogFactory;

/**
 * Holds the selected day and hour as indexes into dayList and timeList, plus the loaded rows and
 * the user's reservations; the listeners and adapters below all read and write this shared state.
 */
public class ScheduleActivity extends BaseScaleupActivity {

    /**
     * Set to this activity in onCreate before the lists and views are built; the adapters and the
     * string formatting read it.
     */
    private Context context;

    /**
     * Both strips snap an item to the centre and report it through a SnapListener;
     * CenterItemDecoration pads their first and last items.
     */
    private SnappingRecyclerView dayRecyclerView, timeRecyclerView;
    private RecyclerView scheduleRecyclerView;

    private DayAdapter dayAdapter;
    private TimeAdapter timeAdapter;
    private ScheduleAdapter scheduleAdapter;

    /**
     * Nine calendars for offsets -2 to +6 days from now, so index 2 is today; the index is also
     * the day strip's adapter position.
     */
    private ArrayList<Calendar> dayList = new ArrayList<>();
    /**
     * 24 labels, one per hour, so a position in the hour strip is also the hour of day.
     */
    private ArrayList<String> timeList  = new ArrayList<>();
    /**
     * Rows for the current day and hour, grown page by page; every reset in loadPage empties it.
     */
    private ArrayList<CNScheduleInfo> scheduleList = new ArrayList<>();
    /**
     * Replaced whole by each request-101 answer; hasReservation searches it to draw the alarm icon
     * on or off.
     */
    private ArrayList<ReservationVO> reservations = new ArrayList<>();

    /**
     * Positions in dayList and timeList that are drawn highlighted; initViews sets them to 2
     * (today) and the current hour.
     */
    private int selectedDayIndex = 0;
    private int selectedTimeIndex = 0;

    private LinearLayoutManager scheduleLayoutManager;

    private CmsContentPresenter reservationPresenter = null;

    /**
     * Stays true until the first loadPage call, so snap events that arrive before it do not start
     * a load of their own.
     */
    private boolean firstLoad           = true;
    /**
     * Chooses RESULT_OK over RESULT_CANCELED when the screen closes; it is set only when the login
     * screen started by goToLogin returns RESULT_OK.
     */
    private boolean reservationDone     = false;

    /**
     * False until each strip's first snap; that first snap is treated as the strip settling on its
     * start position, so it scrolls back instead of changing the selection.
     */
    private boolean daySelectionPending = false;
    private boolean timeSelectionPending = false;

    /**
     * page is the last page number asked for; each request asks for pageSize rows.
     */
    private int page = 1, pageSize = 20;
    // A page is on its way, so no next page is asked for; the answers still due for pages asked for
    // before the list was last reset are dropped.
    private boolean loading = false;
    private int staleResponses = 0;
    /**
     * selectedDate, startTime and endTime are the date and one-hour window sent with each schedule
     * request, built from string-resource formats.
     */
    private String selectedDate;
    private String startTime;
    private String endTime;
    /**
     * Overwritten from the TYPE extra in onCreate when one is present.
     */
    private String type = "LIVE";
    /**
     * Program and episode fields of the row whose reservation dialog was opened last;
     * requestReservation sends them when that dialog is confirmed.
     */
    private String programCode = "";
    private String programName = "";
    private String episodeCode = "";
    private String episodeName = "";

    /**
     * Routes presenter answers by request code: 100 is a schedule page, 101 the reservation list,
     * 102 a reserve result and 103 a cancel result.
     */
    private ResultCallback<String> presenterListener = new ResultCallback<String>() {
        @Override
        public void onResult(int requestCode, String responseData){
            handleResult(requestCode, responseData);
        }

        public void handleResult(int requestCode, String responseData) {
            CNJsonParser parser = new CNJsonParser();

            if(requestCode == 100) {
                // The requests run one after another, so the answers of pages asked for before the
                // last reset (an earlier day or hour) come first.
                if(staleResponses > 0) {
                    staleResponses--;
                    return;
                }

                // Only a current answer clears loading, so the scroll listener can ask for the
                // next page only after the page it waits on has arrived.
                loading = false;
                parser.parseSchedule(responseData, parserListener);
            } else if(requestCode == 101) {
                // A null list from the parser becomes an empty one, so reservations stays
                // non-null.
                java.util.List<ReservationVO> list = parser.parseResultList(responseData, ReservationVO.class);
                reservations = list == null ? new ArrayList<>() : new ArrayList<>(list);

                // Rebinds the rows so their alarm icons match the new list; with no rows there is
                // nothing to redraw.
                if(scheduleList.size() > 0) {
                    scheduleAdapter.notifyDataSetChanged();
                }
            } else if(requestCode == 102 || requestCode == 103) {
                // Success only picks the message; the reservation list and page 1 are asked for
                // again whether or not the request worked.
                boolean success = parser.isSuccess(responseData);

                // loadPage(true) clears the rows at once, so the list stays empty until page 1 of
                // the new request arrives.
                loadScheduleData();
                loadPage(true);

                String message = "";
                if(success) {
                    if(requestCode == 102)
                        message = getResources().getString(R.string.scaleup_live_player_reservation_msg);
                    else if(requestCode == 103)
                        message = getResources().getString(R.string.scaleup_live_player_reservation_cancel_msg);
                } else {
                    if(requestCode == 102)
                        message = getResources().getString(R.string.scaleup_live_player_reservation_error);
                    else if(requestCode == 103)
                        message = getResources().getString(R.string.scaleup_live_player_reservation_cancel_error);
                }

                // The box only shows the message; every callback passed to it does nothing.
                showMsgBox(0, null, message, null,
                        getResources().getString(R.string.scaleup_common_ok),
                        true,
                        true,
                        () -> noopCancel(),
                        () -> noopConfirm(),
                        () -> noopExtra(),
                        () -> noopDialogCancel(null));
            }
        }
    };

    /**
     * Appends a parsed page of rows; a null or empty page changes nothing, though loading was
     * already cleared, so a later scroll can ask again with the next page number.
     */
    private CNJsonParser.CNParserListener parserListener = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object result) {
            // The parser hands back an Object; this cast takes it as the list of schedule rows
            // parsed from a request-100 answer.
            ArrayList<CNScheduleInfo> list = (ArrayList<CNScheduleInfo>)result;

            if(list != null && list.size() > 0) {
                // An empty list means a reset just happened, so the whole adapter is refreshed;
                // otherwise only the new range is announced, e.g. 20 rows plus a page of 20
                // inserts positions 20 to 39.
                if(scheduleList.size() == 0) {
                    scheduleList.addAll(list);

                    if(scheduleAdapter != null) {
                        scheduleAdapter.notifyDataSetChanged();
                    }
                } else {
                    int prevSize = scheduleList.size();
                    scheduleList.addAll(list);

                    if(scheduleAdapter != null) {
                        scheduleAdapter.notifyItemRangeInserted(prevSize, list.size());
                    }
                }
            }
        }
    };

    /**
     * Wires the back button, both selector strips, the paged schedule list and the presenter;
     * onCreate calls it after dayList and timeList are filled and before the first request, which
     * needs reservationPresenter to exist.
     */
    private void initViews() {
        findViewById(R.id.layout_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result rule as onBackPressed.
                if(reservationDone)
                    setResult(Activity.RESULT_OK);
                else
                    setResult(Activity.RESULT_CANCELED);

                finish();
            }
        });

        // Index 2 of dayList is today; the hour of day is also the hour strip index, e.g. 14:35
        // selects position 14.
        selectedDayIndex = 2;
        Calendar cal = Calendar.getInstance();
        selectedTimeIndex = cal.get(Calendar.HOUR_OF_DAY);

        // Calendar MONTH is zero-based, hence the + 1.
        selectedDate = String.format(StringHelper.getString(context, R.string.schedule_selectdateformat), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        // The first window starts at the current hour and minute and ends an hour later; hour + 1
        // is not wrapped, so at 23:40 the end hour given to the format is 24.
        startTime = String.format(StringHelper.getString(context, R.string.schedule_selectstartformat), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        endTime = String.format(StringHelper.getString(context, R.string.schedule_selectendformat), cal.get(Calendar.HOUR_OF_DAY) + 1, cal.get(Calendar.MINUTE));

        dayAdapter = new DayAdapter();
        timeAdapter = new TimeAdapter();

        scheduleAdapter = new ScheduleAdapter();

        // 날짜, 시간 선택

        dayRecyclerView = (SnappingRecyclerView) findViewById(R.id.recycler_day_view);
        // Scrolls to today without going through the selection logic; the snap listener below
        // treats the first snap specially.
        dayRecyclerView.addItemDecoration(new CenterItemDecoration());
        dayRecyclerView.setAdapter(dayAdapter);
        dayRecyclerView.scrollToPosition(selectedDayIndex);
        dayRecyclerView.setListener(new SnappingRecyclerView.SnapListener() {
            @Override
            public void onSnapped(int position) {
                // A snap onto the already selected day does nothing. The first differing snap,
                // with daySelectionPending still false, puts the strip back on today instead of
                // selecting; each later snap selects the item.
                if(selectedDayIndex != position) {
                    if(daySelectionPending) {
                        selectedDayIndex = position;
                    } else {
                        dayRecyclerView.scrollToPosition(2);
                    }

                    dayAdapter.notifyDataSetChanged();

                    // Nothing is requested while firstLoad is true, since onCreate issues the
                    // first request itself; later snaps reload page 1 for the new day.
                    if(!firstLoad && daySelectionPending) {
                        Calendar cal = dayList.get(position);
                        selectedDate = String.format(StringHelper.getString(context, R.string.schedule_selectdateformat), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));

                        loadPage(true);
                    }

                    // From here on, snaps count as the user's choice.
                    daySelectionPending = true;
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        });

        timeRecyclerView = (SnappingRecyclerView) findViewById(R.id.recycler_time_view);
        timeRecyclerView.addItemDecoration(new CenterItemDecoration());
        timeRecyclerView.setAdapter(timeAdapter);
        timeRecyclerView.scrollToPosition(selectedTimeIndex);
        timeRecyclerView.setListener(new SnappingRecyclerView.SnapListener() {
            @Override
            public void onSnapped(int position) {
                // Same rule as the day strip, but the first-snap reset goes to the hour of the
                // Calendar read when initViews ran, not the hour at the time of the snap.
                if(selectedTimeIndex != position) {
                    if(timeSelectionPending) {
                        selectedTimeIndex = position;
                    } else {
                        timeRecyclerView.scrollToPosition(cal.get(Calendar.HOUR_OF_DAY));
                    }

                    timeAdapter.notifyDataSetChanged();

                    if(!firstLoad && timeSelectionPending) {
                        // The window becomes the whole snapped hour, position to position + 1;
                        // only the hour is passed to the format.
                        startTime = String.format(StringHelper.getString(context, R.string.schedule_recyclerviewselectstartformat), position);
                        endTime = String.format(StringHelper.getString(context, R.string.schedule_recyclerviewselectendformat), position + 1);

                        loadPage(true);
                    }

                    timeSelectionPending = true;
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {

            }
        });

        // 스케줄 리스트

        scheduleLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        scheduleRecyclerView = (RecyclerView) findViewById(R.id.recycler_schedule_view);
        scheduleRecyclerView.setLayoutManager(scheduleLayoutManager);
        scheduleRecyclerView.setAdapter(scheduleAdapter);
        scheduleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward or zero scrolls check for more; a next page is asked for when the
                // last visible row is within two of the end, e.g. 20 rows and last visible
                // position 18 give 20 <= 20.
                if (dy >= 0) {
                    int lastPosition = scheduleLayoutManager.findLastVisibleItemPosition();

                    if ((scheduleLayoutManager.getItemCount() <= (lastPosition + 2))) {
                        // loadPage(false) returns early while a page is in flight, so a burst of
                        // scroll events issues one request.
                        loadPage(false);
                    }
                }
            }
        });

        // 예약 presenter

        if(reservationPresenter == null)
            reservationPresenter = new CmsContentPresenter(context, presenterListener);
    }

    /**
     * Looks for a reservation with the same channel code, program code, episode code and start
     * time string as the broadcast. Codes compare case-insensitively; missing program info or a
     * null code compares as an empty string. It returns on the first match and false when none
     * match.
     */
    private boolean hasReservation(CNBroadcastInfo scheduleInfo) {
        boolean bRtn = false;

        if(reservations != null)
        {
            for(int i = 0; i < reservations.size(); i++) {
                ReservationVO scheduleVO = reservations.get(i);

                String lowerChannelName = scheduleInfo.getChannelInfo().getChannelCode();

                String lowerProgramName = "";
                String lowerProgramDesc = "";

                if(scheduleInfo.getChannelInfo().getProgramInfo() != null) {
                    lowerProgramName = scheduleInfo.getChannelInfo().getProgramInfo().getProgramCode() != null ? scheduleInfo.getChannelInfo().getProgramInfo().getProgramCode() : "";
                    lowerProgramDesc = scheduleInfo.getChannelInfo().getProgramInfo().getEpisodeCode() != null ? scheduleInfo.getChannelInfo().getProgramInfo().getEpisodeCode() : "";
                }

                String listChannelName = scheduleVO.channel_code != null ? scheduleVO.channel_code : "";
                String listProgramName = scheduleVO.program_code != null ? scheduleVO.program_code : "";
                String listProgramDesc = scheduleVO.episode_code != null ? scheduleVO.episode_code : "";

                if(listChannelName.equalsIgnoreCase(lowerChannelName) && listProgramName.equalsIgnoreCase(lowerProgramName) && listProgramDesc.equalsIgnoreCase(lowerProgramDesc) && scheduleVO.schedule.broadcast_start_time.equalsIgnoreCase(scheduleInfo.getBroadcastStartTimeString())) {
                    return true;
                }
            }
        }

        return bRtn;
    }

    /**
     * The dialog code takes Kotlin callbacks that return Unit; these helpers give it an action
     * that does nothing.
     */
    private static Unit noopCancel() {
        return Unit.INSTANCE;
    }

    private static Unit noopConfirm() {
        return Unit.INSTANCE;
    }

    private static Unit noopExtra() {
        return Unit.INSTANCE;
    }

    private static Unit noopDialogCancel(Boolean checked) {
        return Unit.INSTANCE;
    }


    /**
     * Opens the login screen with this activity's class name as the RedirectActivity extra and
     * CLEAR_TOP; onActivityResult checks for the 10000 request code.
     */
    private Unit goToLogin() {
        Intent intent = new Intent(this, OnBoardingLoginActivity.class);
        intent.putExtra("RedirectActivity", ScheduleActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivityForResult(intent, 10000);
        return Unit.INSTANCE;
    }

    /**
     * Confirm action of the reservation dialog: request 102 reserves and 103 cancels, using the
     * program and episode fields that showReservationDialog stored. The answer arrives in
     * presenterListener, and the checkbox state is not used.
     */
    private Unit requestReservation(boolean hasReservation, String startDateTime, String channelCode, String channelName, Boolean checked) {
        if(!hasReservation) {
            reservationPresenter.requestScheduleReservationProgram(102, startDateTime, channelCode, channelName, programCode, programName, episodeCode, episodeName);
        } else {
            reservationPresenter.requestScheduleReservationCancel(103, startDateTime, channelCode, programCode, episodeCode);
        }
        return Unit.INSTANCE;
    }

    /**
     * Without a login, shows a box that leads to goToLogin instead. Otherwise it stores the row's
     * program fields, builds the text from the broadcast times and opens a two-button dialog whose
     * confirm button calls requestReservation.
     */
    private void showReservationDialog(boolean hasReservation, CNBroadcastInfo info) {
        if(info == null) {
            return;
        }

        // Returns here, so no reservation request is sent without a login.
        if(!LoginManager.isLoggedIn()) {
            showMsgBox(
                    3,
                    null,
                    getResources().getString(R.string.scaleup_common_need_login_try),
                    getResources().getString(R.string.scaleup_common_cancel),
                    getResources().getString(R.string.scaleup_login),
                    true,
                    true,
                    () -> goToLogin(),
                    () -> noopCancel(),
                    () -> noopConfirm(),
                    () -> noopExtra()
            );

            return;
        }

        CNChannelInfo channelInfo = info.getChannelInfo();

        String startDateTime = info.getBroadcastStartTimeString();
        String endDateTime = info.getBroadcastEndTimeString();

        String channelCode = channelInfo.getChannelCode();
        String channelName = channelInfo.getName();

        // Missing program info clears all four fields, so values from an earlier row are not sent.
        if(channelInfo.getProgramInfo() != null) {
            programCode = channelInfo.getProgramInfo().getProgramCode() != null ? channelInfo.getProgramInfo().getProgramCode() : "";
            programName = channelInfo.getProgramInfo().getProgramName() != null ? channelInfo.getProgramInfo().getProgramName() : "";
            episodeCode = channelInfo.getProgramInfo().getEpisodeCode() != null ? channelInfo.getProgramInfo().getEpisodeCode() : "";
            episodeName = channelInfo.getProgramInfo().getEpisodeName() != null ? channelInfo.getProgramInfo().getEpisodeName() : "";
        } else {
            programCode = "";
            programName = "";
            episodeCode = "";
            episodeName = "";
        }

        String dialogText = "";

        // The times are yyyyMMddHHmmss strings, so characters 8–9 are the hour and 10–11 the
        // minutes; a string ending in 143000 gives 14 and 30.
        String formattedTimeString = String.format(getResources().getString(R.string.scaleup_live_player_broadcast_time),
                startDateTime.substring(8, 10),
                startDateTime.substring(10, 12),
                endDateTime.substring(8, 10),
                endDateTime.substring(10, 12));

        // Any exception while building or showing the dialog is logged, and no dialog appears.
        try {
            if(!hasReservation) {
                dialogText = String.format(getResources().getString(R.string.scaleup_live_player_request_reservation), programName, formattedTimeString);
            } else {
                dialogText = getResources().getString(R.string.scaleup_live_player_cancel_reservation);
            }

            String finalDialogText = dialogText;
            // The hasReservation value captured here decides at confirm time whether the request
            // reserves or cancels.
            TdsDialogFactory.create(
                    new TdsDialogData(
                            new TdsDialogData.Title("", false),
                            finalDialogText,
                            "",
                            new TdsDialogData.ButtonAction(
                                    new UiText.Raw(getString(R.string.common_cancel)),
                                    checked -> noopDialogCancel(checked)
                            ),
                            new TdsDialogData.ButtonAction(
                                    new UiText.Raw(getString(R.string.common_confirm)),
                                    checked -> requestReservation(hasReservation, startDateTime, channelCode, channelName, checked)
                            ),
                            0
                    ),
                    false
            ).show(getSupportFragmentManager(), "TdsDialog");
        } catch(Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * Asks for the first 50 reservations under request code 101; onCreate and each reserve or
     * cancel answer call it.
     */
    private void loadScheduleData() {
        reservationPresenter.requestLiveReservations(101, 1, 50);
    }

    /**
     * reset starts over at page 1 with an empty list; otherwise the next page is asked for unless
     * one is still loading. A reset while loading raises staleResponses, so the older answer is
     * dropped when it arrives.
     */
    private void loadPage(boolean reset) {
        if(firstLoad) {
            firstLoad = false;
        }

        if(reset) {
            if(loading)
                staleResponses++;

            page = 1;
            scheduleList.clear();
            // Clearing before the request means parserListener finds an empty list and redraws
            // fully.
            scheduleAdapter.notifyDataSetChanged();
        } else {
            if(loading)
                return;

            // e.g. after pages 1 and 2 have arrived, page becomes 3.
            page++;
        }

        loading = true;

        // Request 100 carries the page, page size, date and hour window; its answer comes back to
        // presenterListener.
        reservationPresenter.requestScheduleListOnTimeScope(100, page, pageSize, "", "", "", "", "all", "", selectedDate, startTime, endTime, "", "");
    }

    /**
     * Calendar numbers the weekdays SUNDAY = 1 to SATURDAY = 7, and these map to indexes 0 to 6 of
     * the schedule_day array; any other value gives an empty string.
     */
    private String getWeekdayName(int weekday) {
        int nDayId = R.array.schedule_day;

        String strWeekday = "";
        switch (weekday) {
            case Calendar.SUNDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[0];
                break;
            case Calendar.MONDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[1];
                break;
            case Calendar.TUESDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[2];
                break;
            case Calendar.WEDNESDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[3];
                break;
            case Calendar.THURSDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[4];
                break;
            case Calendar.FRIDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[5];
                break;
            case Calendar.SATURDAY:
                strWeekday = StringHelper.getStringArray(nDayId)[6];
                break;
        }

        return strWeekday;
    }

    /**
     * Reports RESULT_OK to the caller only after a successful login round trip, otherwise
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if(reservationDone)
            setResult(Activity.RESULT_OK);
        else
            setResult(Activity.RESULT_CANCELED);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used by goToLogin.
        if(requestCode == 10000 && resultCode == RESULT_OK) {
            reservationDone = true;
        }
    }

    /**
     * Detaching and re-attaching the adapter makes the day strip rebind every item after the
     * change; it then scrolls back to the selected day.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(dayRecyclerView != null && dayAdapter != null) {
            dayRecyclerView.setAdapter(null);
            dayRecyclerView.setAdapter(dayAdapter);
            dayRecyclerView.scrollToPosition(selectedDayIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scaleup_activity_schedule);

        // Phones are held in portrait; tablets may rotate, which onConfigurationChanged handles.
        if(!DeviceUtil.isTablet(CNApplication.getAppContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Must be set before the loops below, which format strings with it.
        context = this;

        // Offsets -2 to 6 give nine days, so today is index 2, matching selectedDayIndex in
        // initViews.
        for(int i = (-2); i < 7; i++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, i);
            dayList.add(cal);
        }
        // One label per hour, 0 to 23.
        for(int i = 0; i < 24; i++) {
            String time = String.format(StringHelper.getString(context, R.string.schedule_timeformat), i);
            timeList.add(time);
        }

        // The views and the presenter exist only after this call, so the loads below must follow
        // it.
        initViews();

        if(getIntent().hasExtra("TYPE")) {
            type = getIntent().getStringExtra("TYPE");
        }

        // Reservations are asked for alongside the first page so rows can show their alarm state.
        loadScheduleData();
        loadPage(true);

        ViewUtils.setStatusBarColor(this, R.color.black);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Re-attaches each adapter so every row rebinds, then restores the day and hour strip
     * positions; the schedule list is not scrolled back, and applyTheme is not read.
     */
    protected void refreshViews(boolean applyTheme) {
        if(dayRecyclerView != null && dayAdapter != null) {
            dayRecyclerView.setAdapter(null);
            dayRecyclerView.setAdapter(dayAdapter);
            dayRecyclerView.scrollToPosition(selectedDayIndex);
        }

        if(timeRecyclerView != null && timeAdapter != null) {
            timeRecyclerView.setAdapter(null);
            timeRecyclerView.setAdapter(timeAdapter);
            timeRecyclerView.scrollToPosition(selectedTimeIndex);
        }

        if(scheduleRecyclerView != null && scheduleAdapter != null) {
            scheduleRecyclerView.setAdapter(null);
            scheduleRecyclerView.setAdapter(scheduleAdapter);
        }
    }

    /**
     * Draws each dayList entry as month/day plus weekday and highlights selectedDayIndex.
     */
    private class DayAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.scaleup_item_day, parent, false);
            return new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            Calendar dayInfo = dayList.get(position);

            if(dayInfo != null) {
                // Calendar MONTH is zero-based, hence + 1 here and in the content description.
                String dateText = String.format(StringHelper.getString(context, R.string.schedule_txtday), dayInfo.get(Calendar.MONTH) + 1, dayInfo.get(Calendar.DAY_OF_MONTH));
                ((DayViewHolder) holder).monthDayText.setText(dateText);
                ((DayViewHolder) holder).monthDayText.setContentDescription(String.format(StringHelper.getString(context, R.string.schedule_date_content_description), dayInfo.get(Calendar.MONTH) + 1, dayInfo.get(Calendar.DAY_OF_MONTH)));
                ((DayViewHolder) holder).weekText.setText(getWeekdayName(dayInfo.get(Calendar.DAY_OF_WEEK)));
            }

            // The selected day is drawn in the darker gray and the others lighter;
            // notifyDataSetChanged after a selection repaints all of them.
            if(selectedDayIndex == position) {
                ((DayViewHolder) holder).monthDayText.setTextColor(getColor(R.color.gray900));
                ((DayViewHolder) holder).weekText.setTextColor(getColor(R.color.gray900));
            } else {
                ((DayViewHolder) holder).monthDayText.setTextColor(getColor(R.color.gray500));
                ((DayViewHolder) holder).weekText.setTextColor(getColor(R.color.gray500));
            }
            ((DayViewHolder) holder).layoutDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a snap, a tap needs no pending flag: it selects the day at once and
                    // reloads page 1 for that date.
                    if(dayRecyclerView != null) {
                        if(selectedDayIndex != position) {
                            selectedDayIndex = position;
                            dayRecyclerView.scrollToPosition(position);
                            dayAdapter.notifyDataSetChanged();

                            Calendar cal = dayList.get(position);
                            selectedDate = String.format(StringHelper.getString(context, R.string.schedule_selectdateformat), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));

                            loadPage(true);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dayList.size();
        }

        private class DayViewHolder extends RecyclerView.ViewHolder {
            LinearLayout layoutDate;
            TextView monthDayText, weekText;

            DayViewHolder(View view) {
                super(view);

                layoutDate = (LinearLayout) view.findViewById(R.id.layout_date);
                monthDayText = (TextView) view.findViewById(R.id.txt_month_day);
                weekText = (TextView) view.findViewById(R.id.txt_week);
            }
        }
    }

    /**
     * Draws the 24 hour labels, with the selected one bold and dark.
     */
    private class TimeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.scaleup_item_time, parent, false);
            return new TimeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            String timeText = timeList.get(position);

            ((TimeViewHolder) holder).timeText.setText(timeText);

            if(selectedTimeIndex == position) {
                ((TimeViewHolder) holder).timeText.setTextColor(context.getColor(R.color.gray900));
                ((TimeViewHolder) holder).timeText.setTypeface(null,Typeface.BOLD);
            } else {
                ((TimeViewHolder) holder).timeText.setTextColor(context.getColor(R.color.gray600));
                ((TimeViewHolder) holder).timeText.setTypeface(null,Typeface.NORMAL);
            }
            ((TimeViewHolder) holder).timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap selects the hour and sets a one-hour window, just as a later snap on
                    // the strip does.
                    if(timeRecyclerView != null) {
                        if(selectedTimeIndex != position) {
                            selectedTimeIndex = position;
                            timeRecyclerView.scrollToPosition(position);
                            timeAdapter.notifyDataSetChanged();

                            startTime = String.format(StringHelper.getString(context, R.string.schedule_recyclerviewselectstartformat), position);
                            endTime = String.format(StringHelper.getString(context, R.string.schedule_recyclerviewselectendformat), position + 1);

                            loadPage(true);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return timeList.size();
        }

        private class TimeViewHolder extends RecyclerView.ViewHolder {
            TextView timeText;

            TimeViewHolder(View view) {
                super(view);

                timeText = (TextView) view.findViewById(R.id.txt_time);
            }
        }
    }

    /**
     * Binds one channel row per scheduleList entry, choosing which broadcast to show and whether
     * the row offers play, an alarm or neither.
     */
    private class ScheduleAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.scaleup_item_schedule, parent, false);
            return new ScheduleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // These guards leave the holder unbound when there is no context or no rows.
            if(context == null) return;

            if(scheduleList == null) return;

            if(scheduleList.size() <= 0) return;

            CNScheduleInfo info = scheduleList.get(position);

            ArrayList<CNBroadcastInfo> broadCastInfoList = info.getBroadCastInfoList();

            // A row with no broadcasts stays unbound, and no click listeners are set on it.
            if(broadCastInfoList.size() > 0) {
                Calendar cal = Calendar.getInstance();

                // 방송 중이거나 다음에 방송될 항목 선택 (없으면 첫 항목)
                int selectedIdx = 0;
                // Picks the first broadcast on air now or, failing that, the first one starting
                // later; if all have ended, the first is kept. E.g. slots 10–11, 11–12 and 12–13
                // at 11:30 pick index 1; at 14:00 they pick index 0.
                for(int i = 0; i < broadCastInfoList.size(); i++) {
                    CNBroadcastInfo broadCastInfo = broadCastInfoList.get(i);

                    long startTime = DateFormatter.toMillis("yyyyMMddHHmmss", broadCastInfo.getBroadcastStartTimeString());
                    long endTime = DateFormatter.toMillis("yyyyMMddHHmmss", broadCastInfo.getBroadcastEndTimeString());

                    if(cal.getTimeInMillis() >= startTime && cal.getTimeInMillis() < endTime) {
                        selectedIdx = i;
                        break;
                    } else if(cal.getTimeInMillis() < startTime) {
                        selectedIdx = i;
                        break;
                    }
                }

                CNBroadcastInfo broadCastInfo = broadCastInfoList.get(selectedIdx);

                CNChannelInfo channelInfo = broadCastInfo.getChannelInfo();
                CNVodInfo programInfo = channelInfo.getProgramInfo();
                CNBaseContentInfo movieInfo = channelInfo.getMovieInfo();

                // The channel image comes from the schedule row, not from the chosen broadcast.
                String strImageChannel = info.getImageUrl();

                ImageLoader.load(ScheduleActivity.this, strImageChannel, "", ((ScheduleViewHolder) holder).channelImage, R.drawable.scaleup_bg_transparent);

                // The title gets the 19 age icon when a grade code contains 0500 at an index above
                // 0; for a program, either the program grade or the current episode grade can set
                // it.
                boolean isAdultCheckText;

                if(channelInfo.getProgramInfo() != null) {
                    String rating = channelInfo.getProgramInfo().getGradeCode();
                    String episodeRating = "";

                    if(channelInfo.getCurEpisodeGradeCode() != null) {
                        episodeRating = channelInfo.getCurEpisodeGradeCode();
                    }

                    isAdultCheckText = !((rating == null || rating.indexOf("0500") <= 0) && (episodeRating == null || episodeRating.indexOf("0500") <= 0));
                } else if(channelInfo.getMovieInfo() != null) {
                    String rating = channelInfo.getMovieInfo().getGradeCode();

                    isAdultCheckText = rating.indexOf("0500") > 0;
                } else {
                    isAdultCheckText = false;
                }

                // The free badge shows only for a free channel while the PAY_YN preference is
                // false.
                if(channelInfo.isFree() && !PrefUtil.getBoolean("PAY_YN", false)) {
                    ((ScheduleViewHolder) holder).freeChannelImage.setVisibility(View.VISIBLE);
                } else {
                    ((ScheduleViewHolder) holder).freeChannelImage.setVisibility(View.GONE);
                }

                String title = "";

                // With a frequency above zero, the title gets that number and the
                // schedule_frequency suffix appended; a movie uses its name; otherwise the title
                // is empty.
                if(programInfo != null) {
                    if(programInfo.getFrequency() > 0)
                        title = channelInfo.getCurrentProgramName() + " " + programInfo.getFrequency() + StringHelper.getString(context, R.string.schedule_frequency);
                    else
                        title = channelInfo.getCurrentProgramName();
                } else if(movieInfo != null) {
                    title = movieInfo.getName();
                }

                if(isAdultCheckText) {
                    ViewUtil.setTextWithIcon(context, ((ScheduleViewHolder) holder).titleText, title, R.drawable.age_series_19, null);
                }
                else {
                    ((ScheduleViewHolder) holder).titleText.setText(title);
                }

                // The row times come from the channel info's schedule times, not from the
                // broadcast chosen above; the same 8–10 and 10–12 slices give HH and mm.
                String broadStartTime = String.valueOf(channelInfo.getScheduleBroadcastStartTime());
                String broadEndTime = String.valueOf(channelInfo.getScheduleBroadcastEndTime());

                String timeText = broadStartTime.substring(8, 10) + ":" + broadStartTime.substring(10, 12) + "~" + broadEndTime.substring(8, 10) + ":" + broadEndTime.substring(10, 12);
                ((ScheduleViewHolder) holder).timeText.setText(timeText);
                ((ScheduleViewHolder) holder).timeText.setContentDescription(String.format(getResources().getString(R.string.content_description_scaleup_live_player_broadcast_time),
                        broadStartTime.substring(8, 10) + ":" + broadStartTime.substring(10, 12),
                        broadEndTime.substring(8, 10) + ":" + broadEndTime.substring(10, 12)));

                long startTime = DateFormatter.toMillis("yyyyMMddHHmmss", String.valueOf(channelInfo.getScheduleBroadcastStartTime()));
                long endTime = DateFormatter.toMillis("yyyyMMddHHmmss", String.valueOf(channelInfo.getScheduleBroadcastEndTime()));

                // Three states: ended (now past both times) hides play and alarm and grays the
                // text; on air shows play; otherwise the row is upcoming and shows the alarm,
                // drawn on or off by hasReservation.
                if (cal.getTimeInMillis() > startTime && cal.getTimeInMillis() > endTime) {
                    ((ScheduleViewHolder) holder).layoutReservation.setVisibility(View.GONE);
                    ((ScheduleViewHolder) holder).layoutPlay.setVisibility(View.GONE);
                    ((ScheduleViewHolder) holder).titleText.setTextColor(getColor(R.color.gray500));
                    ((ScheduleViewHolder) holder).timeText.setTextColor(getColor(R.color.gray500));
                } else if (cal.getTimeInMillis() >= startTime && cal.getTimeInMillis() < endTime) {
                    // 시청중

                    ((ScheduleViewHolder) holder).layoutReservation.setVisibility(View.GONE);
                    ((ScheduleViewHolder) holder).layoutPlay.setVisibility(View.VISIBLE);
                    ((ScheduleViewHolder) holder).titleText.setTextColor(getColor(R.color.gray900));
                    ((ScheduleViewHolder) holder).timeText.setTextColor(getColor(R.color.gray600));
                } else {
                    // 예약 가능

                    ((ScheduleViewHolder) holder).layoutReservation.setVisibility(View.VISIBLE);
                    ((ScheduleViewHolder) holder).layoutPlay.setVisibility(View.GONE);
                    ((ScheduleViewHolder) holder).titleText.setTextColor(getColor(R.color.gray900));
                    ((ScheduleViewHolder) holder).timeText.setTextColor(getColor(R.color.gray600));

                    if(hasReservation(broadCastInfo)) {
                        ((ScheduleViewHolder) holder).reservationImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sc_btn_live_schedule_alarm_on, null));
                        ((ScheduleViewHolder) holder).reservationImage.setContentDescription(getString(R.string.content_description_alarm_reservation_cancel));

                        AccessibilityUtils.setClickLabel(((ScheduleViewHolder) holder).reservationImage, title + getString(R.string.content_description_alarm_reservation_cancel));
                    } else {
                        ((ScheduleViewHolder) holder).reservationImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.sc_btn_live_schedule_alarm_off, null));
                        ((ScheduleViewHolder) holder).reservationImage.setContentDescription(getString(R.string.content_description_alarm_reservation));

                        AccessibilityUtils.setClickLabel(((ScheduleViewHolder) holder).reservationImage, title + getString(R.string.content_description_alarm_reservation));
                    }
                }

                ((ScheduleViewHolder) holder).layoutPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty channel type opens the player directly with a LIVE / TVING_TV
                        // bundle; any other type opens the live content screen. Either way, this
                        // screen then closes.
                        if(channelInfo.getChannelType().equals("")) {
                            Bundle data = new Bundle();
                            data.putString("CODE", channelInfo.getChannelCode());
                            data.putString("TYPE", ContentType.LIVE.name());
                            data.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                            Navigator.openPlayer(context, data);
                        } else {
                            Navigator.openContent(context, ContentType.LIVE, channelInfo.getChannelCode());
                        }
                        finish();
                    }
                });

                // The accessibility click label joins the title and the live_rating string.
                AccessibilityUtils.setClickLabel(((ScheduleViewHolder) holder).layoutPlay, title + getString(R.string.live_rating));

                ((ScheduleViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole row acts like the play button, even when the broadcast has
                        // ended or the play button is hidden.
                        if(channelInfo.getChannelType().equals("")) {
                            Bundle data = new Bundle();
                            data.putString("CODE", channelInfo.getChannelCode());
                            data.putString("TYPE", ContentType.LIVE.name());
                            data.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                            Navigator.openPlayer(context, data);
                        } else {
                            Navigator.openContent(context, ContentType.LIVE, channelInfo.getChannelCode());
                        }
                        finish();
                    }
                });

                ((ScheduleViewHolder) holder).layoutReservation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks the reservation list at tap time, so a list refreshed after
                        // binding is still respected.
                        boolean hasReservation = hasReservation(broadCastInfo);
                        showReservationDialog(hasReservation, broadCastInfo);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            if(scheduleList == null)
                return 0;

            return scheduleList.size();
        }

        /**
         * Looks up the row's views once per inflated layout.
         */
        private class ScheduleViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout layoutLogo;
            ImageView channelImage, channelLogoImage, freeChannelImage;
            RelativeLayout layoutAdult;
            TextView titleText, timeText;
            RelativeLayout layoutPlay, layoutReservation;
            ImageView reservationImage;

            ScheduleViewHolder(View view) {
                super(view);

                layoutLogo = (RelativeLayout) view.findViewById(R.id.layout_logo);
                channelImage = (ImageView) view.findViewById(R.id.image_channel);
                channelLogoImage = (ImageView) view.findViewById(R.id.image_channel_logo);
                freeChannelImage = (ImageView) view.findViewById(R.id.image_free_channel);
                layoutAdult = (RelativeLayout) view.findViewById(R.id.layout_adult);
                titleText = (TextView) view.findViewById(R.id.txt_title);
                timeText = (TextView) view.findViewById(R.id.txt_time);
                layoutPlay = (RelativeLayout) view.findViewById(R.id.layout_play);
                layoutReservation = (RelativeLayout) view.findViewById(R.id.layout_reservation);
                reservationImage = (ImageView) view.findViewById(R.id.image_reservation);
            }
        }
    }

    /**
     * Pads the first item on the left and the last on the right by half the strip width less half
     * the item width, so either end can reach the centre; e.g. a 1080 px strip and a 200 px item
     * give 440 px.
     */
    public class CenterItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = (parent.getWidth() / 2) - (view.getWidth() / 2);
            } else if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)){
                outRect.right = (parent.getWidth() / 2) - (view.getWidth() / 2);
            }
        }
    }
}
