package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * What the app reads about its own install: its context, its preferences (profile number, app id) and the developer
 * settings' server phase (CheckWhiteListUseCase), and its version code (the boot check stores it).
 */
class AppInfoProvider(
    val context: Context,
    val preference: AppPreference,
    val serverConfig: DeveloperConfiguration,
) {
    fun versionCode(): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
