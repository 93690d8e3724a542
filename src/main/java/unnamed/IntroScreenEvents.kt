package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

/** What the intro screen is told to do (AdRequestCoroutine 24 handles each on the activity). */
sealed interface IntroScreenEvent

/** Nothing to do. */
object IntroIdle : IntroScreenEvent

/** The app runs on an emulator: a dialog says it cannot run there. */
object IntroEmulatorDetected : IntroScreenEvent

/** No network: a dialog says so. */
object IntroNetworkDisconnected : IntroScreenEvent

/** Offline start: the downloads screen opens with its ending dialog. */
object IntroOpenDownloads : IntroScreenEvent

/** The device is rooted: a dialog says protected playback cannot run. */
object IntroRootedDevice : IntroScreenEvent

/** A notice [message] in a dialog. */
data class IntroNoticeMessage(val message: String) : IntroScreenEvent

/** An update that must be installed, with its [message]. */
data class IntroForceUpdate(val message: String) : IntroScreenEvent

/** An update that may be installed, with its [message]. */
data class IntroOptionalUpdate(val message: String) : IntroScreenEvent

/** A deep link ([value]) to follow. */
data class IntroDeepLink(val value: String) : IntroScreenEvent

/** The start goes on. */
object IntroProceed : IntroScreenEvent

/** The start is tried again. */
object IntroRetry : IntroScreenEvent

/** The store page at [url] opens (OneStore installs open their own page). */
data class IntroOpenStore(val url: String) : IntroScreenEvent

/** The intro screen closes. */
object IntroFinish : IntroScreenEvent

/** The app exits. */
object IntroExit : IntroScreenEvent

/** A temporary error: a dialog says so. */
object IntroTemporaryError : IntroScreenEvent

/** The installer packages of ONE store (and the carrier stores it merged), whose installs update through ONE store. */
object OneStoreInstallers {
    @JvmField
    val packages: Set<String> = setOf(
        "com.skt.skaf.A000Z00040",
        "com.skt.skaf.Z0000TSEED",
        "com.kt.om.ktpackageinstaller",
        "com.android.ktpackageinstaller",
        "com.kt.olleh.storefront",
        "com.kt.olleh.istore",
        "android.lgt.appstore",
        "com.lguplus.appstore",
        "com.lguplus.installer",
    )
}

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

/** The intro screen's ways out to a store. */
object IntroNavigator {
    /** Opens this app's product page in T store, as the older intro screen does (its collab action). */
    @JvmStatic
    fun openTStore(activity: Activity) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040")
        intent.action = "COLLAB_ACTION"
        intent.putExtra("com.skt.skaf.COL.URI", "PRODUCT_VIEW/0000259989/0".toByteArray())
        intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040")
        activity.startActivity(intent)
    }
}

/** Starts activities with extras. */
object ActivityStarter {
    /**
     * The compiled call with defaults: [defaults] bit 1 drops [properties] and bit 3 drops [options];
     * [properties] become string extras, then [extras] are added.
     */
    @JvmStatic
    fun start(context: Context, target: Class<*>, properties: Map<String, Any?>?, extras: Bundle?, options: Bundle?, defaults: Int) {
        val intent = Intent(context, target)
        val props = if (defaults and 0x2 != 0) null else properties
        props?.forEach { (key, value) -> intent.putExtra(key, value?.toString()) }
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent, if (defaults and 0x8 != 0) null else options)
    }
}
