/*
 * At app startup through the androidx.startup library, this resolves the settings repository from
 * the Hilt application component and stores true under the prerelease player mute-mode preference
 * key. Failures from that write are logged instead of thrown.
 */
package com.ralromex.prerelease

import android.content.Context
import com.ralromex.logger.TvingLog
import dagger.hilt.android.EntryPointAccessors
import unnamed.CoreComponent
import androidx.startup.Initializer
import unnamed.SettingRepository

class PrereleaseInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Uses the application context so the entry point is looked up on the application-level
        // component.
        val appContext = context.applicationContext
        val appComponent =
            EntryPointAccessors.fromApplication(appContext, PrereleaseEntryPoint::class.java)
                .let {
                    // This cast sits outside runCatching, so a resolved object that is not an
                    // CoreComponent throws here.
                    it as CoreComponent
                }
        val setting: SettingRepository = appComponent.settingRepositoryProvider.get()

        // Only the preference write is wrapped, so a failure while getting the repository from its
        // provider still propagates out of create.
        runCatching {
            setting.preferences.put("PREF_PRERELEASE_PLAYER_MUTE_MODE", true)
        }.exceptionOrNull()?.also {
            TvingLog.e(it)
        }
    }

    /**
     * Declares no dependencies, so the startup library applies no ordering constraint to this
     * initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> = emptyList()

    interface PrereleaseEntryPoint
}
