/*
 * Supplies device details for the app platform from stored preferences and the current Android
 * configuration.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point

class DeviceInfo2(val preferences: PreferenceStore, val context: Context) {
    private val screenSize = LazyFactory.create(PreferencesInitializer(this, 0))
    val platform = "APP"

    /**
     * Empty when the stored limit flag is "1"; otherwise the stored advertising id.
     */
    val advertisingId: String
        get() = if (preferences.getString("PREF_ADVERTISING_LMT", "0") == "1") "" else preferences.getString("PREF_ADVERTISING_ID", "")

    /**
     * Returns l only for landscape; any other orientation value gives p.
     */
    val orientation: String
        get() = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "l" else "p"

    fun getScreenSize(): Point {
        return this.screenSize.value
    }
}
