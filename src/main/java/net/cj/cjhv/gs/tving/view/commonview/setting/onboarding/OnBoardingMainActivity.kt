/*
 * Runs the onboarding screen: a ViewPager2 of pages with a Compose screen in the same layout.
 * onCreate inflates the binding and may forward a pending web request to TvingWebActivity. It then
 * builds the UI and starts collecting the view model's page states, and each Default or Success
 * state refills the adapter and reapplies the stored page. Page changes and window focus both
 * report the current page to the adapter, and onDestroy saves it back to the view model.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.Screen
import com.ralromex.core.ui.model.TransitionAnimation
import cr.ClickLog
import cr.ScreenLogEvent
import dagger.hilt.android.AndroidEntryPoint
import dx.ActivityOnBoardingMainBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lx.OnBoardingMainViewModel
import mx.OnBoardingPagerAdapter
import net.cj.cjhv.gs.tving.view.scaleup.webnew.TvingWebActivity
import net.cj.cjhv.gs.tving.view.scaleup.webnew.type.WebViewType
import nn.getScreenType
import nn.setEdgeToEdge
import nn.startActivityWithTransition
import px.OnBoardingMainScreen
import qn.WindowInsetsState
import qx.OnBoardingPagerDecoration
import rn.ScreenType
import su.applyInsetsPadding
import tu.AppTheme
import tx.OnBoardingMainClickEvent
import tx.OnBoardingMainState
import yu.TransitionAnimationType

@AndroidEntryPoint
class OnBoardingMainActivity : Hilt_OnBoardingMainActivity() {
    /**
     * Assigned in onCreate before initUi and collectStates run; onDestroy reads it again, so every
     * use depends on onCreate having completed.
     */
    private lateinit var binding: ActivityOnBoardingMainBinding

    private val viewModel: OnBoardingMainViewModel by viewModels()
    private val adapter: OnBoardingPagerAdapter by lazy { createAdapter() }
    /**
     * Lazy, so one instance is registered in initUi and the same instance is unregistered in
     * onDestroy.
     */
    private val pageChangeListener: PageChangeListener by lazy { createPageChangeListener(this) }

    /**
     * Only the bottom inset becomes padding, because edge-to-edge mode is switched on in onCreate.
     */
    override fun applyWindowInsets(view: View, windowInsetsState: WindowInsetsState) {
        view.applyInsetsPadding(bottom = windowInsetsState.bottomInset())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdge(true)

        binding = ActivityOnBoardingMainBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // Runs before the UI is built, so a pending web request opens TvingWebActivity over
        // onboarding as soon as it is first created.
        if (savedInstanceState == null) handleWebIntent(intent)
        initUi()
        collectStates()
    }

    override fun onDestroy() {
        // 현재 페이지 저장
        viewModel.saveCurrentPage(binding.viewPager.currentItem)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the lock follows the screen type each time the activity
        // becomes visible.
        applyOrientation()

        // OnBoarding 화면 Log 이벤트
        viewModel.sendLog(ScreenLogEvent(Screen.Setting.OnBoarding))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reports the current page again whenever the window regains focus, not only when the
        // pager changes page.
        if (hasFocus) notifyPageVisible()
    }

    /**
     * Keeps a reference to the activity; it is registered in initUi and removed in onDestroy.
     */
    class PageChangeListener(private val activity: OnBoardingMainActivity) : ViewPager2.OnPageChangeCallback() {
        override fun c(position: Int) {
            super.c(position)
            activity.notifyPageVisible()
        }
    }

    private fun handleWebIntent(intent: Intent?) {
        val receivedIntent = intent ?: return
        val url = receivedIntent.getStringExtra("pending_web_url")
        val webViewType = receivedIntent.getStringExtra("pending_web_type")
        // Both extras must be present and non-empty, or nothing is opened.
        if (url.isNullOrEmpty() || webViewType.isNullOrEmpty()) return

        // valueOf needs the type string to be an exact WebViewType constant name, such as
        // "ACCOUNT_SELECTION", and throws on any other value.
        startActivityWithTransition(
            cl = TvingWebActivity::class.java,
            extras = mapOf(
                "KEY_WEB_VIEW_TYPE" to WebViewType.valueOf(webViewType),
                "KEY_URL_RECEIVED_FROM_BRIDGE" to url,
            ),
        )
    }

    /**
     * Default and Success are handled the same way; Loading leaves the pager's current pages in
     * place.
     */
    private fun handleState(state: OnBoardingMainState) {
        when (state) {
            is OnBoardingMainState.Default -> {
                adapter.submitPages(state.pages)
                applyPageState()
            }

            is OnBoardingMainState.Success -> {
                adapter.submitPages(state.pages)
                applyPageState()
            }

            OnBoardingMainState.Loading -> Unit
        }
    }

    private fun collectStates(): Job {
        // The load is requested before collection starts, so the first state emitted after loading
        // reaches handleState.
        viewModel.loadPages()
        return lifecycleScope.launch {
            // Collection lasts from CREATED until the activity is destroyed, so states keep
            // arriving while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { viewModel.pages.collectLatest { handleState(it) } }
            }
        }
    }

    private fun createAdapter(): OnBoardingPagerAdapter = OnBoardingPagerAdapter()

    private fun createPageChangeListener(activity: OnBoardingMainActivity) =
        PageChangeListener(activity)

    private fun applyPageState() {
        val viewPager: ViewPager2 = binding.viewPager
        // The cast happens only when the pager's first child is a RecyclerView; otherwise the
        // stored page is not applied.
        if (viewPager[0] is RecyclerView) {
            val recyclerView: RecyclerView = binding.viewPager[0] as RecyclerView
            recyclerView.z1(viewModel.getCurrentPage())
        }
    }

    private fun applyOrientation() {
        // A DEFAULT screen type locks the activity to portrait, and every other type leaves the
        // orientation to the system.
        val orientation = when (getScreenType(context = this)) {
            ScreenType.DEFAULT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        requestedOrientation = orientation
    }

    private fun initUi() = with(binding.composeView) {
        val context = this@OnBoardingMainActivity

        // Compose clicks go to handleClickEvent, and the pager is wired in the same call so both
        // are ready before collectStates delivers pages.
        setViewCompositionStrategy(ViewCompositionStrategy.e_2.b)

        setContent {
            AppTheme {
                OnBoardingMainScreen(onClickEvent = this@OnBoardingMainActivity::handleClickEvent)
            }
        }

        with(binding.viewPager) {
            // The callback is registered before the adapter is set.
            registerOnPageChangeCallback(pageChangeListener)
            // The decoration is built from the same screen type that applyOrientation uses.
            a(OnBoardingPagerDecoration(getScreenType(context)))
            setAdapter(adapter)
        }
    }

    private fun handleClickEvent(clickEvent: OnBoardingMainClickEvent) {
        when (clickEvent) {
            is OnBoardingMainClickEvent.StartClick -> {
                viewModel.sendLog(ClickLog.OnBoarding.StartClick)

                // Passes this activity's intent along with the web type and the slide animation.
                startActivityWithTransition(
                    cl = TvingWebActivity::class.java,
                    extras = mapOf(
                        "KEY_WEB_VIEW_TYPE" to WebViewType.ACCOUNT_SELECTION,
                        "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                            enterAnim = TransitionAnimationType.ENTER_SLIDE_RIGHT_TO_LEFT,
                            exitAnim = TransitionAnimationType.EXIT_SLIDE_LEFT_TO_RIGHT
                        ),
                    ),
                    intent = intent,
                )
            }
        }
    }

    private fun notifyPageVisible() {
        val viewPager: ViewPager2 = binding.viewPager
        val recyclerView = viewPager[0]
        // Uses the same first-child check as applyPageState; the holder found for currentItem is
        // handed to the adapter.
        if (recyclerView is RecyclerView) {
            val holder = recyclerView.i0(binding.viewPager.currentItem)
            adapter.onPageShown(holder)
        }
    }

    companion object
}
