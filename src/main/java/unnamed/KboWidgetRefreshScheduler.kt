package unnamed

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.ralromex.kbowidget.score.worker.KboScoreLiveWidgetWorker
import java.util.concurrent.TimeUnit

/** Keeps the widget's periodic refresh job; the receiver cancels it by the same name. */
object KboWidgetRefreshScheduler {
    fun scheduleRefresh(context: Context) {
        val request = PeriodicWorkRequestBuilder<KboScoreLiveWidgetWorker>(15, TimeUnit.MINUTES).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("kbo_score_live_widget_periodic_refresh", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
