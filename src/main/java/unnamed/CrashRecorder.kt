package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.setCustomKeys

/** Records a non-fatal error in Crashlytics after setting the custom keys its context block gives. */
object CrashRecorder {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun record(error: Throwable, keys: Function1<*, *>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKeys(keys as KeyValueBuilder.() -> Unit)
        crashlytics.recordException(error)
    }
}
