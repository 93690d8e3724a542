package unnamed

import android.content.Context
import android.os.Build

/** Which package installed this app. */
object InstallSource {
    /** The installing package's name, or null when unknown (e.g. a side-loaded install). */
    @JvmStatic
    fun getInstallerPackage(context: Context): String? = try {
        val manager = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            manager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            manager.getInstallerPackageName(context.packageName)
        }
    } catch (e: Exception) {
        null
    }
}
