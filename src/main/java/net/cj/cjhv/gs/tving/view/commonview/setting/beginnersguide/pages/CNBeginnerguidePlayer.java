package net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages;

import android.os.Bundle;

import net.cj.cjhv.gs.tving.view.base.CNActivity;

/**
 * The player guide screen that the players and the settings open: it shows the player guide page
 * (CNBeginnerguidePlayer3) and plays its sequence; the page's button closes the screen.
 */
public class CNBeginnerguidePlayer extends CNActivity {

	private CNBeginnerguidePlayer3 guidePage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		guidePage = new CNBeginnerguidePlayer3(this);
		setContentView(guidePage.getAddViewLayout());
		guidePage.setAnimation();
	}

	@Override
	protected void onDestroy() {
		guidePage.destroy();
		super.onDestroy();
	}
}
