package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Hilt's default activity view model factory under the names other activity bases call. */
object HiltViewModelFactoryHelper {
    @JvmStatic fun createFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
}
