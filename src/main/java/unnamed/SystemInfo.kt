package unnamed

import android.os.Build
import java.io.Serializable

/** The device facts the boot call sends. */
object SystemInfo {
    /** The device's model name, or a [ResultFailure] when it cannot be read. */
    @JvmStatic
    fun loadIdentifier(): Serializable = try {
        Build.MODEL ?: ""
    } catch (e: Exception) {
        ResultFailure(e)
    }
}
