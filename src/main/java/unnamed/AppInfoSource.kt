package unnamed

import android.content.Context

/** The app's own version, device id, network type and desktop-mode state. */
interface AppInfoSource {
    fun getVersionName(): String
    fun getVersionCode(): Int
    fun getDeviceId(): String
    fun getNetworkType(isWifi: Boolean): String
    fun isDesktopModeEnabled(context: Context): Boolean
}
