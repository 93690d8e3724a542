/*
 * Hosts a Compose screen in a Hilt-managed fragment. The Hilt component is created lazily under a
 * lock. The host context is wrapped in HiltContextWrapper, which both getContext and the layout
 * inflater hand out, and the first attach requests the component. onCreateView builds a clickable,
 * black ComposeView whose composition is disposed when the view tree's lifecycle is destroyed. A
 * PlayerDetailViewModel is created lazily through Hilt's view model factory.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

class HiltComposeFragment4 : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private var contextWrapper: HiltContextWrapper? = null

    /**
     * Marked volatile so that the unlocked null check in generatedComponent sees a manager that
     * another thread has fully published.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var injected = false
    private val componentLock: Any = Any()
    private var injectedOnAttach = false

    /**
     * A Lazy, so the view model is created only when its value is first read.
     */
    private val viewModel: Lazy<PlayerDetailViewModel>

    init {
        // one owner lazy shared by the store, extras and factory producers
        val ownerLazy = LazyFactory.create(
            InitMode.NONE,
            ShortsOwnerProvider(
                BackPressedCallback(
                    this, 18
                ),
                3
            )
        )
        viewModel = createViewModelLazy(
            PlayerDetailViewModel::class,
            ViewModelLazyProducer(ownerLazy, 10),
            ViewModelLazyProducer(ownerLazy, 11),
            ViewModelFactoryProducer(
                14,
                this,
                ownerLazy
            )
        )
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each building one.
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
        // Returns null only when the base context is null and injected is false. Because
        // ensureContextWrapper sets injected from FragmentGetContextFix, the wrapper can still be
        // returned in other cases.
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextwrapperOld = contextWrapper
        // Throws IllegalStateException when a wrapper left from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(
            contextwrapperOld == null || FragmentComponentManager.findActivity(contextwrapperOld) === activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        // injectedOnAttach ensures only the first of the two onAttach overloads to run requests
        // the component.
        if (!injectedOnAttach) {
            this.injectedOnAttach = true
            (generatedComponent() as HiltComposeFragment4Injector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            (generatedComponent() as HiltComposeFragment4Injector)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext())
        composeView.setClickable(true)
        composeView.setBackgroundColor(Color.BLACK)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setComposableContent(
            composableLambdaInstance(-764352274, true, DispatchingFunction2(
                    this, 13
                ))
        )
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with HiltContextWrapper gives views inflated by this fragment the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(
            HiltContextWrapper(
                onGetLayoutInflater,
                this
            )
        )
    }

    private fun ensureContextWrapper() {
        // The wrapper is built once per instance, and later attaches keep that first wrapper.
        if (this.contextWrapper == null) {
            val contextWrapper: Context? = super.getContext()
            this.contextWrapper = HiltContextWrapper(contextWrapper, this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}

/** The fragment component's injector of [HiltComposeFragment4] (nothing is injected into it). */
interface HiltComposeFragment4Injector
