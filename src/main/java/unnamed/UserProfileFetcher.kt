/*
 * Fetches the signed-in user's profile through NidOAuth with the current access token. Mode 0 asks
 * for a NidProfile and any other mode for a NidProfileMap; either response is handed with the
 * callback to MultiBodyLambda, which runs on IoDispatcher.
 */
package unnamed

import com.navercorp.nid.NidOAuth
import com.navercorp.nid.profile.domain.vo.NidProfile
import com.navercorp.nid.profile.domain.vo.NidProfileMap
import com.navercorp.nid.profile.util.NidProfileCallback

class UserProfileFetcher(
    private val callback: NidProfileCallback<*>,
    private val mode: Int,
) {
    suspend fun run() {
        val auth = NidOAuth
        // With no access token the fetch still runs, using an empty token.
        val accessToken = auth.getOAuthInfo.accessToken ?: ""
        val profile = auth.fetchUserProfile
        when (mode) {
            0 -> {
                val response: NidProfile = profile.getUserProfile(accessToken)
                CoroutineLauncher.withContext(IoDispatcher, MultiBodyLambda(response, callback, null, 16))
            }
            else -> {
                val response: NidProfileMap = profile.getUserProfileMap(accessToken)
                CoroutineLauncher.withContext(IoDispatcher, MultiBodyLambda(response, callback, null, 17))
            }
        }
    }
}
