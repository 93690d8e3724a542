package unnamed

typealias AlphaUpdateListener = com.google.android.material.internal.MultiViewUpdateListener

/** Mutable state flows from their first value. */
object ValueStates {
    @JvmStatic fun <T> of(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** A chat request that failed, in the generic form the request manager builds it. */
typealias ConnectionResult<T> = FailureResult

/** A chat command or API request that succeeded, with its value. */
class SuccessResult<T>(@JvmField val value: T) {
    override fun toString(): String = "Success(value=$value)"
}

/** The analytics SDK's logger, as the view-target locators and property file take it. */
typealias ErrorReporter = MigrationLogger

/** Chat channel event kinds by the server's category code. */
enum class ChannelEventType(val category: Int) {
    NONE(0), CHANNEL_ENTER(10102), USER_CHANNEL_MUTE(10201), USER_CHANNEL_BAN(10601), CHANNEL_FREEZE(10701), TYPING_START(10900), CHANNEL_DELETED(12000);

    companion object {
        @JvmStatic fun from(category: Int): ChannelEventType = entries.firstOrNull { it.category == category } ?: NONE
    }
}

/** String checks in the compiled shape of the Kotlin text functions. */
object StringUtil {
    @JvmStatic fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
    @JvmStatic fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
    @JvmStatic fun endsWith(value: String, suffix: String, ignoreCase: Boolean): Boolean = value.endsWith(suffix, ignoreCase)
    @JvmStatic fun equalsValue(value: String?, other: String?): Boolean = value == other
}

/** A child job of a parent, as the data manager scopes its work. */
typealias ScopeJob = kotlinx.coroutines.CompletableJob
fun ScopeJob(parent: kotlinx.coroutines.Job?): ScopeJob = kotlinx.coroutines.Job(parent)

/** Media helpers in the shape of media3's Util: content-type inference, sparse-array lookup, the CRC-8 table. */
object MediaUtil {
    @JvmField val CRC8_TABLE: IntArray = IntArray(256) { i ->
        var crc = i
        repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1 }
        crc and 0xff
    }
    @JvmStatic fun inferContentType(uri: android.net.Uri, mimeType: String?): Int = androidx.media3.common.util.Util.inferContentTypeForUriAndMimeType(uri, mimeType)
    @JvmStatic fun <T> containsKey(array: android.util.SparseArray<T>, key: Int): Boolean = array.indexOfKey(key) >= 0
}

/** Calls a method reflectively on an instance of a class, answering null when the call is refused or throws. */
object ReflectionUtils {
    @JvmStatic fun invokeMethodSafely(clazz: Class<*>?, instance: Any?, method: java.lang.reflect.Method?, vararg args: Any?): Any? {
        if (clazz == null || method == null) return null
        return try {
            method.invoke(instance?.let { clazz.cast(it) }, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: java.lang.reflect.InvocationTargetException) {
            null
        }
    }
}
