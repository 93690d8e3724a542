/*
 * Runs at app startup through the App Startup library. create fetches the app-wide component from
 * the Hilt singleton graph through the entry point below, then updates the log level in the
 * background. PrereleaseInitializer is listed as a dependency, so it runs before this one.
 */
package com.ralromex.player.initialize

import android.content.Context
import androidx.startup.Initializer
import com.ralromex.prerelease.PrereleaseInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppComponents
import unnamed.preferenceManager

internal class PlayerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val component = EntryPointAccessors.fromApplication(
            context.applicationContext,
            PlayerInitializerEntryPoint::class.java,
        ).appComponents()

        // A new scope holds only this one task and is cancelled once the task finishes, so nothing
        // outlives it. create returns without waiting for the update.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            component.preferenceManager().updateLogLevel()
        }.invokeOnCompletion {
            scope.cancel()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PrereleaseInitializer::class.java)

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    internal interface PlayerInitializerEntryPoint {
        fun appComponents(): AppComponents
    }
}
