package net.cj.cjhv.gs.tving.view.scaleup.my.base;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older My screens (under MyBaseActivity): when the configuration changes (rotation,
 * tablet split), the screen's pages are built again through resetAdapter.
 */
public abstract class MyBaseParentActivity extends AppCompatActivity {

	/** Sets the screen's pager adapter again; the flag is true in portrait. Nothing to do by default. */
	protected void resetAdapter(boolean isStarted) {}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		resetAdapter(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
	}
}
