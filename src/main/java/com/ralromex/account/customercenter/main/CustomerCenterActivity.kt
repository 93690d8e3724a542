/*
 * Shows the customer center landing screen as Compose content bound to CustomerCenterViewModel.
 * onCreate sets the content, then attaches ActivityWindowHelper with the bottom system bar ignored
 * only when the layout is already fullscreen. As an InsetsCallback, bindInsets hands the given
 * activity and inset state provider to a private InsetsDelegate that lives as long as the
 * activity. Configuration changes go to ActivityWindowHelper.
 */
package com.ralromex.account.customercenter.main

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CustomerCenterViewModel
import unnamed.ActivityWindowConfig
import unnamed.ActivityWindowHelper
import unnamed.InsetsCallback
import unnamed.InsetsDelegate
import unnamed.WindowInsetsStateProvider
import unnamed.ScreenStateProvider

/**
 * CustomerCenterActivity
 * 고객 센터 첫 페이지
 * */
@AndroidEntryPoint
class CustomerCenterActivity : Hilt_CustomerCenterActivity(), InsetsCallback {
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    private val windowInsetsHelper = InsetsDelegate()

    /**
     * Public, unlike the view model in the inquiry activity, so code holding the activity can
     * reach the same instance the screen uses.
     */
    val viewModel by viewModels<CustomerCenterViewModel>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityWindowHelper.onActivityConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this).apply {
            setContent { CustomerCenterScreen(viewModel) }
        }

        this.setContentView(composeView)

        // isLayoutFullscreen is read once here, so ignoreBottomSystemBar reflects the layout state
        // at creation time.
        ActivityWindowHelper.attach(
            activity = this,
            windowInsetsStateProvider = windowInsetsStateProvider,
            screenStateProvider = screenStateProvider,
            config = ActivityWindowConfig(ignoreBottomSystemBar = ActivityWindowHelper.isLayoutFullscreen(this)),
        )
    }

    override fun bindInsets(
        activity: FragmentActivity,
        stateProvider: WindowInsetsStateProvider,
    ) {
        // Each call binds the passed activity and provider, which need not be this activity or the
        // injected provider.
        windowInsetsHelper.bindWindowInsetsState(activity, stateProvider)
    }
}
