package com.dravomex.castlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Shows the cast notification when the screen goes off while casting. */
public class ScreenOffBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && CastManager.prepared() && CastManager.getInstance(context).isCasting())
			CastManager.getInstance(context).showCastNotification();
	}
}
