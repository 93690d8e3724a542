/*
 * Hosts a Compose screen in a Hilt-injected fragment that builds its component and context lazily.
 * On attach it first wraps the base context in a HiltContextWrapper, then injects a
 * ScreenStateProvider taken from the generated component. getContext and the layout inflater both
 * hand out that wrapper. The view model is created lazily through createViewModelLazy, and the
 * view is a ComposeView that renders HiltHostScreen with this fragment.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class HiltHostFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Created on first attach and kept afterwards; getContext returns it in place of the raw base
     * context.
     */
    var componentWrapper: HiltContextWrapper? = null
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var stateProvider: ScreenStateProvider? = null
    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is first built; while it is
     * false, getContext returns null once the base context is gone.
     */
    var contextFixDisabled = false
    val componentLock = Any()
    var injected = false
    /**
     * The store, the creation extras and the factory each come from an ActivityStoreProvider
     * chosen by its second argument, 0, 1 or 2.
     */
    val viewModel: MovieInfoViewModel by createViewModelLazy(
        MovieInfoViewModel::class,
        ActivityStoreProvider(this, 0) as () -> ViewModelStore,
        ActivityStoreProvider(this, 1) as () -> CreationExtras,
        ActivityStoreProvider(this, 2) as () -> ViewModelProvider.Factory
    )

    // Creates the component manager once, with double-checked locking.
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

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentWrapper
    }

    /**
     * Wraps the inherited factory in Hilt's fragment factory so that injected view models can be
     * created.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentWrapper
        // A wrapper already bound to a different activity fails this check, so the fragment cannot
        // be re-attached to a new activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not when the
        // view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            HiltHostScreen(this)
        }
        return view
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a HiltContextWrapper makes views inflated through it see the
        // wrapped context.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButtonHelper.observeFragmentLifecycle(this)
    }

    fun initializeComponentContext() {
        // Only the first call builds the wrapper, so repeat calls from both onAttach overloads
        // return at once.
        if (componentWrapper == null) {
            val context = super.getContext()
            componentWrapper = HiltContextWrapper(context, this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set before the component lookup, so every later call skips injection.
            injected = true
            stateProvider = ((generatedComponent() as HiltHostFragmentInjector) as AppComponentImpl)
                .activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }
}
