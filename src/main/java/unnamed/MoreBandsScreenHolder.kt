/*
 * Hosts a Compose BandsScreen in a Hilt-injected fragment. On attach it wraps the base context and
 * pulls its dependencies once from the generated component, and getContext and the layout inflater
 * hand out that wrapper. View creation dispatches MoreBandsIntent and registers a back handler
 * that pops the back stack. Pause saves the ad player's audio state and calls release2, and resume
 * restores that state; attach emits DISMISS and detach emits SHOW on the tool-tip events.
 */
package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import net.cj.cjhv.gs.tving.R

class MoreBandsScreenHolder : androidx.fragment.app.Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Created lazily under componentLock; it is volatile so the unlocked null check sees a fully
     * published instance.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var componentContext: HiltContextWrapper? = null
    /**
     * Set from isFragmentGetContextFixDisabled; when true, getContext keeps returning the wrapper
     * even after the base context is null.
     */
    var injected = false
    val componentLock = Any()
    /**
     * Injection runs once, even though both onAttach overloads call injectIfNeeded.
     */
    var injectedFlag = false
    val backPressHandler = BackPressHandler()
    val viewModelDelegate = viewModels<MoreBandsViewModel>()
    val contextHolder = LifecycleHolder()
    lateinit var downloadTracker: WindowInsetsStateProvider
    lateinit var adPlayer: OutStreamAdPlayer
    lateinit var playerHolder: ScreenStateProvider
    lateinit var toolTipEntry: InfoNavigation
    lateinit var downloadToolTipEventHolder: DownloadToolTipEventHolder
    /**
     * Holds the audioEnabledFlow value saved in onPause, which onResume passes to
     * setAudioEnabled2.
     */
    var playerWasPlaying = false

    /**
     * The second null check inside the lock stops two threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null before attach unless the flag above is set; otherwise it makes sure the wrapper
     * exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails when an existing wrapper belongs to a different activity, i.e. this instance is
        // attached again elsewhere.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained."
        )
        ensureContext()
        injectIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            id = R.id.cl_more_band_root
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BandsScreen()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the DISMISS sent on attach; tryEmit returns false instead of suspending when
        // the flow cannot take the event.
        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.SHOW)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        // The state is read before release2 so that onResume can restore it.
        playerWasPlaying = adPlayer.audioEnabledFlow.value
        adPlayer.release2()
    }

    override fun onResume() {
        super.onResume()
        adPlayer.setAudioEnabled2(playerWasPlaying)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButtonHelper.observeFragmentLifecycle(this)
        getMoreBandViewModel().dispatch(MoreBandsIntent)
        backPressHandler.register(activity, lifecycle, BackPressEvent::class) { onBackPressed() }
    }

    fun getMoreBandViewModel(): MoreBandsViewModel = viewModelDelegate.value

    /** Back leaves the more-bands screen for the one it was opened from. */
    fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    fun ensureContext() {
        if (componentContext == null) {
            componentContext = HiltContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectIfNeeded() {
        if (!injectedFlag) {
            injectedFlag = true
            // Both casts expect an AppComponentImpl; some dependencies come from its coreComponent
            // and others from the component itself or its activityComponent.
            val entryPoint = generatedComponent() as AppComponentImpl
            val coreComponent = (entryPoint as AppComponentImpl).coreComponent
            downloadTracker = coreComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
            adPlayer = entryPoint.outStreamAdPlayerProvider.get() as OutStreamAdPlayer
            playerHolder = entryPoint.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            toolTipEntry = coreComponent.infoPageNavigatorProvider.get() as InfoNavigation
            downloadToolTipEventHolder = coreComponent.downloadToolTipEventHolderProvider.get() as DownloadToolTipEventHolder
        }
    }

    override fun onAttach(context: Context) {
        // The Activity overload may already have injected, and the flag skips a second pass;
        // DISMISS is then emitted on the injected holder.
        super.onAttach(context)
        ensureContext()
        injectIfNeeded()
        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.DISMISS)
    }
}
