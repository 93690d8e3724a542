/*
 * Hosts a Compose screen in a fragment and performs Hilt-style injection by hand. On attach it
 * wraps the base context in a HiltContextWrapper and lazily builds a FragmentComponentManager. It
 * then pulls an AuthGateNavigator and an AuthStateManager from the singleton component. The view
 * is a ComposeView whose content lambda reads this fragment. The view model comes through the Hilt
 * fragment factory, and two of its flows are collected for the view's lifetime.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.launch

class ComposeHostFragment2 : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    val lock = Any()
    private var injected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: HiltContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    private var hasContext = false
    /** The chat view model the auth-gate screen gets (FragmentContentLambda reads it). */
    @JvmField val viewModel: Lazy<PlaylistStore> = viewModels()
    var onCloseListener : ()-> Unit = {}
    lateinit var authGateNavigator: AuthGateNavigator
    lateinit var preferences: AuthStateManager

    override fun getContext(): Context? {
        // Null only when the base context is missing and hasContext is false, for example after
        // detach.
        if(super.getContext() == null && !this.hasContext){
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun generatedComponent(): Any {
        var result = componentManager
        // Double-checked locking: once the manager is set, the volatile read skips the lock, and
        // the re-check inside the lock stops two threads from each building one.
        if(componentManager == null){
            synchronized(lock){
                result = componentManager
                if(componentManager == null){
                    result = FragmentComponentManager(this).also{
                        componentManager = it
                    }
                }
            }
        }
        return result!!.generatedComponent()
    }

    override fun onAttach(context : Context){
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Fails if this fragment was attached before to a different activity, because the existing
        // wrapper would still point at the old one.
        StateChecks.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context that resolves through this fragment's
        // Hilt wrapper.
        return defaultInflater.cloneInContext(HiltContextWrapper(defaultInflater,this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view : View, savedInstanceState : Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // Both collectors run in the view lifecycle's scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.value.channelState.collect { }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.value.navigationFlow.collect { }
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View{
        return ComposeView(
            requireContext(),
        ).apply {
            // FragmentContentLambda kind 0 wraps the auth-gate screen in the app theme.
            setComposableContent(
                androidx.compose.runtime.internal.composableLambdaInstance(-1746613508, true, FragmentContentLambda(this@ComposeHostFragment2, 0))
            )
        }
    }

    fun ensureContextWrapper(){
        if(contextWrapper == null){
            contextWrapper = HiltContextWrapper(super.getContext(),this)
            // Set only together with creating the wrapper, so later calls leave both fields
            // unchanged.
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectIfNeeded(){
        if(!injected){
            // Set first so that a second onAttach call, from the other overload, skips injection.
            injected = true
            // Requires generatedComponent to return an AppComponentImpl, otherwise the cast
            // throws.
            val component = (generatedComponent() as AppComponentImpl).singletonComponent
            authGateNavigator = component.authGateNavigatorProvider.get() as AuthGateNavigator
            preferences = component.authStateManager.get() as AuthStateManager
        }
    }
}
