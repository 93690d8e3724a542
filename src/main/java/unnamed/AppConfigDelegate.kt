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
