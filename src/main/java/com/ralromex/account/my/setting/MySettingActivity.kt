/*
 * Shows the settings screen as Compose content inside a Hilt-injected activity. onCreate sets a
 * ComposeView that nests SettingsScreen inside TvingTheme and TvingAccountTheme, beside an
 * AppEventObserver fed by screenStateProvider. It then applies window options and collects the
 * settings flow from settingsRepository for as long as the lifecycle allows. onResume clears the
 * special group in the view model's groups state each time the activity returns. A login launcher
 * passes a successful result back to the caller.
 */
package com.ralromex.account.my.setting

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SettingAnalytics as Analytics
import unnamed.Navigator2
import unnamed.ActivityWindowConfig
import unnamed.ScreenStateProvider
import unnamed.SettingViewModel
import unnamed.SettingsRepository
import unnamed.ThemeProvider as Theme
import unnamed.onActivityConfigurationChanged
import unnamed.onActivityCreate

@AndroidEntryPoint
internal class MySettingActivity : Hilt_MySettingActivity() {

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var settingsState: Navigator2

    @Inject
    lateinit var themeProvider: Theme

    val viewModel: SettingViewModel by viewModels()

    /**
     * Hands the new configuration to the shared handler after the framework has applied it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onActivityConfigurationChanged(newConfig = newConfig)
    }

    /**
     * Hilt sets the injected fields during super.onCreate, so every use of them must come after
     * that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TvingLog.d("show my setting view")

        setContentView(
            ComposeView(context = this)
                .apply {
                    setContent {
                        TvingTheme(
                            themeProvider = themeProvider,
                            screenStateProvider = screenStateProvider
                        ) {
                            TvingAccountTheme {
                                AppEventObserver(
                                    context = this@MySettingActivity,
                                    screenTypeProvider = screenStateProvider::screenType,
                                    screenOrientationProvider = screenStateProvider::screenOrientation,
                                    onScreenOrientationRequest = { screenStateProvider.requestOrientation(orientation = it) }
                                )

                                SettingsScreen(
                                    viewModel = viewModel,
                                    onBackClick = onBackPressedDispatcher::onBackPressed
                                )
                            }
                        }
                    }
                }
        )

        onActivityCreate(
            screenStateProvider = screenStateProvider,
            screenOptions = ActivityWindowConfig(ignoreBottomSystemBar = false)
        )

        // flowWithLifecycle stops collecting below STARTED and restarts when the activity comes
        // back. The empty collect keeps the upstream running and drops its values.
        lifecycle.coroutineScope.launch {
            settingsRepository.observeSettings()
                .flowWithLifecycle(lifecycle = lifecycle)
                .collect()
        }
    }

    override fun onResume() {
        super.onResume()
        // copy keeps every other field and swaps only specialGroup for an empty list, and update
        // applies the change atomically.
        viewModel.groupsState.update { it.copy(specialGroup = persistentListOf()) }
    }

    /**
     * This is a property initializer because a launcher must be registered before the activity
     * starts. Only RESULT_OK is passed on, so any other outcome leaves the caller with the default
     * canceled result.
     */
    private val loginResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            if (result.resultCode == RESULT_OK) setResult(RESULT_OK)
        }
    )

    private val pickerResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { }
    )

    companion object {
        // This is the same result Android reports when setResult is never called.
        const val DEFAULT_RESULT = RESULT_CANCELED
    }

}
