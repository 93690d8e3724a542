/*
 * Sends the refresh broadcast to KboScoreLiveWidgetReceiver and checks that exactly one work item
 * is recorded under the unique one-time refresh name.
 */
package com.ralromex.kbowidget.score.receiver

import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KboScoreLiveWidgetReceiverTest {
    @Test
    fun refreshBroadcastEnqueuesTheOneTimeRefresh() {
        val context = RuntimeEnvironment.getApplication()
        // Work is recorded, not run: the worker's use cases come from the app's component.
        WorkManager.initialize(context, Configuration.Builder().setExecutor { }.build())
        KboScoreLiveWidgetReceiver().onReceive(
            context,
            Intent("com.ralromex.kbowidget.score.ACTION_REFRESH").setClass(context, KboScoreLiveWidgetReceiver::class.java),
        )
        // getWorkInfosForUniqueWork returns a future, and get() blocks until the lookup finishes.
        // A single entry means the receiver enqueued unique work under this name once.
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("kbo_score_live_widget_one_time_refresh").get()
        assertEquals(1, infos.size)
    }
}
