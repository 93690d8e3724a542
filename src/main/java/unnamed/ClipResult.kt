package unnamed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** A result that carries content; its companion gives Hilt's default view model factories to the screens. */
abstract class ClipResult {
    companion object {
        @JvmStatic fun createFromActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
        @JvmStatic fun createViewModelFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
        @JvmStatic fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getFragmentFactory(fragment, delegate)
        @JvmStatic fun wrapFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getFragmentFactory(fragment, delegate)
        @JvmStatic fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getFragmentFactory(fragment, delegate)
        @JvmStatic fun wrap(fragment: Fragment, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getFragmentFactory(fragment, delegate)
    }
}
