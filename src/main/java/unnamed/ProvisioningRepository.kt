/*
 * Fetches provisioning data from the API and caches the raw response and its base URL in
 * preferences. It also reads a stored JSON map of tooltip flags.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Provisioning & local preferences.
 */
class ProvisioningRepository(
    private val api: AppDataManager,
    private val jsonStore: JsonStore,
    private val settings: CommunityApiHolder,
    private val prefs: PreferenceStore,
    private val scope: CoroutineContextProvider
) {
    suspend fun fetchProvisioningData(
        appSku: String,
        preferredLocale: String,
        desiredTipoDigital: String
    ): String? {
        // API failures propagate because this method catches nothing.
        val provisionResp = api.getProvisionInfoStream(appSku, preferredLocale)

        // Cache raw provisioning JSON.
        jsonStore.preferences["PROVISIONING_JSON_DATA"] = jsonStore.gson.toJson(provisionResp)

        // Persist the selected BFF base URL.
        settings.preferences["bffBaseUrl"] = provisionResp.baseUrl!!

        return ProvisionParser.parse(provisionResp, desiredTipoDigital).value
    }

    fun loadTooltipSeenMap(): Map<String, Boolean> {
        val raw = prefs.get("bottom_menu_tooltip_seen_map", "")
        if (raw.isEmpty()) return LinkedHashMap()
        return try {
            // The TypeToken keeps the generic Map type for Gson. A stored "null" yields null and
            // so becomes an empty map, and malformed JSON is caught below.
            Gson().fromJson<Map<String, Boolean>>(
                raw,
                object : TypeToken<Map<String, Boolean>>() {}.type
            ) ?: LinkedHashMap()
        } catch (e: Exception) {
            LinkedHashMap()
        }
    }
}
