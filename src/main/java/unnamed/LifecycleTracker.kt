package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

/** Holds the application's current configuration, kept up to date from its component callbacks. */
object LifecycleTracker {
    @Volatile
    var configuration: Configuration? = null
        private set

    fun register(context: Context) {
        configuration = Configuration(context.resources.configuration)
        context.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                configuration = Configuration(newConfig)
            }

            override fun onLowMemory() = Unit
        })
    }
}
