// The log switch: the player and app code log while logger is set (AnalyticsInitializer sets DefaultLogger); minLevel gates the warning logs of the network callers.
package unnamed

import android.util.Log

object LogConfig {
    @JvmField var logger: DefaultLogger? = null
    @JvmField var minLevel: Int = Log.INFO
    val writer: DefaultLogger? get() = logger
    val handler: DefaultLogger? get() = logger
    val reporter: DefaultLogger? get() = logger
    val errorReporter: DefaultLogger? get() = logger
    val sink: DefaultLogger? get() = logger
    val instance: DefaultLogger? get() = logger
    val current: DefaultLogger? get() = logger

    @JvmStatic fun getInstance(): LogConfig = this
}
