// The Facebook SDK's statics (context, app id, executor) under the tree's name; they read the served FacebookSdk.
package unnamed

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/**
 * Every getter reads FacebookSdk on each call and stores nothing. The names are aliases: the five
 * context getters give the same application context, the three id getters the same app id, and
 * executor and onTrackingEvent the same SDK executor.
 */
object AppContextProvider {
    @JvmStatic fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun getContext(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun context(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun current(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun get(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun getApplicationId(): String = FacebookSdk.getApplicationId()
    @JvmStatic fun getAppId(): String = FacebookSdk.getApplicationId()
    @JvmStatic fun applicationId(): String = FacebookSdk.getApplicationId()
    @JvmStatic fun executor(): Executor = FacebookSdk.getExecutor()
    @JvmStatic fun onTrackingEvent(): Executor = FacebookSdk.getExecutor()
}
