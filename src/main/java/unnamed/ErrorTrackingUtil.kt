package unnamed

/** Puts the device's details on the crash reports. */
object ErrorTrackingUtil {
    @JvmStatic fun setErrorTrackingDeviceInfo(params: Map<String, String>) {
        val crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
        params.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
    }
}
