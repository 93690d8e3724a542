/*
 * Receives widget lifecycle events and refresh broadcasts for the live score widget and turns them
 * into WorkManager jobs that run KboScoreLiveWidgetWorker. Enabling or updating the widget
 * schedules refreshes through KboWidgetRefreshScheduler. Updates and refresh broadcasts also
 * enqueue an immediate one-time job under a fixed unique name, and disabling cancels both unique
 * names.
 */
package com.ralromex.kbowidget.score.receiver

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.ralromex.kbowidget.score.worker.KboScoreLiveWidgetWorker

import unnamed.KboScoreLiveWidget
import unnamed.KboWidgetRefreshScheduler

class KboScoreLiveWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * Builds a new widget instance on each access.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = KboScoreLiveWidget()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(
        context: Context,
        appWidgetIds: IntArray,
    ) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // The context is nullable here; when it is null, no work is cancelled.
        context?.let {
            val workManager = WorkManager.getInstance(it)
            workManager.apply {
                cancelUniqueWork("kbo_score_live_widget_periodic_refresh")
                cancelUniqueWork("kbo_score_live_widget_one_time_refresh")
            }
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.let { KboWidgetRefreshScheduler.scheduleRefresh(it) }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        super.onReceive(context, intent)
        // Every intent goes to super first; only the refresh action adds work, and other actions
        // need nothing more.
        when (intent.action) {
            ACTION_REFRESH -> {
                val refreshRequest = OneTimeWorkRequestBuilder<KboScoreLiveWidgetWorker>().build()
                val workManager = WorkManager.getInstance(context)
                // REPLACE cancels any pending or running job with this name, so rapid refreshes
                // leave only the newest.
                workManager.enqueueUniqueWork("kbo_score_live_widget_one_time_refresh", ExistingWorkPolicy.REPLACE, refreshRequest)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        KboWidgetRefreshScheduler.scheduleRefresh(context)

        val refreshRequest = OneTimeWorkRequestBuilder<KboScoreLiveWidgetWorker>().build()
        val workManager = WorkManager.getInstance(context)
        // Uses the same unique name as the refresh broadcast path, so an update and a tap compete
        // for one queue slot.
        workManager.enqueueUniqueWork("kbo_score_live_widget_one_time_refresh", ExistingWorkPolicy.REPLACE, refreshRequest)
    }

    private companion object {
        const val ACTION_REFRESH = "com.ralromex.kbowidget.score.ACTION_REFRESH"
    }
}
