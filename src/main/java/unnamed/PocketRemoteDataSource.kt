/*
 * The four suspending pocket calls; PocketApiDataSource implements them over the account service
 * and reads each answer into the PocketResponses bodies.
 */
package unnamed

/** The pocket API calls that [PaymentRepository] makes. */
interface PocketRemoteDataSource {
    suspend fun requestDeviceList(contentId: String, menuId: String, networkType: String, osCode: String, osVersion: String): List<PocketResponses.Device>

    /**
     * Unlike requestDeviceList, networkType comes last here; the implementation moves it into the
     * endpoint's order.
     */
    suspend fun requestValidTickets(contentId: String, menuId: String, osCode: String, osVersion: String, networkType: String): PocketResponses.ValidTickets

    suspend fun requestCertification(contentId: String, ticketId: String, certKey: String, menuId: String, bookmarkId: String, osVersion: String): PocketResponses.ResultBody

    suspend fun requestDeviceRemoval(contentId: String, bookmarkId: String, menuId: String, deviceId: String, osVersion: String): PocketResponses.ResultBody
}
