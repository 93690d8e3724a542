/*
 * Keeps an ongoing notification while casting, and tapping it reopens a chosen activity of the
 * app. showNotification packs the target class name, icon, text and a parameter into a start
 * intent. onStartCommand turns these into a notification whose tap launches that activity with the
 * parameter passed through. hideNotification stops the service, and onDestroy then cancels the
 * notification.
 */
package com.dravomex.castlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Shows the "casting" notification that opens the sender's target activity. */
public class CastNotificationService extends Service {

	private static final String CHANNEL_ID = "com.dravomex.castlib.cast";
	private static final int NOTIFICATION_ID = 0xCA57;
	private static final String EXTRA_TARGET = "target", EXTRA_ICON = "icon", EXTRA_TEXT = "text";

	public static void showNotification(Context context, String strTarget, int nIconRes, String strText, String strParam) {
		Intent intent = new Intent(context, CastNotificationService.class)
				.putExtra(EXTRA_TARGET, strTarget).putExtra(EXTRA_ICON, nIconRes).putExtra(EXTRA_TEXT, strText)
				.putExtra(CastManager.CAST_SENDER_TARGET_ACTIVITY_PARAM, strParam);
		context.startService(intent);
	}

	public static void hideNotification(Context context) {
		context.stopService(new Intent(context, CastNotificationService.class));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one without a target class name, posts nothing because there would be
		// no activity to open.
		if (intent == null || intent.getStringExtra(EXTRA_TARGET) == null)
			return START_NOT_STICKY;
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel with an id that already exists has no effect on the platform, so this
		// can safely run on every start; the channel has to exist before notify is called.
		nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Cast", NotificationManager.IMPORTANCE_LOW));
		Intent target = new Intent().setClassName(this, intent.getStringExtra(EXTRA_TARGET))
				.putExtra(CastManager.CAST_SENDER_TARGET_ACTIVITY_PARAM, intent.getStringExtra(CastManager.CAST_SENDER_TARGET_ACTIVITY_PARAM))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT means each start replaces the extras of the same
		// pending intent, so a tap opens the latest target with the latest parameter.
		PendingIntent pi = PendingIntent.getActivity(this, 0, target, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification n = new Notification.Builder(this, CHANNEL_ID).setSmallIcon(intent.getIntExtra(EXTRA_ICON, 0))
				.setContentTitle(intent.getStringExtra(EXTRA_TEXT)).setContentText(CastManager.getInstance(this).getDeviceName())
				.setContentIntent(pi).setOngoing(true).build();
		// Because the id is fixed, repeated starts update one notification instead of adding more.
		nm.notify(NOTIFICATION_ID, n);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
