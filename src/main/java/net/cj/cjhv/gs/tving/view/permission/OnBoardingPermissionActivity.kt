/*
 * Runs the onboarding permission screen. It inflates a view binding, hosts the Compose onboarding
 * content, requests the permissions the view model lists and attaches insets handling, then sets
 * orientation on each start. Insets states from an injected provider pass through InsetsCollector
 * into top and bottom padding on the root view. A Next click goes to the view model, which decides
 * whether MainActivity or OnBoardingMainActivity opens. The current intent is handed on in both
 * cases.
 */
package net.cj.cjhv.gs.tving.view.permission

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import net.cj.cjhv.gs.tving.view.commonview.setting.onboarding.OnBoardingMainActivity
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity
import binding.ActivityOnboardingPermissionBinding
import insets.InsetsHelper
import insetsprovider.WindowInsetsStateProvider
import onboarding.OnBoardingPermissionViewModel
import onboarding.OnBoardingContent
import onboardingstate.OnBoardingClickEvent
import orientation.OrientationMode
import activityutils.ActivityNavigator
import activityutils.OrientationUtils
import permissions.PermissionUtils
import insetsstate.InsetsState
import viewext.updateInsetPadding
import lifecycleext.LifecycleLauncher
import theme.AppTheme

@AndroidEntryPoint
class OnBoardingPermissionActivity : Hilt_OnBoardingPermissionActivity() {

    /**
     * Hilt fills this during super.onCreate, so it may only be read after that call.
     */
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    private val insetsHelper = InsetsHelper()

    private lateinit var binding: ActivityOnboardingPermissionBinding
    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: OnBoardingPermissionViewModel by viewModels()

    /**
     * Holds the binding so that every emitted insets state becomes top and bottom padding on the
     * root view.
     */
    private class InsetsCollector(
        private val binding: ActivityOnboardingPermissionBinding,
    ) : FlowCollector<InsetsState> {

        override suspend fun emit(value: InsetsState) {
            updateInsets(value)
        }

        private fun updateInsets(value: InsetsState) {
            binding.root.updateInsetPadding(value.top(), value.bottom())
        }
    }

    private fun requestPermissions() {
        // Android 13 (API 33) and above use the activity-based request, while older versions take
        // the legacy path with a context. Both request the same view model list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermissions(
                activity = this,
                permissions = viewModel.permissionList(),
            )
        } else {
            PermissionUtils.requestLegacyPermissions(
                permissions = viewModel.permissionList(),
                context = this,
            )
        }
    }

    private fun handleClickEvent(event: OnBoardingClickEvent) {
        when (event) {
            is OnBoardingClickEvent.Next -> {
                // The view model hears of the click before shouldOpenMain is asked, so the check
                // sees any state the click changed.
                viewModel.onNextClicked()

                if (viewModel.shouldOpenMain()) {
                    // Clear-top and clear-task flags are passed so that MainActivity replaces the
                    // existing back stack.
                    ActivityNavigator.goActivity(
                        this,
                        MainActivity::class.java,
                        flags = listOf(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        ),
                        intent = intent,
                    )
                } else {
                    // Single-top reuses an OnBoardingMainActivity already on top instead of
                    // stacking a new one.
                    ActivityNavigator.goActivity(
                        this,
                        OnBoardingMainActivity::class.java,
                        flags = listOf(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP,
                        ),
                        intent = intent,
                    )
                }
            }
        }
    }

    private fun initUi(): ComposeView {
        // This reads binding, so initUi must run only after binding is assigned in onCreate.
        LifecycleLauncher.start(this) {
            windowInsetsStateProvider.state.collect(
                InsetsCollector(binding)
            )
        }

        return binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    // Every click event from the composable is routed to handleClickEvent.
                    OnBoardingContent(
                        onClickEvent = ::handleClickEvent
                    )
                }
            }
        }
    }

    private fun applyOrientation() {
        // Default mode locks the screen to portrait, and any other mode leaves orientation
        // unspecified. Because this runs in onStart, the choice is checked again each time the
        // activity becomes visible.
        requestedOrientation = when (OrientationUtils.getOrientationMode(this)) {
            OrientationMode.DEFAULT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Public entry that forwards to insetsHelper and also accepts a null activity.
     */
    fun setupInsets(activity: FragmentActivity?, provider: WindowInsetsStateProvider) {
        insetsHelper.attach(activity, provider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityNavigator.applySystemBarMode(activityContext = this, true)

        // The layout must be inflated and set before initUi, which reads both the root and
        // composeView.
        binding = ActivityOnboardingPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUi()

        // 권한 요청
        requestPermissions()
        setupInsets(this, windowInsetsStateProvider)
    }

    override fun onStart() {
        super.onStart()
        applyOrientation()
    }
}
