package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer

/**
 * Runs the app's androidx.startup initializers: each class that the manifest lists under
 * InitializationProvider with the value "androidx.startup", through AppInitializer, which runs
 * each initializer (and its dependencies) once.
 */
object StartupInitializer {

    fun initialize(application: Application) {
        val provider = ComponentName(application, InitializationProvider::class.java)
        val metaData = application.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA).metaData ?: return
        val appInitializer = AppInitializer.getInstance(application)
        for (key in metaData.keySet()) {
            if (metaData.getString(key, null) != "androidx.startup") continue
            val initializerClass = Class.forName(key)
            if (Initializer::class.java.isAssignableFrom(initializerClass)) {
                appInitializer.initializeComponent(initializerClass as Class<out Initializer<Any>>)
            }
        }
    }
}
