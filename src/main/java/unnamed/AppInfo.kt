// coreC: what the app tells its servers and ad requests about itself: service and product ids, versions, device id and info.
package unnamed

import android.content.Context

interface AppInfo {
    val context: Context
    val serviceId: String
    val release: String
    val deviceInfo: String

    fun deviceId(): String
    fun appVersion(): String
    fun productId(): String
    fun useDefaultStream(): Boolean
}
