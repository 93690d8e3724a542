/*
 * Reads account sharing settings from a payment repository's storage and wraps two repository
 * calls in Result. dataFlow exposes one preferences key as a flow, and isAccountSharing checks two
 * stored preferences together.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

public class SharingRepository(val source: PaymentRepository) : AccountSharingState {

    /**
     * Data store errors are handled by FlowFallbackLambda before mapping; each emitted Preferences
     * becomes the value under SettingsStore.KEY, or null when that key is absent.
     */
    public override fun dataFlow(): kotlinx.coroutines.flow.Flow<Any?> {
        val store = source.storage.settings as SettingsStore
        val key = SettingsStore.KEY
        val data = store.dataStore.data
        val fallback = FlowFallbackLambda(3, 0, null)
        val safeData = data.catch<Any?>(fallback)
        return safeData.map<Any?, Any?> { (it as androidx.datastore.preferences.core.Preferences)[key] }
    }

    public override fun isAccountSharing(): Boolean {
        val storage = source.storage
        // True only when the sharing status is true and a non-empty sharing URL is stored; missing
        // keys read as false and empty.
        val status = (storage.prefs as PreferenceStore).getBoolean("KEY_ACCOUNT_SHARING_STATUS", false)
        return status && (storage.prefs as PreferenceStore).getString("KEY_ACCOUNT_SHARING_URL", "").isNotEmpty()
    }

    // Cancellation is rethrown; any other exception becomes a failed Result.
    public suspend fun fetchSafely(): Result<List<PlayerContent>> {
        return try {
            Result.success(source.fetchContentList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    public suspend fun savePlaybackFlagSafely(update: ValidTicketInfo): Result<Unit> {
        return try {
            Result.success(source.savePlaybackFlags(update))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
