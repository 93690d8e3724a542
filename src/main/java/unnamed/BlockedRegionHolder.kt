package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The login guide shown in place of the downloads when the app is used outside its service
 * region while signed out (DownloadActivity adds it). Its screen opens the account selection
 * page in the browser; once the user is signed in the app is started again.
 */
class BlockedRegionHolder : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private val lock = Any()
    private var injected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: HiltContextWrapper? = null
    private var hasContext = false

    /** The screen's view model; [viewModelLazy] is the same lazy under the name the screen reads. */
    @JvmField val eventSink: Lazy<BlockedRegionEventSink> = viewModels()
    val viewModelLazy: Lazy<BlockedRegionEventSink> get() = eventSink

    /** The web page addresses (injected): the account selection page. */
    lateinit var navigator: FragmentHostDelegate

    override fun getContext(): Context? {
        if (super.getContext() == null && !hasContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        StateChecks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // ComposeLambdaDispatcher kind 9 draws the guide and sends its events to the view model.
            setComposableContent(composableLambdaInstance(-1204725781, true, ComposeLambdaDispatcher(this@BlockedRegionHolder, 9)))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SuspendLambdaDispatch kind 4 hands the view model's launch commands to UiEventHandler
        // kind 1 while the fragment is started.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, SuspendLambdaDispatch(this, null, 4), 3)
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = HiltContextWrapper(super.getContext(), this)
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as AppComponentImpl).coreComponent
            navigator = FragmentHostDelegate(component.createHostDependency())
        }
    }
}
