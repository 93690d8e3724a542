package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's user-property log: each property goes to the crash reports as a custom key (as StoreHolder.setUserProperties does). */
object WiseAppLogImpl {
    fun setUserProperty(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
