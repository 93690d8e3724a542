/*
 * Shows a guide screen as an expandable list of FAQ entries loaded from the server. onCreate binds
 * the views and group listeners, sets up the action bar, then initData creates an ApiRequester and
 * requests page 1. PresenterCallback passes the raw string response to CNJsonParser, and
 * parseListener appends the parsed CNFAQInfo items to faqList, which the adapter also holds, then
 * refreshes the list. Custom transition animations play on entry and on finish.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.useinfo;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNFAQInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

public class CNSettingInfoUseInfoActivity extends CNActivity
{
	private TextView	titleView = null;
	private ImageView	arrowView = null;
	private RelativeLayout 	expandGroupLayout;
	private ImageView 		arrowExpand;

	private ExpandableListView expandList;
	private ArrayList<ArrayList<ArrayList<String>>> contentList;
	/**
	 * Shared with useInfoAdapter and only ever appended to, so each parsed batch appears after
	 * notifyDataSetChanged without rebuilding the adapter.
	 */
	private ArrayList<CNFAQInfo> faqList;
	private boolean done = false;

	private CNUseInfoExpandableAdapter useInfoAdapter = null;

	private ApiRequester requester = null;
	private int requestPage;
	/**
	 * Set to true when a request is sent and cleared only when a parse yields a list; a null or
	 * non-list result leaves it true.
	 */
	private boolean loading;

	ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener()
	{

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
		{
			Logger.log(">> CNSettingInfoUseInfoActivity()::onGroupClick() = isChecked");

			// Returning false leaves the click unhandled, so ExpandableListView still applies its
			// default expand or collapse.
			return false;
		}
	};

	// Keeps only one group expanded at a time.
	ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener()
	{

		@Override
		public void onGroupExpand(int groupPosition)
		{
			Logger.log(">> CNSettingLTE3GActivity::onGroupExpand()");
			// expandedGroupIndex starts at 0, matching the expandGroup(0) call in onParsingComplete,
			// so the first expansion elsewhere collapses group 0.
			if(groupPosition != expandedGroupIndex)
			{
				expandList.collapseGroup(expandedGroupIndex);
				expandedGroupIndex = groupPosition;
			}
		}
	};
	private int expandedGroupIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Views must be bound first, because bindListeners and initData both dereference
		// expandList.
		bindViews();

		bindListeners();

		setupActionBar();

		initData();

		AnalyticsTracker.track("/guide/appguide.tving");

		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);

	}

	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("안드로이드앱 활용 백서");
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
		// Called after super.finish so the closing transition replaces the default exit animation.
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		}
	}


	protected void bindViews() {
		arrowExpand = (ImageView)findViewById(R.id.imArrow_expand);
		expandGroupLayout = (RelativeLayout)findViewById(R.id.rlExpandgroup);
		expandList = (ExpandableListView)findViewById(R.id.ExpandableListView01);
	}

	@Override
	protected void bindListeners() {
		// Passing null removes the default group arrow drawn by ExpandableListView.
		expandList.setGroupIndicator(null);
		expandList.setOnGroupClickListener(groupClickListener);
		expandList.setOnGroupExpandListener(groupExpandListener);
	}

	@Override
	protected void initData() {
		faqList = new ArrayList<CNFAQInfo>();
		requestPage = 1;
		requester = new ApiRequester(getApplicationContext(), new PresenterCallback());
		requestData(requestPage);

		useInfoAdapter = new CNUseInfoExpandableAdapter(CNSettingInfoUseInfoActivity.this, faqList, contentList);
		expandList.setAdapter(useInfoAdapter);
		// Group 0 is expanded in onParsingComplete, once the first data has arrived.



	}

	private void requestData(int page) {
		loading = true;
		// The request code is sent with the page number; the answer arrives later through
		// PresenterCallback.onResult.
		requester.request("POCD0101", page);
	}

	private class PresenterCallback implements ResultCallback<String>
	{

		@Override
		public void onResult(int returnValue, String data)
		{
			Logger.log(">> PresenterCallback()::process()");
			Logger.log("++ param = " + data);
			CNJsonParser client = new CNJsonParser();
			client.requestFaqs(data, parseListener);
		}
	}


	private CNJsonParser.CNParserListener parseListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object result) {
			Logger.log(">> CNSettingInfoUseInfoActivity()::onParsingComplete()");
			if (result != null && result instanceof ArrayList<?>) {
				loading = false;

				Logger.log("++ Complete Result Data Parsing");
				ArrayList<CNFAQInfo> list = (ArrayList<CNFAQInfo>) result;
				// Checked before addAll so group 0 is expanded only for the first non-empty batch:
				// with an empty list and 5 new items, group 0 opens, but a second batch of 5 finds
				// 5 already present and leaves expansion alone. An empty first batch opens
				// nothing, and the next non-empty batch still counts as first.
				boolean firstData = faqList.isEmpty();
				faqList.addAll(list);
				useInfoAdapter.notifyDataSetChanged();
				if (firstData && !faqList.isEmpty())
					expandList.expandGroup(0);

			}
		}
	};

	@Override
	public void onMessage(String message)
	{

	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_setting_expandable_main_useinfo;
	}

	public void onCountChanged(int cartCnt, int wishCnt)
	{

	}
}
