/*
 * Logs the action of each received broadcast and passes the broadcast on, unchanged, to a receiver
 * given at construction.
 */
package net.cj.cjhv.gs.tving.view.baseballList.skObserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * Broadcast Receiver 핸들러 클래스<br>
 */
public class CNAlarmChangeReceiver extends BroadcastReceiver {

	/**
	 * broadcast message를 전달 할 callback 핸들러<br>
	 */
	private BroadcastReceiver delegate;

	public CNAlarmChangeReceiver(BroadcastReceiver delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug(">> onReceive() action : " + intent.getAction());
		// A null delegate is allowed, and broadcasts are then only logged.
		if (delegate != null) {
			delegate.onReceive(context, intent);
		}

	}
}
