/*
 * Builds a Compose screen and does Hilt injection by hand. Each onAttach overload first creates
 * the context wrapper, then inject fills the lateinit fields from the component that
 * generatedComponent builds once. getContext and onGetLayoutInflater hand out that wrapper, and
 * the view-model delegates resolve lazily from the activity or the parent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.q
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.Preconditions

class LivePlayerViewModel : q(), GeneratedComponentManagerHolder {
    /**
     * Created once by ensureComponentManager and returned by getContext; onAttach(Activity) checks
     * its activity against the newly attached one.
     */
    private var componentManager: ViewComponentManager.FragmentContextWrapper? = null

    private var hiltContext: Boolean = false

    private val componentManagerLock = Any()

    @Volatile
    private var component: FragmentComponentManager? = null

    private var injected: Boolean = false

    lateinit var searchRepository: PlayerEventLogger

    lateinit var mediaSessionHolder: AuthGateNavigator

    lateinit var screenStateProvider: ScreenStateProvider

    val mainViewModel: ScheduleViewModel by activityViewModels()
    /**
     * These three resolve on first access from the parent's store, so they share instances with
     * it; requireParentFragment throws if there is no parent at that moment.
     */
    val sharedViewModel: LiveDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val subViewModel: PlayerDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val playerViewModel: VideoViewModel by viewModels(ownerProducer = { requireParentFragment() })


    /**
     * Uses super.context because the overridden getContext calls this method and would recurse
     * while the wrapper is still null.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = ViewComponentManager.FragmentContextWrapper(super.context, this)
            hiltContext = isHiltContext(super.context)
        }
    }

    fun inject() {
        // Both onAttach overloads call this, so the flag keeps the three fields from being
        // assigned twice.
        if (!injected) {
            injected = true
            val componentBuilder = generatedComponent() as FragmentComponentImpl
            searchRepository = componentBuilder.singletonComponent.createSearchRepository()
            mediaSessionHolder = componentBuilder.singletonComponent.authGateNavigatorProvider.get() as AuthGateNavigator
            screenStateProvider = componentBuilder.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        }
    }

    fun openLink(linkUrl: String, appPath: String) {
        // An empty appPath navigates in-app to linkUrl; any other value opens appPath externally
        // and ignores linkUrl.
        if (appPath.isEmpty()) {
            PlayerNavigation2.navigate(this, PlaybackRoute(linkUrl))
        } else {
            ShareUtil.openExternal(requireContext(), appPath)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from both creating one.
        if (component == null) {
            synchronized(componentManagerLock) {
                if (component == null) {
                    component = FragmentComponentManager(this)
                }
            }
        }

        return component!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    override fun getContext(): Context? {
        // Null only before any context exists; once hiltContext is set, the existing wrapper is
        // returned even after super.context is gone.
        return if (super.context == null && !hiltContext) {
            null
        } else {
            ensureComponentManager()
            componentManager
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProviderFactory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val componentContextActivity = componentManager

        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // one instance cannot be reattached elsewhere.
        Preconditions.checkState(
            componentContextActivity == null
                    || ComponentManager.activityOf(componentContextActivity) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        ensureComponentManager()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext goes through the overridden getContext, so the composition is built on
        // the wrapper.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                ScheduleScreenContent(this@LivePlayerViewModel)
            }
        }

        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning into the wrapper gives inflated views the same component-aware context as
        // getContext.
        return layoutInflater.cloneInContext(
            ViewComponentManager.FragmentContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Only entering picture-in-picture runs the helper; leaving it just forwards to super.
        if (isInPictureInPictureMode) {
            ShortDramaFragmentHelper.onEnterPip(this)
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }
}
