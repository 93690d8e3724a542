package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Hands values to the error tracker (Crashlytics), which attaches them to every later report. */
object ErrorTrackingAdapter {
    fun setCustomKeys(keys: Map<String, String>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        for ((key, value) in keys) crashlytics.setCustomKey(key, value)
    }
}
