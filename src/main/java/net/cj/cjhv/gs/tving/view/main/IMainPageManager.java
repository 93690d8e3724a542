/*
 * Page contract for the main screen: loading, view access, focus, login cancel, category choice
 * and teardown.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.view.View;

public interface IMainPageManager {
	public void loadPage();
	public View getContentView();
	public void onPositionFocused();
	public void onLoginTryingCanceled();
	public void onCategorySelected(String strKey);	
	public void destroy();
}
