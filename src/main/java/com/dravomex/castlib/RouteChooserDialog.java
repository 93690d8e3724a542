/*
 * Route-picker dialog built on the mediarouter chooser. It picks a framework dialog theme by API
 * level for the one-argument constructor and sets a fixed, hard-coded title in onCreate.
 */
package com.dravomex.castlib;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.mediarouter.app.MediaRouteChooserDialog;

public class RouteChooserDialog extends MediaRouteChooserDialog {

	private static int DIALOG_THEME;
	static {
		// Below Honeycomb the older Theme_Dialog is used, and Holo light otherwise.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			DIALOG_THEME = android.R.style.Theme_Dialog;
		} else {
			DIALOG_THEME = android.R.style.Theme_Holo_Light_Dialog;
		}
	}

	public RouteChooserDialog(Context context) {
		this(context, DIALOG_THEME);
	}

	public RouteChooserDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("Chromecast 연결");
	}
}
