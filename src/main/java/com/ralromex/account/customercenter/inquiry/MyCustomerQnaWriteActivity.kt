/*
 * Hosts the customer center one-to-one inquiry write screen as Compose content driven by an
 * InquiryWriteViewModel. onCreate sets the content first, then attaches inset and screen-state
 * handling through ActivityWindowHelper with the bottom system bar not ignored, then starts
 * collecting view model events, and finally sets a black status bar. Configuration changes are
 * passed on to the same helper.
 */
package com.ralromex.account.customercenter.inquiry

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import unnamed.ActivityWindowConfig
import unnamed.ActivityWindowHelper
import unnamed.InquiryWriteViewModel
import unnamed.ScreenStateProvider
import unnamed.WindowInsetsStateProvider
import unnamed.UtilHelper

/**
 * CustomerQnaWrite
 * 고객 센터 1:1 문의하기 페이지
 */
@AndroidEntryPoint
class MyCustomerQnaWriteActivity : Hilt_MyCustomerQnaWriteActivity() {
    /**
     * Filled by Hilt during super.onCreate, so it is read only after that call, in the attach
     * step.
     */
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    private val viewModel by viewModels<InquiryWriteViewModel>()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityWindowHelper.onActivityConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(
            ComposeView(this).apply {
                setContent {
                    MyCustomerQnaWriteScreen(viewModel = viewModel)
                }
            },
        )

        ActivityWindowHelper.attach(
            activity = this,
            windowInsetsStateProvider = windowInsetsStateProvider,
            screenStateProvider = screenStateProvider,
            config = ActivityWindowConfig(ignoreBottomSystemBar = false),
        )

        // lifecycleScope cancels this coroutine when the activity is destroyed, so event
        // observation ends with the activity.
        lifecycleScope.launch { viewModel.observeEvents(this@MyCustomerQnaWriteActivity) }

        UtilHelper.setStatusBarColor2(R.color.black, this)
    }

    companion object {
        /** The activity's static int that its result handler (ActionLambda case 4) reads before closing. */
        const val DEFAULT_ARG = 0
    }
}
