package unnamed

import com.ralromex.core.data.remote.source.security.AuthTokenPolicy

/**
 * The stored sign-in tokens read one at a time, each as a Result so that a read that fails can be
 * logged by the caller (ActionThunk kind 6 puts them in the auth web view's URL).
 */
class AuthTokenResults(private val policy: AuthTokenPolicy) {
    fun getToken(): Result<String> = runCatching { policy.getToken() }
    fun getMasterToken(): Result<String> = runCatching { policy.getMasterToken() }
    fun getProfileToken(): Result<String> = runCatching { policy.getProfileToken() }
}
