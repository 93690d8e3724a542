/*
 * Reads device and app facts from an Android Context: package version, TV mode, an id built from
 * ANDROID_ID, a network-type code and a desktop-mode flag. load wraps getDeviceId in a Result, so
 * a failure there comes back as a failed Result instead of a throw. Each getter queries the system
 * again on every call, and nothing is cached.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.provider.Settings
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace

class DeviceInfo(val context: Context) : AppInfoSource, Loader2 {

    /** As the start-up and short-drama view models' loader (SwitchingProvider cases 20 and 55): reads the device id once. */
    override suspend fun load(): Result<Any?> = runCatching { getDeviceId() }

    override fun getVersionName(): String {
        return try {
            // A missing package or a null versionName both yield an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun getVersionCode(): Int {
        // Any throwable from the lookup is logged and yields 0. A success is narrowed with toInt,
        // so a code above Int.MAX_VALUE wraps.
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        }.getOrElse { e ->
            TvingLog.e(e.stringPrintStackTrace)
            0L
        }.toInt()
    }

    /** Whether the system runs in television mode. */
    fun isTv(): Boolean =
        (context.getSystemService(Context.UI_MODE_SERVICE) as? android.app.UiModeManager)?.currentModeType ==
            android.content.res.Configuration.UI_MODE_TYPE_TELEVISION

    override fun getDeviceId(): String {
        // A null id is treated as empty.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // Dashes are stripped, then an odd-length id gets a leading '0' so the digits pair up.
        // Example: 'a-bc' becomes 'abc', then '0abc'.
        val rawId = if (androidId.contains("-")) androidId.replace("-", "") else androidId
        val paddedId = if (rawId.length % 2 == 1) "0$rawId" else rawId

        // Hex digits become their value; any other character keeps its code
        fun hexValue(code: Int): Int = when (code) {
            in 48..57 -> code - 48
            in 65..70 -> code - 55
            in 97..102 -> code - 87
            else -> code
        }

        // Each pair of characters becomes one byte, high nibble first, so '0abc' gives 0x0a and
        // 0xbc. A non-hex character keeps its char code, so its shifted sum can exceed a byte and
        // is cut to the low 8 bits by toByte.
        val digestBytes = ByteArray(paddedId.length / 2) { i ->
            ((hexValue(paddedId[i * 2].code) shl 4) + hexValue(paddedId[i * 2 + 1].code)).toByte()
        }
        // Left-pad or keep the last 16 bytes
        val sized = ByteArray(16).apply {
            // Two bytes land at offsets 14 and 15 after zeros. With twenty bytes, only bytes 4 to
            // 19 are kept.
            if (digestBytes.size <= 16) {
                digestBytes.copyInto(this, 16 - digestBytes.size)
            } else {
                digestBytes.copyInto(this, 0, digestBytes.size - 16)
            }
        }

        // Each byte becomes two table lookups, the high nibble (shift 4) then the low one (shift
        // 0). Both are masked to 0..15, so negative bytes still index in range.
        return buildString(sized.size * 2) {
            for (byte in sized) {
                repeat(2) { nibble -> append(ContentHelperExt.HEX_CHARS[(byte.toInt() shr (1 - nibble) * 4) and 0xF]) }
            }
        }
    }

    override fun getNetworkType(isWifi: Boolean): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        // No connectivity service, no active network, or a network that is neither connected nor
        // connecting all give an empty string.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) return ""
        return when (networkInfo.type) {
            // Only mobile LTE looks at isWifi. Every other mobile subtype maps to the same code
            // whatever isWifi is.
            ConnectivityManager.TYPE_MOBILE ->
                if (networkInfo.subtypeName == "LTE") { if (isWifi) "CSND0300" else "CSND0200" }
                else "CSND0100"
            ConnectivityManager.TYPE_WIFI -> "CSND0200"
            ConnectivityManager.TYPE_WIMAX -> "CSND0100"
            ConnectivityManager.TYPE_ETHERNET -> "CSND0200"
            else -> ""
        }
    }

    /**
     * Reads two int fields by reflection: a static constant, and the instance value on this
     * configuration. It reports true only when they are equal, and a missing field or any other
     * failure gives false. It uses the context argument, not the class's own context.
     */
    override fun isDesktopModeEnabled(context: Context): Boolean {
        return runCatching {
            val config = context.resources.configuration
            val samsungClass = config.javaClass
            val desktopEnabledValue = samsungClass.getField("SEM_DESKTOP_MODE_ENABLED").getInt(samsungClass)
            val currentDesktopValue = samsungClass.getField("semDesktopModeEnabled").getInt(config)
            desktopEnabledValue == currentDesktopValue
        }.getOrElse { false }
    }
}
