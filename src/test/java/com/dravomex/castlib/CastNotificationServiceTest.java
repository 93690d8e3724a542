/*
 * Shows a cast notification, runs the service that the call started, then reads the posted
 * notification's content intent and checks that it opens the named activity with the JSON
 * parameter.
 */
package com.dravomex.castlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastNotificationServiceTest {
	@Test
	public void notificationOpensTheTargetWithTheCastParameter() {
		Context context = RuntimeEnvironment.getApplication();
		CastNotificationService.showNotification(context, Activity.class.getName(), android.R.drawable.ic_media_play, "tving", "{\"id\":1}");
		// showNotification only starts the service; the test takes that start intent and runs the
		// service itself, since Robolectric does not run started services on its own.
		Intent started = shadowOf((android.app.Application) context).getNextStartedService();
		Robolectric.buildService(CastNotificationService.class, started).create().startCommand(0, 1);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent target = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Activity.class.getName(), target.getComponent().getClassName());
		assertEquals("{\"id\":1}", target.getStringExtra(CastManager.CAST_SENDER_TARGET_ACTIVITY_PARAM));
	}
}
