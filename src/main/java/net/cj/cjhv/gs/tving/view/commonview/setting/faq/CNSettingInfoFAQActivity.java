/*
 * Shows FAQ entries in an expandable list that keeps at most one group open. onCreate runs view
 * lookup, listener binding and action bar setup, then initData, which sends a request through
 * ApiRequester. FaqPresenterCallback passes the returned string to CNJsonParser, and
 * parserListener appends the parsed CNFAQInfo items to faqList. The adapter wraps that same
 * faqList instance, so new rows appear when items are appended and notifyDataSetChanged is called.
 * The opening transition is set in onCreate and the closing one in finish.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.faq;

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
import net.cj.cjhv.gs.tving.common.data.CNFAQInfo;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNSettingInfoFAQActivity extends CNActivity 
{
	private CNFAQExpandableAdapter2 adapter = null;
	
	private ExpandableListView listView;
	private ArrayList<ArrayList<ArrayList<String>>> faqDetails;
	
	private int expandedGroup;
	private int page;
	
	private ApiRequester presenter = null;
	private ArrayList<CNFAQInfo> faqList;

	public void onDataReceived(String data) 
	{
		
	}

	public void onStateChanged(int type, int value) 
	{
		
	}

	@Override
	protected void initViews() 
	{
		listView = (ExpandableListView)findViewById(R.id.ExpandableListView01);

		// The header is added here, before initData sets the adapter.
		LinearLayout headerView = (LinearLayout)getLayoutInflater().inflate(R.layout.layout_setting_expandable_faq_header, null);
		listView.addHeaderView(headerView);
	}

	@Override
	protected void bindListeners() 
	{
		// A null group indicator removes the default expand arrow from each group row.
		listView.setGroupIndicator(null);
		listView.setOnGroupClickListener(groupClickListener);
		listView.setOnGroupExpandListener(groupExpandListener);
	}

	@Override
	protected void setupActionBar() 
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("FAQ");
	}
	
	@Override
	protected void initData() 
	{
		faqList = new ArrayList<CNFAQInfo>();
		page = 1;
		
		presenter = new ApiRequester(getApplicationContext(), new FaqPresenterCallback());
		// The adapter is built after the request is sent and is given the same faqList object, so
		// rows that parserListener adds later show up once it calls notifyDataSetChanged.
		loadPage(page);
		
		adapter = new CNFAQExpandableAdapter2(this, faqList, faqDetails);
		listView.setAdapter(adapter);
	}
	
	private void loadPage(int page) 
	{
		presenter.request("POCD0100", page);
	}
	
	private class FaqPresenterCallback implements ResultCallback<String> 
	{
		@Override
		public void onResult(int requestCode, String url){
			Logger.log(">> PresenterCallback()::process()");
			Logger.log("++ param = " + url);
			// The string passed in goes to the parser unchanged; the results come back through
			// parserListener.onParsingComplete.
			new CNJsonParser().requestFaqs(url, parserListener);
		}
	};

	@Override protected int getLayoutResId() 
	{
		return R.layout.layout_setting_expandable_main_faq;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		setupActionBar();
		initData();
		
		AnalyticsTracker.sendPageView("/guide/faq.tving");
		EventTracker.trackEvent("설정 > 안내 > 이용안내 > FAQ");
		trackScreenView();
		CNApplication.getScreenHistory().add("설정 > 안내 > 이용안내 > FAQ");
		Logger.log("ga log : 설정 > 안내 > 이용안내 > FAQ");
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
		// The closing transition is set right after super.finish so that it replaces the default
		// exit animation.
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		
		}
	}
	
	//-------------------------------------------------------------------------------------
	// Group 열기
	ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener()
	{
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) 
		{
			Logger.log(">> CNSettingInfoFAQActivity()::onGroupClick()" + " = " + "isChecked");
			// Returning false leaves expanding and collapsing to the list's default handling.
			return false;
		}
	};
	
	//-------------------------------------------------------------------------------------
	// Group 닫기
	ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener()
	{
		@Override
		public void onGroupExpand(int groupPosition) 
		{
			// expandedGroup starts at 0. For example, with group 0 open, expanding group 2
			// collapses group 0 and records 2, so only one answer stays open.
			if(groupPosition != expandedGroup)
			{
				listView.collapseGroup(expandedGroup);
				expandedGroup = groupPosition;
			}
		}
	};
	
	//-------------------------------------------------------------------------------------
	// 서버로 부터 정보 파싱 listener
	private CNJsonParser.CNParserListener parserListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object result) 
		{
			Logger.log(">> CNParserListener()::onParsingComplete()");
			
			// Null results and results that are not an ArrayList are ignored, and the list stays
			// unchanged.
			if(result != null)
			{
				if(result instanceof ArrayList<?>)
				{
					Logger.log("++ 파싱완료");
					ArrayList<CNFAQInfo> list = (ArrayList<CNFAQInfo>)result;
					faqList.addAll(list);
					adapter.notifyDataSetChanged();
				}
			}
		}
	};
}
