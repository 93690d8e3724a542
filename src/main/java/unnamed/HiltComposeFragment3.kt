/*
 * Hosts a Compose screen in a fragment that is wired into Hilt by hand. It builds its component
 * lazily and wraps its context so that getContext and the layout inflater go through
 * HiltContextWrapper. On the first attach it builds an AnalyticsTracker2 from the app component.
 * onCreateView renders FragmentScreen, and onViewCreated starts lifecycle observation and two
 * state collectors. View models come from Hilt's default factory, and the session view model is
 * shared with the activity.
 */
package unnamed


import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.launch
import unnamed.ButtonHelper.Companion.observeFragmentLifecycle

class HiltComposeFragment3 : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
  private var componentContext: HiltContextWrapper? = null
  private var injected: Boolean = false
  private var injectedHelper: AnalyticsTracker2? = null
  /**
   * Volatile so that the unlocked first check in generatedComponent sees a manager that another
   * thread has published.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null
  private val componentLock = Any()
  /**
   * Set by whichever onAttach overload runs first, so the tracker is built only once even when
   * both overloads run.
   */
  private var injectionDone: Boolean = false
  private val featureViewModel: FeatureViewModel by viewModels()
  @get:JvmName("sessionViewModelDelegate")
  private val sessionViewModel: SessionViewModel by activityViewModels()
  @get:JvmName("focusViewModelDelegate")
  private val focusViewModel: PlayerDetailViewModel by viewModels()
  /**
   * Double-checked locking: the manager is created at most once, and each later call delegates to
   * it.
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

  override fun getContext(): Context? {
    // With no host context this returns null, unless the flag read in ensureContextInitialized
    // says the get-context fix is disabled.
    if (super.getContext() == null && !injected) {
      return null
    }
    ensureContextInitialized()
    return componentContext
  }

  /**
   * Wraps the framework default factory with Hilt's fragment factory for view models scoped to
   * this fragment.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this,
        super.defaultViewModelProviderFactory)

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Fails fast if the fragment is reattached to another activity while its wrapper still points
    // at the old one.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext!!) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    ensureContextInitialized()
    if (!injectionDone) {
      injectionDone = true
      // The cast throws if the component is not an AppComponentImpl.
      val component =
          generatedComponent() as AppComponentImpl
      injectedHelper = AnalyticsTracker2(value = component.appComponent.createTokenInterceptor())
    }
  }

  /**
   * ContentView 로드
   */
  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree lifecycle is destroyed, not when the
      // ComposeView detaches.
      setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent { FragmentScreen(this@HiltComposeFragment3) }
    }
  }

  /**
   * Clones the inflater onto a Hilt context wrapper, so views inflated through it get that wrapper
   * as their context.
   */
  override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(bundle)
    return inflater
        .cloneInContext(HiltContextWrapper(inflater, /* fragment= */ this))
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    observeFragmentLifecycle(this)
    // Both collectors run in the view lifecycle scope, so they are cancelled with the view and
    // started again for each new view.
    viewLifecycleOwner.lifecycle.coroutineScope.launch { observeFeatureState(this@HiltComposeFragment3) }
    viewLifecycleOwner.lifecycle.coroutineScope.launch { observePlayerState(this@HiltComposeFragment3) }
  }

  fun getSessionViewModel(): SessionViewModel {
    return sessionViewModel
  }

  fun getFocusViewModel(): PlayerDetailViewModel = focusViewModel

  /**
   * Builds the wrapper once per instance and records from the host context whether the get-context
   * fix is disabled, which getContext then reads.
   */
  fun ensureContextInitialized() {
    if (componentContext == null) {
      componentContext = HiltContextWrapper(super.getContext(), this)
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContextInitialized()
    if (!injectionDone) {
      injectionDone = true
      val component =
          generatedComponent() as AppComponentImpl
      injectedHelper = AnalyticsTracker2(value = component.appComponent.createTokenInterceptor())
    }
  }
}
