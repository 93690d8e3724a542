package unnamed

import androidx.datastore.preferences.core.edit
import java.util.concurrent.CancellationException

/**
 * Wraps one of two repository calls in a Result, chosen by mode.
 */
class SafeCall(private val repository: DarkPatternRepository, private val mode: Int) {

    /** The page's purchase link (ProfileUpdater.emitLinkOrElse): the bill account token under its name. */
    suspend fun fetch(): Result<KeyValueEvent> = get().map { KeyValueEvent("accessToken", it as String) }

    /**
     * Mode 0 fetches the account token, and every other mode clears the session.
     */
    suspend fun get(): Result<Any?> = when (mode) {
        0 -> {
            try {
                Result.success(repository.remote.accountToken())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        else -> {
            try {
                val client = repository.client
                // The clear runs inside a DataStore edit, so it is applied as a single
                // transaction.
                client.store.edit { client.clearSession() }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
