/*
 * Signs a user in through AuthRepository, then refreshes the signed-in state and UI, refreshes
 * subtitle size and syncs the cache for that user, and reports the outcome as a Result. The login
 * call receives the stored customer number from preferences and a callback that saves its output
 * to the local store.
 */
package unnamed

import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException

/**
 * Coordinates remote auth, local session persistence, auth-state refresh, and cache sync.
 */
class RemoteSyncCoordinator(
    val api: AuthRepository,
    val store: LocalStore,
    val session: PaymentRepository,
    val cache: LocalCache,
    val mutex: AuthStateManager,
    val finalizer: SubtitleManager,
) {
    suspend fun fetchAndSync(
        userId: String,
        password: String,
        norCode: String,
        spGb: String,
        loginParams: LoginParams,
        svCode: String,
        isAutoLogin: Boolean,
        onRegisterRequired: (String) -> Unit,
    ): Result<Unit> = try {
        api.login(
            userId,
            password,
            norCode,
            spGb,
            session.storage.preferences.getString("CUST_NO", ""),
            loginParams,
            svCode,
            isAutoLogin,
            onRegisterRequired,
            { store.save(it) },
        )
        // This runs only after login returns without throwing. A failure here or in emitRefreshUi
        // skips the remaining steps and yields a failed Result.
        mutex.refreshSignedInState()
        mutex.emitRefreshUi()
        // Post-login steps are best effort: failures are only logged
        runCatching { finalizer.refreshSubtitleSize() }.onFailure { TvingLog.e(it) }
        runCatching { cache.syncCache(userId, false) }.onFailure { TvingLog.e(it) }
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Rethrown instead of wrapped, so that coroutine cancellation propagates and does not turn
        // into a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
