/*
 * Registers LifecycleTracker with the application context during androidx.startup app
 * initialization.
 */
package com.ralromex.common.provider

import android.content.Context
import androidx.startup.Initializer
import unnamed.LifecycleTracker

internal class ConfigurationProviderInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        LifecycleTracker.register(context.applicationContext)
    }

    /**
     * Empty list, so this initializer waits on no other.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
