package unnamed

import com.ralromex.logger.TvingLog

class LivePreviewSettings(val dataStore: PreferenceStore) {
    suspend fun savePreference(key: TextValue<Boolean>, value: Boolean?) {
        // Write failures are only logged, so this never throws to the caller.
        runCatching {
            dataStore.runWithSubscriber { sp -> sp[key] = value }
        }.onFailure { e -> TvingLog.e(e.message) }
    }
    companion object {
        val livePreviewKey = TextValue<Boolean>("live_preview_enabled")
    }
}
