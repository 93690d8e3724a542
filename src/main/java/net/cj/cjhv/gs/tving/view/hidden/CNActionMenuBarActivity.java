/*
 * Activity that shows the action menu bar layout and gives its logo combo box this activity's
 * class name. onCreate runs initViews, initData and initActivity in that order, and only initViews
 * does any work. Clicks on the logo view open the main activity.
 */
package net.cj.cjhv.gs.tving.view.hidden;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.components.CNNormalComboBox;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

public class CNActionMenuBarActivity extends CNActivity {

	private static String tag = CNActionMenuBarActivity.class.getSimpleName();
	
	private CNNormalComboBox logoAreaBox = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
		initData();
		initActivity();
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
	public void onClick(View v) {
		// Only the logo view's ID is handled; clicks on any other view do nothing.
		if(v.getId() == R.id.MAINMENU_IV_LOGO) { // HOME 아이콘
			Logger.logWithTag("test","pwk>>> home");
			Logger.logWithTag("test",tag + "  pwk>>>>>>onSelectedItem ");
			// No flags are set and finish is not called, so this activity stays on the back stack
			// under the new main activity.
			Intent intent = new Intent(CNActionMenuBarActivity.this, CNMainActivity.class);
			startActivity(intent);
		}			
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.layout_actionmenubar;
	}

	@Override
	protected void initViews() {
		// The cast needs the layout's view with this ID to be a CNNormalComboBox; if no view has
		// the ID, the next line throws a NullPointerException.
		logoAreaBox = (CNNormalComboBox)findViewById(R.id.MAINMENU_CB_LOGO_AREA);
		logoAreaBox.setActivityName(CNActionMenuBarActivity.class.getName());		
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initActivity() {
		
	}

	public void onIntEvent(int _Action, int _Param) {

	}

	public void onStringEvent(String _Param) {

	}
}
