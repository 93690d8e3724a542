/*
 * Shows a list of open-source libraries with their license links and opens the chosen license in
 * an in-app web view. onCreate builds LicenseItem objects from the fixed name/URL table in
 * initViews, then adds the header row and sets up the action bar. bindListeners attaches the item
 * click listener, and initActivity hands the items to a LicenseAdapter. A tap reads the tapped
 * row's LicenseItem and passes its URL and name to openWebView, which starts
 * CNWebViewNormalActivity.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.opensourceLicense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewNormalActivity;

public class CNSettingInfoOpenSourceListActivity extends CNActivity
{
	//View
	private ListView	openSourceListView;
	
	//Data
	private ArrayList<LicenseItem>	licenseItems;
	/**
	 * Each row is a pair: index 0 is the display name and index 1 is the license URL. initViews
	 * reads them in that order, so a new library needs both entries in that order.
	 */
	private final String[][] licenseEntries = {
		{"picasso", "https://github.com/square/picasso/blob/master/LICENSE.txt"},
		{"Universal Image Loader", "https://github.com/nostra13/Android-Universal-Image-Loader/blob/master/LICENSE"},
		{"Jackson", "https://github.com/FasterXML/jackson-core/blob/master/src/main/resources/META-INF/LICENSE"},
		{"Facebook SDK", "https://github.com/facebook/facebook-android-sdk/blob/master/LICENSE.txt"},
		{"Stetho", "https://github.com/facebook/stetho/blob/master/LICENSE"},
		{"Android Sliding Up Panel", "https://github.com/umano/AndroidSlidingUpPanel/blob/master/LICENSE.txt"},
	};
	
	//Adapter
	private LicenseAdapter licenseAdapter = null;
	
	//Listener
	ExpandableListView.OnGroupClickListener groupClickListener = new ExpandableListView.OnGroupClickListener(){
		@Override
		public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
			Logger.log(">> CNSettingInfoOpenSourceListActivity()::onGroupClick() = isChecked");
			return false;
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
		{
			// The item comes from the row view's tag rather than from the position, so the header
			// row added in initViews does not shift the index; a row view without a tag is
			// skipped.
			LicenseItem	item = (LicenseItem)view.getTag();
			if(item != null)
			{
				openWebView(item.getUrl(), item.getName());
			}
		}
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initViews must run first, because bindListeners and initActivity both use
		// openSourceListView, which initViews looks up.
		initViews();
		bindListeners();
		initActivity();
		AnalyticsTracker.trackPage("/guide/opensource.tving");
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
		// The same label goes to the screen tracker and is appended to the app-wide screen history
		// on every resume, so returning to this page records it again.
		String prevPageid = "설정 > 안내 > 오픈소스 라이선스";
		EventTracker.trackScreen(prevPageid);

		handleResume();

		CNApplication.getScreenHistory().add(prevPageid);
		Logger.log("ga log : " +prevPageid);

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
		// Called after finish so the closing transition replaces the default exit animation, as
		// the enter pair does in onCreate.
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nMenuID)
	{
	}

	@Override
	public void onResponseText(String strResponse)
	{
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_setting_open_souce_list;
	}

	@Override
	protected void initViews()
	{
		// The capacity matches the table, so the list fills without resizing, and the list order
		// is the table order shown to the user.
		licenseItems = new ArrayList<LicenseItem>(licenseEntries.length);
		for(int pos = 0; pos < licenseEntries.length; ++pos)
		{
			licenseItems.add(new LicenseItem(licenseEntries[pos][0], licenseEntries[pos][1]));
		}

		View headerView = getLayoutInflater().inflate(R.layout.layout_setting_opensource_list_header, null);

		openSourceListView = (ListView) findViewById(R.id.lv_open_source);
		// The header is added before initActivity calls setAdapter, which older ListView versions
		// require for header views.
		openSourceListView.addHeaderView(headerView);

		setupActionBar();
	}

	@Override
	protected void bindListeners()
	{
		openSourceListView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		try
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		catch(Exception e)
		{

		}

		getSupportActionBar().setTitle("오픈소스 라이선스");
	}

	@Override
	protected void initActivity()
	{
		Logger.log(">> CNSettingInfoUseInfoActivity()::initActivity()");
		licenseAdapter = new LicenseAdapter(this, R.layout.layout_open_source_list_item, licenseItems);
		openSourceListView.setAdapter(licenseAdapter);
	}

	//웹뷰 열기
	public void openWebView(String strUrl, String strTitle)
	{
		Intent intent = new Intent(this, CNWebViewNormalActivity.class);
		// CNWebViewNormalActivity receives these two extras as the page to load and the title to
		// show.
		intent.putExtra("WEB_URL", strUrl);
		intent.putExtra("WEB_TITLE", strTitle);
		startActivity(intent);
    }
}
