package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's preferences as a repository over [PreferenceStore]. The DI builds it with a variant
 * (0 for the main screen, 2 for search); the users it is built for tell them apart.
 */
class PreferenceRepository(@JvmField val storage: PreferenceStore, @JvmField val variant: Int) {

    /** When each bottom-menu tooltip was last seen, by menu key; stored as JSON. */
    fun getTooltipSeenMap(): MutableMap<String, Long> {
        val json = storage.getString("bottom_menu_tooltip_seen_map", "")
        if (json.isNullOrEmpty()) return LinkedHashMap()
        return Gson().fromJson<MutableMap<String, Long>>(json, object : TypeToken<LinkedHashMap<String, Long>>() {}.type)
            ?: LinkedHashMap()
    }
}
