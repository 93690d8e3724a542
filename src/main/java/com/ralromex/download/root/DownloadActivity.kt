/*
 * Hosts the download feature. It builds a full-screen black container, then fills it with either a
 * Compose UI or a BlockedRegionHolder fragment, chosen from intent extras, network and sign-in
 * state. Download events arriving through the host interface are passed to the NavigationListener
 * registered by setNavigationListener. Events that arrive before a listener is registered are
 * dropped. Window insets and screen state are wired up through ActivityWindowHelper in onCreate
 * and again on each configuration change. The download navigator refreshes on every resume.
 */
package com.ralromex.download.root

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.initializer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import unnamed.ActivityAttacher
import unnamed.ActivityDelegate
import unnamed.ActivityWindowHelper
import unnamed.AnalyticsEventCollector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.BindWindowInsetsJob
import unnamed.BlockedRegionHolder
import unnamed.ComposeContentLambda
import unnamed.DispatchingAction
import unnamed.DownloadEvent
import unnamed.DownloadManagerListener
import unnamed.DownloadNavigator
import unnamed.DownloadNavigatorHost
import unnamed.DownloadSummary
import unnamed.EdgeToEdgeUtil
import unnamed.BackPressHandler
import unnamed.LoginState
import unnamed.NavigationListener
import unnamed.PairedDependencies
import unnamed.ScreenStateProvider
import unnamed.UiActionLambda
import unnamed.UtilHelper
import unnamed.InsetsBinder
import unnamed.WindowInsetsStateProvider

@AndroidEntryPoint
class DownloadActivity :
    Hilt_DownloadActivity(),
    NavigationListener,
    DownloadNavigatorHost,
    InsetsBinder,
    ActivityAttacher {

    @Inject
    lateinit var downloadNavigator: DownloadNavigator
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    @Inject
    lateinit var screenStateProvider: ScreenStateProvider
    @Inject
    lateinit var stateHolder: DownloadManagerListener
    @Inject
    lateinit var eventHolder: AnalyticsEventCollector
    /**
     * Assigned in onCreate; bindWindowInsets reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contents: FrameLayout
    /**
     * Stays null until setNavigationListener runs; onDownloadEvent then silently does nothing.
     */
    private var navigationListener: NavigationListener? = null
    private val activityDelegate = ActivityDelegate()
    private val lifecycleHelper = BackPressHandler()
    /**
     * Its first member supplies the signed-in state and its second the network check, both read
     * once in onCreate.
     */
    private val viewModel: PairedDependencies by viewModels()

    /** The activity's own view model, over the app preferences (the ending notice marks itself seen there). */
    private val downloadModel: unnamed.DownloadViewModel by viewModels {
        // The factory pulls preferences through a Hilt entry point on the application context, so
        // the model is created lazily on first access.
        androidx.lifecycle.viewmodel.viewModelFactory {
            initializer {
                unnamed.DownloadViewModel(
                    dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, unnamed.WidgetKit::class.java)
                        .prefUtil.dataStore.preferences
                )
            }
        }
    }

    /**
     * Gives other callers the same lazily created instance the activity holds.
     */
    fun downloadViewModel(): unnamed.DownloadViewModel = downloadModel

    override fun setNavigationListener(navigationListener: NavigationListener) {
        this.navigationListener = navigationListener
    }

    override fun attach(fragmentActivity: FragmentActivity?, windowInsetsStateProvider: WindowInsetsStateProvider) {
        activityDelegate.attach(fragmentActivity, windowInsetsStateProvider)
    }

    override fun onDownloadEvent(event: DownloadEvent, summary: DownloadSummary?) {
        navigationListener?.onDownloadEvent(event, summary)
    }

    /**
     * Attaches the container, then launches the insets job in the lifecycle scope, which cancels
     * it when the activity is destroyed; it always reports true.
     */
    override fun bindWindowInsets(windowInsetsStateProvider: WindowInsetsStateProvider): Boolean {
        windowInsetsStateProvider.attachView(contents)
        lifecycle.coroutineScope.launch(block = BindWindowInsetsJob(this, windowInsetsStateProvider, null))
        return true
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        ActivityWindowHelper.onActivityConfigurationChanged(this, configuration)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val frameLayout = FrameLayout(this)
        // A fixed id lets the fragment lookup and the replace transaction below find this
        // container.
        frameLayout.id = android.R.id.primary
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.setBackgroundColor(getColor(R.color.black))
        contents = frameLayout
        setContentView(frameLayout)
        // Edge-to-edge is turned off before both system bars are painted black to match the
        // background.
        EdgeToEdgeUtil.setEdgeToEdge(this, false)
        UtilHelper.setStatusBarColor(R.color.black, this)
        UtilHelper.setNavigationBarColor(this, R.color.black)
        ActivityWindowHelper.attach(this, windowInsetsStateProvider, screenStateProvider)
        // Defaults to false, which sends the flow to the Compose branch.
        val booleanExtra = intent.getBooleanExtra("KEY_IS_UNAVAILABLE_REGION", false)
        val pairedDependencies = viewModel
        // Network and sign-in are sampled once here, so later changes do not switch between the
        // two screens.
        val isAvailable = pairedDependencies.second.isNetworkAvailable()
        val isSignedIn = pairedDependencies.first.signedInFlow.value
        // The blocked-region screen is shown only for an unavailable region while signed out.
        if (!booleanExtra || !isAvailable || isSignedIn) {
            val composeView = ComposeView(this)
            composeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The region flag is passed through as well. For example, an unavailable region while
            // offline still lands here, with booleanExtra set to true.
            composeView.setContent(composableLambdaInstance(-1838574376, true, UiActionLambda(booleanExtra, this, 2)) as @Composable () -> Unit)
            contents.addView(composeView)
        } else if (supportFragmentManager.findFragmentById(contents.id) !is BlockedRegionHolder) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(contents.id, BlockedRegionHolder(), null)
            transaction.commit()
        }
        if (intent.getBooleanExtra("KEY_IS_SHOW_ENDING_DIALOG", false)) {
            // The ending-dialog handling is bound to the lifecycle only when the intent asks for
            // it.
            lifecycleHelper.bind(this, lifecycle, null, DispatchingAction(this, 8))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate, so the navigator reloads each
        // time the screen returns.
        downloadNavigator.refresh()
    }
}
