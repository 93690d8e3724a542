package unnamed

import android.content.Context

/** What the Application hands to code that has no injection: its context, settings and boot values. */
interface AppConfigDelegate {
    fun getAppVersion(): String
    fun getContext(): Context
    fun isDebugMode(): Boolean
    fun getPreference(): AppPreference
    fun getBootConfig(type: BootConfigType): Any?
    fun accountSharingUrl(): String
    fun isAccountSharing(): Boolean?
}

/** Holds the Application's delegate; reads before CNApplication.onCreate sets it throw. */
object AppConfigProvider {
    lateinit var delegate: AppConfigDelegate
        private set

    @JvmStatic
    fun setDelegate(delegate: AppConfigDelegate) {
        this.delegate = delegate
    }
}
