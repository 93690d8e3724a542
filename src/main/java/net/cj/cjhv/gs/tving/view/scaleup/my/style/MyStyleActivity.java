/*
 * Screen that fills the shared "my" page layout with its own content layout and title text;
 * everything else comes from MyBaseActivity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.style;

import android.os.Bundle;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

public class MyStyleActivity  extends MyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.scaleup_activity_my_style;
	}
	@Override
	protected String getTitleText() {
		return "뮤직/스타일";
	}
}
