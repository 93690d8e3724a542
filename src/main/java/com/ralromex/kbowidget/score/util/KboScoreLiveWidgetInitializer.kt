/*
 * Runs through App Startup to redraw every placed live score widget when the process starts. It
 * pulls dependencies from Hilt's singleton component through an entry point, then launches
 * updateAll on the application coroutine scope.
 */
package com.ralromex.kbowidget.score.util

import android.content.Context

import androidx.glance.appwidget.updateAll
import androidx.startup.Initializer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.KboScoreLiveWidget
import unnamed.RefreshKboScoreLiveWidgetUseCase

class KboScoreLiveWidgetInitializer : Initializer<Any> {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WidgetEntryPoint {
        val refreshKboScoreLiveWidgetUseCase: RefreshKboScoreLiveWidgetUseCase

        val applicationScope: CoroutineScope
    }

    override fun create(context: Context): Any {
        val appContext = context.applicationContext
        val entryPoint =
            EntryPointAccessors.fromApplication(
                appContext,
                WidgetEntryPoint::class.java,
            )

        val refreshKboScoreLiveWidgetUseCase = entryPoint.refreshKboScoreLiveWidgetUseCase

        // launch returns at once, so create does not wait for the redraw to finish.
        entryPoint.applicationScope.launch {
            KboScoreLiveWidget().updateAll(appContext)
        }

        return Unit
    }

    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
