/*
 * Sends one fan request (delete, status read or register) through the holder's
 * CommunityV3ApiService, passing the same path, user id and path type to each.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV3ApiService

class FanActionContinuation(
    private val serviceHolder: CommunityApiHolder,
    private val path: String,
    private val userId: String,
    private val pathType: String,
    private val actionIndex: Int,
) {

    // 0 deletes the fan entry, 1 reads the fan status, any other value registers a fan.
    suspend operator fun invoke(): Any? {
        return when (actionIndex) {
            // Each branch throws ClassCastException if the helper is not a CommunityV3ApiService.
            0 -> (serviceHolder.helper as CommunityV3ApiService).deleteFan(path, userId, pathType)
            1 -> (serviceHolder.helper as CommunityV3ApiService).getFanStatus(path, userId, pathType)
            else -> (serviceHolder.helper as CommunityV3ApiService).registerFan(path, userId, pathType)
        }
    }
}
