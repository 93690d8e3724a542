package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

object ViewModelFactoryUtils {
    @JvmStatic fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) = ViewModelFactoryHelper.getActivityFactory(activity, delegate)
}
