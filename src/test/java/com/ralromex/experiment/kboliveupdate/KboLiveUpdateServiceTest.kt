package com.ralromex.experiment.kboliveupdate

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KboLiveUpdateServiceTest {
    @Test
    fun startsInTheForegroundWithThePreparingNotification() {
        val service = Robolectric.buildService(KboLiveUpdateService::class.java).create().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(210801, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Preparing KBO live update", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("CHANNEL_ID_KBO_LIVE_UPDATE_EVENT"))
    }
}
