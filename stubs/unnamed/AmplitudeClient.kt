// Stands in for Amplitude's Android analytics client (analytics-core is not served; an analytics
// service is not rebuilt): it keeps the user id, the user properties and the plugins it is given,
// and drops the events.
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class AmplitudeClient(
    val configuration: AmplitudeConfiguration,
    val state: AmplitudeState,
    val scope: CoroutineScope,
    val networkDispatcher: CoroutineDispatcher,
    val storageDispatcher: CoroutineDispatcher,
    val retryDispatcher: CoroutineDispatcher,
) {
    var userId: String? = null
        private set
    val userProperties = LinkedHashMap<String, Any?>()
    val plugins = ArrayList<Any>()

    /** The client follows no activity: it starts no sessions. */
    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    fun addPlugin(plugin: Any) {
        plugins += plugin
    }

    fun logger(): Logger = Logger

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /** Applies the identify's set and set-once operations to the user properties. */
    fun identify(identify: Identify) {
        val properties = identify.userProperties()
        (properties["SET"] as? Map<*, *>)?.forEach { (k, v) ->
            userProperties[k as String] = v
        }
        (properties["SET_ONCE"] as? Map<*, *>)?.forEach { (k, v) ->
            userProperties.putIfAbsent(k as String, v)
        }
    }

    fun identifyUser(properties: Map<String, Any?>) {
        userProperties.putAll(properties)
    }

    /** Events go nowhere. */
    fun dispatchEvent(event: BaseEvent) {}

    /** The client's log: nothing to report. */
    object Logger {
        fun report() {}
    }
}
