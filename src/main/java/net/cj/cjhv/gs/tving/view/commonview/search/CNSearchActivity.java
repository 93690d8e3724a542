package net.cj.cjhv.gs.tving.view.commonview.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import net.cj.cjhv.gs.tving.view.CNActivity;

/**
 * The legacy top menu's search entry: it hands the user to the app's search through the app's
 * own search link (the scheme screen routes it to the main screen) and closes.
 */
public class CNSearchActivity extends CNActivity {
	public static final String SEARCH_LINK = "tvingapp://search";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity();
	}

	@Override
	protected int getLayoutResourceId() {
		return 0;
	}

	@Override
	protected void initResources() {
	}

	@Override
	protected void initActivity() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SEARCH_LINK));
		intent.setPackage(getPackageName());
		startActivity(intent);
		finish();
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void onUpdateView(String strParam) {
	}
}
