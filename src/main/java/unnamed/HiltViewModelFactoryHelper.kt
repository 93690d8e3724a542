package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Hilt's default activity view model factory under the names other activity bases call. */
object HiltViewModelFactoryHelper {
    @JvmStatic fun createFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
}

object ViewModelFactoryUtils {
    @JvmStatic fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
}

/** An activity's own default view model factory and creation extras. */
object ViewModelDefaults {
    @JvmStatic fun defaultFactory(activity: ComponentActivity): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    @JvmStatic fun defaultExtras(activity: ComponentActivity) = activity.defaultViewModelCreationExtras
}
