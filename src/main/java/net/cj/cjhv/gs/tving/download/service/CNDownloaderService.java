/*
 * Bound service that gives each client package its own CNDownloaderServiceStub, keyed by the
 * package name in the binding intent. onBind creates a stub on a package's first bind and returns
 * the stored one afterwards; onUnbind removes and destroys that package's stub; onDestroy destroys
 * any stubs that are left. On Android O and later, onCreate also creates a low-importance
 * notification channel and runs the service in the foreground with a notification on that channel.
 */
package net.cj.cjhv.gs.tving.download.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.util.Enumeration;
import java.util.Hashtable;

import net.cj.cjhv.gs.tving.R;

import util.LogUtils;

/**
 * Keeps one CNDownloaderServiceStub per bound package. The service stops itself once the last package
 * unbinds.
 */
public class CNDownloaderService extends Service {

	/**
	 * Created in onCreate and set to null in onDestroy. Hashtable rejects null keys, so a binding
	 * intent without a package makes get and remove throw NullPointerException.
	 */
	private Hashtable<String, CNDownloaderServiceStub> binders = null;

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.log(">> onBind()");
		
		String packageName = intent.getPackage();
		LogUtils.log("-- binding package name : " + packageName);
		
		CNDownloaderServiceStub binder = binders.get(packageName);
		if (null == binder) {
			LogUtils.log("-- first binding!!");
			binder = new CNDownloaderServiceStub(getApplicationContext());
			binders.put(packageName, binder);
		}
		
		return binder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		binders = new Hashtable<>();
		
		LogUtils.log(">> onCreate()");
		
		// From Android O a notification needs a channel; creating a channel with an id that
		// already exists does not add a second one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notiManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel channel = new NotificationChannel("CHANNEL_ID_DOWNLOAD_SERVICE", getApplicationContext().getString(R.string.notification_channel_downloader_name), NotificationManager.IMPORTANCE_LOW);
			notiManager.createNotificationChannel(channel);
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_ID_DOWNLOAD_SERVICE");
			builder.setSmallIcon(R.drawable.app_noti_icon)
			.setContentText(getApplicationContext().getString(R.string.notification_channel_downloader_description))
			.setPriority(NotificationCompat.PRIORITY_DEFAULT);

			Notification notification = builder.build();
			startForeground(121700, notification);
		}
	}
	
	@Override
	public void onDestroy() {
		LogUtils.log(">> onDestroy()");
		
		if (null != binders) {
			Enumeration<String> enumeration = binders.keys();
			// Hashtable's key enumeration is not fail-fast, so removing entries while walking it
			// throws no ConcurrentModificationException.
			while (enumeration.hasMoreElements()) {
				String packageName = enumeration.nextElement();
				CNDownloaderServiceStub binder = binders.remove(packageName);
				if (binder != null) {
					binder.destroy();
				}
			}
			
			binders = null;
		}
		
		super.onDestroy();
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		LogUtils.log(">> onUnbind()");
		
		String packageName = intent.getPackage();
		LogUtils.log("-- unbinding package name : " + packageName);
		
		CNDownloaderServiceStub binder = binders.remove(packageName);
		if (null != binder) {
			LogUtils.log("-- remove from  : " + packageName);
			binder.destroy();
		}

		if (binders.isEmpty()) {
			LogUtils.log("-- there is no binder");
			stopSelf();
		}
		
		// The default returns false, so onRebind is not called for this intent.
		return super.onUnbind(intent);
	}
}
