/*
 * Hosts the notification-settings screen as a Compose view that renders MySettingNotificationRoute
 * with the view model and the injected providers. Each of three activity-result launchers switches
 * one notification setting on in the view model when its launched screen returns RESULT_OK. After
 * setting the content, onCreate attaches the window helper and then starts
 * NotificationSettingCollector on the lifecycle scope with this activity.
 */
package com.ralromex.account.my.notisetting

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ActivityWindowConfig
import unnamed.ActivityWindowHelper
import unnamed.CoroutineLauncher
import unnamed.InsetsCallback
import unnamed.InsetsDelegate
import unnamed.LifecycleScopes
import unnamed.MyNotificationSettingsViewModel
import unnamed.NotificationSettingCollector
import unnamed.Navigator2
import unnamed.ScreenStateProvider
import unnamed.WindowInsetsStateProvider

@AndroidEntryPoint
class MySettingNotificationActivity : Hilt_MySettingNotificationActivity(), InsetsCallback {

    /**
     * Obtained through viewModels(), so the same instance is kept for this activity across
     * configuration changes.
     */
    val viewModel: MyNotificationSettingsViewModel by viewModels()

    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var settingsStore: Navigator2

    /**
     * Registered in a property initializer, before the activity starts, as
     * registerForActivityResult requires. Any result other than RESULT_OK, including a cancel,
     * leaves the service setting untouched.
     */
    val pushPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.setServiceNotification(true)
            }
        }
    /**
     * Follows the same pattern and turns on the event setting.
     */
    val adPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.setEventNotification(true)
            }
        }
    /**
     * Follows the same pattern for the midnight setting.
     */
    val bottomSheetPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.setMidnightNotification(true)
            }
        }
    private val insetsDelegate = InsetsDelegate()

    /**
     * INITIAL_STATE is a computed getter that returns the coroutine intrinsics suspension marker
     * on every read, and nothing is stored.
     */
    companion object {
        /** The coroutine-suspended marker that the compiled collector read before collecting. */
        val INITIAL_STATE: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    override fun bindInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) {
        insetsDelegate.bind(activity, stateProvider)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityWindowHelper.onActivityConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this).apply {
            setContent {
                MySettingNotificationRoute(
                    viewModel = viewModel,
                    windowInsetsStateProvider = windowInsetsStateProvider,
                    screenStateProvider = screenStateProvider,
                    settingsStore = settingsStore
                )
            }
        }
        setContentView(composeView)

        // ignoreBottomSystemBar reflects whether the layout is fullscreen at creation time only.
        ActivityWindowHelper.attach(
            activity = this, windowInsetsStateProvider = windowInsetsStateProvider, screenStateProvider = screenStateProvider, config =
            ActivityWindowConfig(
                ignoreBottomSystemBar = ActivityWindowHelper.isLayoutFullscreen(this)
            )
        )

        // The collector is given this activity itself and is bound to the activity's lifecycle
        // scope rather than the view model's scope.
        CoroutineLauncher.launch(
            scope = LifecycleScopes.scopeOf(this.lifecycle), block = NotificationSettingCollector(this, 1)
        )
    }
}
