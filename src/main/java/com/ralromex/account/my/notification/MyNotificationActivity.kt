package com.ralromex.account.my.notification

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ActivityWindowConfig
import unnamed.ActivityWindowHelper
import unnamed.ExternalIntents
import unnamed.InsetsCallback
import unnamed.InsetsDelegate
import unnamed.NotificationActionHandler
import unnamed.Navigator2
import unnamed.ScreenStateProvider
import unnamed.NotificationListViewModel
import unnamed.WindowInsetsStateProvider

/**
 * Compose screen. It does not extend MyBaseActivity, so it repeats the inset and configuration
 * hooks itself.
 */
@AndroidEntryPoint
class MyNotificationActivity : Hilt_MyNotificationActivity(), InsetsCallback {

    val viewModel: Lazy<NotificationListViewModel> = viewModels()

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var settingsStore: Navigator2

    private val insetsDelegate = InsetsDelegate()

    /** The screen's events (back, settings, a category or a notification tapped), as NotificationActionHandler's kind 0 runs them. */
    private val eventHandler = NotificationActionHandler(1, this, MyNotificationActivity::class.java, "onEvent", "onEvent(Lunnamed/NotificationEvent;)V", 0, 0)

    val navigator: Navigator2 get() = settingsStore

    fun launch(activityClass: Class<*>) = startActivity(Intent(this, activityClass))

    fun startActivitySafely(intent: Intent) = ExternalIntents.startActivitySafely(this, intent)

    override fun bindInsets(activity: FragmentActivity, stateProvider: WindowInsetsStateProvider) {
        insetsDelegate.bind(activity, stateProvider)
    }

    /**
     * Called when the configuration of the activity changes.
     * @param newConfig The new configuration of the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The helper needs each configuration change to keep system bar and inset handling in line
        // with the new window.
        ActivityWindowHelper.onActivityConfigurationChanged(this, newConfig)
    }

    /**
     * Called when the activity is created.
     * Sets the content view of the activity to a ComposeView and attaches the
     * windowInsetsStateProvider and screenStateProvider to the activity.
     * @param savedInstanceState The saved instance state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this).apply {
            setContent {
                MyNotificationRoute(
                    viewModel = viewModel.value,
                    windowInsetsStateProvider = windowInsetsStateProvider,
                    screenStateProvider = screenStateProvider,
                    settingsStore = settingsStore,
                    onEvent = { eventHandler.invoke(it) }
                )
            }
        }
        // The helper attaches after the content view is set, so the window already has its content
        // when it is configured.
        setContentView(composeView)

        ActivityWindowHelper.attach(
            activity = this,
            windowInsetsStateProvider = windowInsetsStateProvider,
            screenStateProvider = screenStateProvider,
            config = ActivityWindowConfig(
                ignoreBottomSystemBar = ActivityWindowHelper.isLayoutFullscreen(this)
            )
        )
    }
}
