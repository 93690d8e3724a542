package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** An activity's own default view model factory and creation extras. */
object ViewModelDefaults {
    @JvmStatic fun defaultFactory(activity: ComponentActivity): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    @JvmStatic fun defaultExtras(activity: ComponentActivity) = activity.defaultViewModelCreationExtras
}
