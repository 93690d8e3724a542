/*
 * Startup initializer that calls TvingLogHelper.initCheck with the context and installs
 * DefaultLogger as the global LogConfig logger. Its dependency list makes App Startup run the
 * Conviva lifecycle initializer first.
 */
package com.ralromex.core.analytics

import android.content.Context
import com.ralromex.core.analytics.conviva.ConvivaAppLifecycleInitializer
import com.ralromex.logger.TvingLogHelper
import unnamed.DefaultLogger
import androidx.startup.Initializer
import unnamed.LogConfig

internal class AnalyticsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        TvingLogHelper.initCheck(context)

        LogConfig.logger = DefaultLogger
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ConvivaAppLifecycleInitializer::class.java
    )
}
