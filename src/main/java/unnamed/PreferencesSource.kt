package unnamed

import android.content.SharedPreferences

/** Hands the app's shared preferences, or null before they are set. */
interface PreferencesSource {
    fun getPreferences(): SharedPreferences?
}
