/*
 * Adds a ConvivaSessionHandler as an observer of the process-wide lifecycle, so it receives app
 * foreground and background transitions. AnalyticsInitializer depends on it, so it runs first.
 */
package com.ralromex.core.analytics.conviva

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import unnamed.ConvivaSessionHandler
import androidx.startup.Initializer

class ConvivaAppLifecycleInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // 앱 라이프사이클에 Conviva 세션 핸들러를 등록
        val handler = ConvivaSessionHandler()
        ProcessLifecycleOwner.get().lifecycle.addObserver(handler)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
