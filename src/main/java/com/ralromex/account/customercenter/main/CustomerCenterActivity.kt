package com.ralromex.account.customercenter.main

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CustomerCenterViewModel
import unnamed.WindowInsetsBinder
import unnamed.WindowInsetsConfig
import unnamed.WindowInsetsHelper
import unnamed.WindowInsetsStateProvider
import unnamed.ScreenStateProvider
import unnamed.attachWindowInsetsToActivity
import unnamed.isWindowInsetsOptionEnabled
import unnamed.onActivityConfigurationChanged

/**
 * CustomerCenterActivity
 * 고객 센터 첫 페이지
 * */
@AndroidEntryPoint
class CustomerCenterActivity : Hilt_CustomerCenterActivity(), WindowInsetsBinder {
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    private val windowInsetsHelper = WindowInsetsHelper()

    val viewModel by viewModels<CustomerCenterViewModel>()

    /**
     * Runs after super so the shared handler sees the configuration already applied by the
     * framework.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onActivityConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(this).apply {
            setContent { CustomerCenterScreen(viewModel) }
        }

        this.setContentView(composeView)

        attachWindowInsetsToActivity(
            windowInsetsStateProvider = windowInsetsStateProvider,
            screenStateProvider = screenStateProvider,
            WindowInsetsConfig(23, isWindowInsetsOptionEnabled(this)),
        )
    }

    /**
     * Binds through the helper owned by this activity, so repeated binds reuse one helper
     * instance.
     */
    override fun bindWindowInsets(
        activity: FragmentActivity,
        windowInsetsStateProvider: WindowInsetsStateProvider,
    ) {
        windowInsetsHelper.bindWindowInsets(activity, windowInsetsStateProvider)
    }
}
