package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** Hilt's default view model factories for activities and fragments, under the names the screens call. */
object ViewModelFactoryHelper {
    @JvmStatic fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)
    @JvmStatic fun wrap(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)
    @JvmStatic fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)
    @JvmStatic fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun createFromFragment(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun createFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
    @JvmStatic fun wrapFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegate)
}
