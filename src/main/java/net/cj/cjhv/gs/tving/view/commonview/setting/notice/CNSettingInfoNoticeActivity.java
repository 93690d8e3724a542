/*
 * Shows notices in an expandable list that keeps at most one group open. initViews creates
 * noticeList, wires the group listeners and sets up the action bar, so bindListeners has nothing
 * left to do. initData sends a list request, wraps noticeList in the adapter and copies the stored
 * notice total count into a second preference. NoticePresenterCallback passes the returned string
 * to CNJsonParser, and parserListener appends the parsed CNNoticeInfo items to noticeList. Screen
 * analytics are sent from onResume, so they repeat each time the screen returns to the front.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.notice;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNSettingInfoNoticeActivity extends CNActivity 
{
	private CNNoticeExpandableAdapter adapter = null;
	private ExpandableListView listView;
	private ArrayList<ArrayList<ArrayList<String>>> noticeDetails;
	private ArrayList<CNNoticeInfo> noticeList;
	
	private ApiRequester presenter = null;
	
	private int expandedGroup;
	private int page;
	private int totalCount, totalCountSaved;

	public void onDataReceived(String data) 
	{
		
	}

	public void onStateChanged(int type, int value) 
	{
		
	}

	@Override
	protected void initViews() 
	{
		// noticeList must exist before initData builds the adapter around it; parserListener later
		// appends to this same instance.
		noticeList = new ArrayList<CNNoticeInfo>();
		listView = (ExpandableListView)findViewById(R.id.ExpandableListView01);
		listView.setGroupIndicator(null);		
		listView.setOnGroupClickListener(groupClickListener);
		listView.setOnGroupExpandListener(groupExpandListener);
		
		LinearLayout headerView = (LinearLayout)getLayoutInflater().inflate(R.layout.layout_setting_expandable_notice_header, null);
		listView.addHeaderView(headerView);
		
		// The action bar is set up here, so onCreate does not call setupActionBar separately.
		setupActionBar();
	}

	@Override 
	protected void bindListeners() {}

	@Override
	protected void setupActionBar() 
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("공지사항");
	}

	@Override
	protected void initData()
	{
		Logger.log(">> CNSettingInfoUseInfoActivity()::initActivity()");
		
		page = 1;
		
		presenter = new ApiRequester(getApplicationContext(), new NoticePresenterCallback());
		loadPage(page);
		
		adapter = new CNNoticeExpandableAdapter(this, noticeList, noticeDetails);
		listView.setAdapter(adapter);
		
        // The stored total count, or 0 if there is none, is written under
        // PREF_NOTICE_TOTAL_COUNT_SAVED and then read back into totalCountSaved. For example, a
        // stored count of 12 writes 12 under the saved key.
        totalCount = PrefUtil.getInt("PREF_NOTICE_TOTAL_COUNT", 0);
        PrefUtil.put("PREF_NOTICE_TOTAL_COUNT_SAVED", totalCount);
        totalCountSaved = PrefUtil.getInt("PREF_NOTICE_TOTAL_COUNT_SAVED", 0);

        Logger.log("++ PREF_NOTICE_TOTAL_COUNT = " + totalCount);
        Logger.log("++ PREF_NOTICE_TOTAL_COUNT_SAVED = " + totalCountSaved);
	}
	
	private void loadPage(int page) 
    {
		// Requests the given page with 10 as the extra argument; initData calls this only with
		// page 1.
		presenter.requestList("POCD0100", page, 10);
	}
	
	private class NoticePresenterCallback implements ResultCallback<String> 
	{
		@Override
		public void onResult(int requestCode, String url)
		{
			Logger.log(">> PresenterCallback::process()");
			Logger.log("++ param = " + url);
			// The returned string goes to the notice parser; the parsed items arrive in
			// parserListener.onParsingComplete.
			new CNJsonParser().requestNotices(url, parserListener);
		}
	};
	

	@Override protected int getLayoutResId() 
	{
		return R.layout.layout_setting_expandable_main_notice;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		initData();
		
		AnalyticsTracker.sendPageView("/guide/notice.tving");
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	
	@Override
	protected void onResume() 
	{
		// Screen tracking runs on every resume, before super.onResume, so each return to this
		// screen logs it again.
		EventTracker.trackEvent("설정 > 안내 > 공지사항");
		trackScreenView();
		CNApplication.getScreenHistory().add("설정 > 안내 > 공지사항");
		Logger.log("ga log : 설정 > 안내 > 공지사항");
		
		super.onResume();
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	public void finish() 
	{
		super.finish();
		// Set right after super.finish so that the closing animation replaces the default one.
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	public void onClick(View v) 
	{
		// No ids are handled here; every click is passed to CNActivity's handler.
		super.onClick(v);
	}
	

	
	//---------------------------------------------------------------------------
	// Group 열기
	ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener()
	{
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) 
		{
			Logger.log(">> CNSettingInfoNoticeActivity()::onGroupClick()" + " = " + "isChecked");
			// Returning false lets the list expand or collapse the tapped group itself.
			return false;
		}
		
	};
	
	//---------------------------------------------------------------------------
	// Group닫기
	ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener()
	{
		@Override
		public void onGroupExpand(int groupPosition) 
		{
			// Keeps only one notice open. expandedGroup starts at 0; with group 1 open, expanding
			// group 4 collapses group 1 and stores 4.
			if(groupPosition != expandedGroup)
			{
				listView.collapseGroup(expandedGroup);
				expandedGroup = groupPosition;
			}
		}
	};
	
	private CNJsonParser.CNParserListener parserListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object result) 
		{
			Logger.log(">> CNSettingInfoNoticeActivity()::onParsingComplete()");
			
			// Null and non-ArrayList results are skipped; the unchecked cast assumes the parser
			// produces CNNoticeInfo items.
			if(result != null)
			{
				if(result instanceof ArrayList<?>)
				{
					Logger.log("++ Complete Result Data Parsing");
					
					@SuppressWarnings("unchecked")
					ArrayList<CNNoticeInfo> list = (ArrayList<CNNoticeInfo>)result;
					noticeList.addAll(list);
					adapter.notifyDataSetChanged();
				}
			}
		}
	};
}
