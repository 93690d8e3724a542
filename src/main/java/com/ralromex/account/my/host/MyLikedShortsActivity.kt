/*
 * Shows a Compose screen backed by MyLikedShortsViewModel, passing the view model's state and
 * load-more callback into the UI and turning click events into either finishing the activity or
 * opening a shorts player. onCreate builds the ComposeView, then configures system bars with the
 * injected providers, and configuration changes reapply those settings. Window-insets binding is
 * handed off to a private delegate instance.
 */
package com.ralromex.account.my.host

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.MyLikedShortsAction
import unnamed.MyLikedShortsClickEvent
import unnamed.MyLikedShortsNavigator
import unnamed.MyLikedShortsUi
import unnamed.MyLikedShortsViewModel
import unnamed.ScreenStateProvider
import unnamed.SystemBarUtils
import unnamed.SystemBarsConfig
import unnamed.WindowInsetsStateHandler
import unnamed.WindowInsetsStateHandlerImpl
import unnamed.WindowInsetsStateProvider

@AndroidEntryPoint
class MyLikedShortsActivity : Hilt_MyLikedShortsActivity(), WindowInsetsStateHandler {
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    @Inject
    lateinit var navigator: MyLikedShortsNavigator

    /**
     * Calls to bindWindowInsetsState are forwarded to this delegate rather than handled here.
     */
    private val insetsDelegate: WindowInsetsStateHandlerImpl = WindowInsetsStateHandlerImpl()
    /**
     * viewModels() scopes the view model to this activity, so the same instance persists across
     * configuration-driven recreation.
     */
    private val viewModel: MyLikedShortsViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this@MyLikedShortsActivity).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each emitted state
                // triggers recomposition.
                val uiState by viewModel.uiStateFlow().collectAsStateWithLifecycle()
                MyLikedShortsUi.Screen(
                    uiState = uiState,
                    onLoadMore = viewModel::loadMore,
                    onAction = ::handleClickEvent,
                )
            }
        }
        setContentView(composeView)
        // Relies on the injected providers, which Hilt fills in during super.onCreate, so this
        // call must stay after it.
        SystemBarUtils.setUpSystemBars(
            this,
            windowInsetsStateProvider,
            screenStateProvider,
            SystemBarsConfig(
                lightSystemBars = SystemBarUtils.isLightSystemBars(this),
            ),
        )
    }

    override fun bindWindowInsetsState(
        activity: FragmentActivity,
        provider: WindowInsetsStateProvider,
    ) {
        insetsDelegate.bindWindowInsetsState(activity, provider)
    }

    private fun handleClickEvent(event: MyLikedShortsClickEvent) {
        when (event) {
            is MyLikedShortsClickEvent.Close -> finish()
            is MyLikedShortsClickEvent.ShortsClick -> {
                // The log action is dispatched before navigation starts.
                viewModel.dispatch(
                    MyLikedShortsAction.Log.ShortsClick,
                )
                // Sends the tapped item's id and index along with the whole id list.
                navigator.openShortsPlayer(
                    this,
                    event.contentId(),
                    event.index(),
                    event.contentIds(),
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The framework calls this only for changes the activity handles itself, so system-bar
        // settings are reapplied here.
        SystemBarUtils.onSystemBarsConfigurationChanged(
            this,
            newConfig,
        )
    }
}
