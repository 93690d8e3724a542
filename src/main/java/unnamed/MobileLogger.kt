// The Facebook SDK's context, executor and lock under the tree's MobileLogger name.
package unnamed

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

object MobileLogger {
    @JvmField val lock = Any()

    @JvmStatic fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()
    @JvmStatic fun getExecutor(): Executor = FacebookSdk.getExecutor()
}
