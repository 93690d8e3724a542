/*
 * Shows a server-provided list of events and opens a tapped event either in the external browser
 * or in the in-app web view. onCreate calls initActivity, which requests the first page through
 * ApiRequester and reads the stored event counts, and then initViews, which creates the events
 * list and binds it to the adapter. The response goes to ListResponseHandler, which hands it to
 * CNJsonParser. parseCallback then appends the parsed items to that same events list and refreshes
 * the adapter. The row click handler adds app and token parameters to the event link and passes
 * it, with the event's fields, to CNWebViewActivity.
 */
package net.cj.cjhv.gs.tving.view.commonview.event;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNEventInfo;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public class CNEventActivity extends CNActivity
		implements AdapterView.OnItemClickListener {

	private ListView listView = null;
	private CNEventListAdapter adapter = null;
	private ApiRequester eventListRequest = null;

	private int currentPage;
	private int totalCount;
	/**
	 * Both counts come from preferences in initActivity; savedTotalCount is read back from the key
	 * written with totalCount just before, so after that step the two values are equal.
	 */
	private int savedTotalCount;

	/**
	 * Set from the clicked event in the row click listener and copied from there into the web view
	 * intent extras.
	 */
	private String linkUrl;
	private String title;
	private String bodyImgType;
	private String bodyImgUrl;
	private String content;

	/**
	 * The adapter wraps this same list instance, so parseCallback can add items here and then call
	 * notifyDataSetChanged to show the new rows.
	 */
	private ArrayList<CNEventInfo> events;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutResId());

		initActivity();
		
		initViews();
		
		// A non-empty tracker query is appended after "/?"; for example, query "a=1" gives
		// "/event/list.tving/?a=1".
		String s = getTracker().getQuery();
		if (!TextUtils.isEmpty(s))
			AnalyticsTracker.trackPageView("/event/list.tving/?" + s);
		else
			AnalyticsTracker.trackPageView("/event/list.tving");
		
		// Turns off the open animation; finish does the same for closing.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Runs on every return to the foreground, so the screen name is tracked and added to the
		// app's screen history each time, not only on first open.
		EventTracker.trackScreen("이벤트 > 이벤트 목록");
		getTracker();
		CNApplication.getScreenHistory().add("이벤트 > 이벤트 목록");
		Logger.debug("ga log : 이벤트 > 이벤트 목록");

		super.onResume();
	}

	@Override
	protected void onStart() {
		
		super.onStart();

	}

	@Override
	protected void onStop() {
		
		super.onStop();

	}

	@Override
	public void finish() {
		
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onMsgBoxResult(int iMsgBoxID, int iResultCode) {
		Logger.debug(">> CNEventActivity::onMsgBoxResult()");

		Logger.debug("++ MsgBoxID = " + iMsgBoxID);
		Logger.debug("++ ResultCode = " + iResultCode);
		
		super.onMsgBoxResult(iMsgBoxID,iResultCode);

		// Each handled box opens login only when the result code equals the box id, with
		// RedirectActivity naming where to go afterwards and CLEAR_TOP set; any other id or result
		// does nothing.
		switch (iMsgBoxID) {
			case 25:
				Logger.debug("++ MsgBoxResult = MSGBOX_ID_NEED_LOGIN_MYTVING");

				if (iResultCode == 25) {
					Logger.debug("++ MsgBoxResult= RESULT_NEED_LOGIN_MYTVING");

					Intent intentLogin = new Intent(CNEventActivity.this, CNLoginActivity.class);
					intentLogin.putExtra("RedirectActivity", "CNMyTvingActivity");
					intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					startActivity(intentLogin);
				}
				break;
			case 26:
				Logger.debug("++ MsgBoxResult = MSGBOX_ID_NEED_LOGIN_PURCHASE");

				if (iResultCode == 26) {
					Logger.debug("++ MsgBoxResult = RESULT_NEED_LOGIN_PURCHASE");

					Intent intentLogin = new Intent(CNEventActivity.this, CNLoginActivity.class);
					intentLogin.putExtra("RedirectActivity", "CNPurchaseActivity");
					intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					startActivity(intentLogin);
				}
				break;
			case 3:
				if (iResultCode == 3) {
					Intent intentLogin = new Intent(CNEventActivity.this, CNLoginActivity.class);
					Logger.debugTag("test","pwk>>>>  CNOldMainActivity:: onMsgBoxResult= RESULT_NEED_LOGIN");
					intentLogin.putExtra("RedirectActivity", "CNSettingActivity");
					intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					startActivity(intentLogin);
				}
				break;


			default:
				break;
		}
	}
	
	@Override
	public void onMessage(String szMsg) {
	}
	
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.layout_event_list;
	}
	
	@Override
	protected void onReady() {
		
	}
	
	@Override
	protected void initViews() {
		events = new ArrayList<>();

		// The adapter must receive the events instance created just above, because parseCallback
		// fills that instance.
		this.listView = (ListView) findViewById(R.id.lvEvent);


		 adapter = new CNEventListAdapter(
				 this,
				R.layout.layout_event_row,
				 this.events);

		listView.setAdapter(adapter);

		// Registers the anonymous listener in setupItemClick; the activity's own empty onItemClick
		// is never set on the list.
		this.setupItemClick();

		this.setupActionBar();
	}
	
	@Override
	protected void setupActionBar() {
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.main_top_submenu_event));
	}
	
	@Override
	protected void initActivity() {
		Logger.debug(">> CNEventActivity::initActivity()");

		this.currentPage = 1;

		// Requests page 1 only; each call to loadPage builds a new request.
		loadPage(this.currentPage);


		totalCount = PrefUtil.getInt("PREF_EVENT_TOTAL_COUNT", 0);
		PrefUtil.putInt("PREF_EVENT_TOTAL_COUNT_SAVED", totalCount);
		savedTotalCount = PrefUtil
				.getInt("PREF_EVENT_TOTAL_COUNT_SAVED", 0);
		Logger.debug("++ PREF_NOTICE_TOTAL_COUNT = " + totalCount);
		Logger.debug("++ PREF_NOTICE_TOTAL_COUNT_SAVED = " + savedTotalCount);
	}

	private void setupItemClick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Logger.debug(">> CNEventActivity::onItemClick()");

				// The row view's tag carries its CNEventInfo; a row without a tag, or an event
				// with an empty link, is ignored.
				CNEventInfo info = (CNEventInfo) view.getTag();
				if (info == null) {
					return;
				}

				String linkUrl = info.getLinkUrl();
				if (linkUrl == null || linkUrl.length() == 0) {
					return;
				}

				// web links marked outLink=Y open in an external browser
				if (linkUrl.startsWith("http://") || linkUrl.startsWith("https://")) {
					if (linkUrl.indexOf("outLink=Y") != -1 || linkUrl.contains("outLink=Y")) {
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(linkUrl));
						startActivity(intent);
						return;
					}
				}

				StringBuilder sb = new StringBuilder(info.getLinkUrl());
				if (info.getLinkUrl().contains("?")) {
					if (!info.getLinkUrl().contains("ua=app")) {
						sb.append("&ua=app");
					}
					sb.append("&");
					sb.append("TOKEN=");
					sb.append(PrefUtil.getString("TOKEN", ""));
				} else {
					sb.append("?ua=app");
					sb.append("&TOKEN=");
					sb.append(PrefUtil.getString("TOKEN", ""));
				}

				CNEventActivity.this.linkUrl = sb.toString();
                 title = info.getTitle();
                bodyImgType = info.getBodyImgType();
                bodyImgUrl = info.getBodyImgURL();
                content = info.getContent();

				Logger.debug("++ Title = " + title);
				Logger.debug("++ LinkUrl = " + info.getLinkUrl());
				Logger.debug("++ BodyType = " + bodyImgType);
				Logger.debug("++ BodyImgUrl = " + bodyImgUrl);
				Logger.debug("++ EventContent = " + content);

                // Records the event title as the current screen for tracking and screen history
                // before the web view opens.
                EventTracker.trackScreen(title);
                getTracker();
				CNApplication.getScreenHistory().add(title);
				Logger.debug("ga log : " + title);

				// The web view receives the whole info object plus separate extras; setURL carries
				// the built URL, not the raw link.
				Intent intent = new Intent(CNEventActivity.this, CNWebViewActivity.class);
				intent.putExtra("info", info);
				intent.putExtra("strEventType", CNEventActivity.this.bodyImgType);
				intent.putExtra("strEvent", bodyImgUrl);
				intent.putExtra("setURL", CNEventActivity.this.linkUrl);
				intent.putExtra("setTitle", title);
				intent.putExtra("setPage", "Event");
				intent.putExtra("strEventContent", content);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);
			}
		});
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	/**
	 * Ignores the result code and always passes the raw response to the event list parser.
	 */
	private class ListResponseHandler implements ResultCallback<String> {

		@Override
		public void onResult(int code, String response) {

			CNJsonParser client = new CNJsonParser();
			client.parseEventList(response, parseCallback);

		}
	}

	private CNJsonParser.CNParserListener parseCallback = new CNJsonParser.CNParserListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onParsingComplete(Object list) {
			Logger.debug(">> CNEventActivity::onParsingComplete()");

			// A null or non-list result leaves the list unchanged; items are appended, not
			// replaced, so each extra load adds rows after the existing ones.
			if(list != null && list instanceof ArrayList) {
				Logger.debug("result != null && result instanceof ArrayList");
				ArrayList<CNEventInfo> infos = (ArrayList<CNEventInfo>) list;
				CNEventActivity.this.events.addAll(infos);
				CNEventActivity.this.adapter.notifyDataSetChanged();
			}

		}
	};

	private void loadPage(int page) {

		// A new ApiRequester with a new handler is created on each call, and only the latest is
		// kept in the field.
		this.eventListRequest = new ApiRequester(getApplicationContext(),
				new ListResponseHandler());

		// Asks for the given page with a page size of 10 under the category code "POCD0100".
		this.eventListRequest.requestEventList("POCD0100", page, 10);

	}
}
