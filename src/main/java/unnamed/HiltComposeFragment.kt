/*
 * Hosts Compose content in a fragment whose dependencies are injected by hand through a lazily
 * built FragmentComponentManager. Attaching wraps the base context and injects the fields once,
 * and that wrapper then serves as the fragment's context and backs the cloned layout inflater.
 * Once the view exists, an OnEnter event with the arguments and CODE goes to the view model, and
 * two collectors start. Injected fields such as navigator and screenStateProvider can be read only
 * after onAttach.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch

class HiltComposeFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Volatile with the lock gives double-checked creation, so only one FragmentComponentManager is ever
     * built.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var contextWrapper: HiltContextWrapper? = null
    /**
     * Set from the Hilt getContext-fix flag; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    private var hasParentContext = false
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to a single run
     * per instance.
     */
    private var injected = false
    var viewComponent: BillingWebBridge? = null
    var injector: FreeTvCacheInspector? = null
    /** The injected navigator ([injector]); reading it before injection fails like an unset lateinit. */
    val navigator: Any
        get() = injector ?: throw UninitializedPropertyAccessException("lateinit property navigator has not been initialized")
    /** The activity's screen state (injected); the content hides the error dialog on large screens by it. */
    lateinit var screenStateProvider: ScreenStateProvider

    val viewModel: CodeDetailViewModel by viewModels()
    /**
     * Deferred because requireArguments throws when no arguments were set; the first read happens
     * in onViewCreated.
     */
    val argumentsLazy: Lazy<Bundle> = lazy { requireArguments() }
    /**
     * Scoped to the parent fragment so the two share it; requireParentFragment throws if this
     * fragment is not nested.
     */
    val sharedViewModel: PlayerDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val cachedValue = lazy(CachedValueFactory(2))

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
     * Returns null only when the base context is absent and the fix flag was false; otherwise it
     * returns the wrapper, building it on demand.
     */
    override fun getContext(): Context? {
        if ((super.getContext() == null)) {
            if ((!hasParentContext)) {
                return null
            }
        }
        ensureContextWrapper()
        return contextWrapper
    }

    /**
     * Routes viewModels() creation through Hilt's fragment factory, with the default factory as
     * its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // The first attach passes because no wrapper exists yet; a later attach must resolve to
        // the same activity.
        Preconditions.checkState(
            ((contextWrapper == null)
                    || (FragmentComponentManager.findActivity(contextWrapper) === activity)),
            ("onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext(), null, 0)
        val newContent = view
        // The composition is disposed when the view's lifecycle is destroyed, so it follows the
        // fragment view, not the fragment.
        val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        newContent.setViewCompositionStrategy(strategy)
        val content = ComposeLambdaDispatcher(this, 2)
        val composition = ComposableContent(143734661, content, true)
        newContent.setContent(composition as @androidx.compose.runtime.Composable () -> Unit)
        return view
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the Hilt context wrapper instead of the plain
        // base context.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButtonHelper.observeFragmentLifecycle(this)

        val viewModel = viewModel

        // A missing CODE argument becomes an empty string, and OnEnter is still sent.
        val code = argumentsLazy.value.getString("CODE") ?: ""
        viewModel.onEvent(OnEnter(
            argumentsLazy.value,
            code
        ))

        val owner = viewLifecycleOwner
        // Both collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        owner.lifecycleScope.launch { ViewLifecycleCollector(this@HiltComposeFragment, 0).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector(this@HiltComposeFragment, 1).collect() }
    }

    private fun injectIfNeeded() {
        if (injected) return
        injected = true

        val generated = generatedComponent()
        // Casts the generated component to AppComponentImpl; any other component type fails here
        // with ClassCastException.
        screenStateProvider = (generated as AppComponentImpl).activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        val impl = (generated as DetailInjector) as AppComponentImpl

        val component = impl.coreComponent
        viewComponent = BillingWebBridge(component.createTokenInterceptor())

        injector = impl.activityComponent.inspectorProvider.get() as FreeTvCacheInspector
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created once, from the base context present at the first call; the fix flag is read
            // at the same time.
            contextWrapper = HiltContextWrapper(super.getContext(), this)
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
