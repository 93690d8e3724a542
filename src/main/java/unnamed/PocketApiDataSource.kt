package unnamed

import com.google.gson.Gson
import com.ralromex.core.account.data.remote.service.UserV1ApiService

/**
 * The pocket calls of [PaymentRepository] over the account service's device and ticket endpoints
 * (UserV1ApiService): the arguments go to the endpoints' query parameters in their order (api key,
 * screen code, network code, OS code, carrier code), and each answer's body is read as the pocket body
 * of the same field names.
 */
internal class PocketApiDataSource(private val service: UserV1ApiService, private val gson: Gson) : PocketRemoteDataSource {

    private fun <T> convert(body: Any?, type: Class<T>): T = gson.fromJson(gson.toJsonTree(body), type)

    override suspend fun requestDeviceList(contentId: String, menuId: String, networkType: String, osCode: String, osVersion: String): List<PocketResponses.Device> =
        service.fetchRegisteredDevices(contentId, menuId, networkType, osCode, osVersion).body.orEmpty()
            .map { convert(it, PocketResponses.Device::class.java) }

    override suspend fun requestValidTickets(contentId: String, menuId: String, osCode: String, osVersion: String, networkType: String): PocketResponses.ValidTickets =
        convert(service.fetchValidTickets(contentId, menuId, networkType, osCode, osVersion).body?.data, PocketResponses.ValidTickets::class.java)

    /** Certifies the device for the ticket: the device registration call (uuid = the ticket, model = the certification key). */
    override suspend fun requestCertification(contentId: String, ticketId: String, certKey: String, menuId: String, bookmarkId: String, osVersion: String): PocketResponses.ResultBody =
        convert(service.registerDevice(contentId, ticketId, certKey, menuId, bookmarkId, POC_OS_CODE, osVersion).body, PocketResponses.ResultBody::class.java)

    override suspend fun requestDeviceRemoval(contentId: String, bookmarkId: String, menuId: String, deviceId: String, osVersion: String): PocketResponses.ResultBody =
        convert(service.removeDevice(contentId, deviceId, menuId, bookmarkId, POC_OS_CODE, osVersion).body, PocketResponses.ResultBody::class.java)

    private companion object {
        /** The OS code the pocket calls send (PaymentRepository's device list sends the same). */
        const val POC_OS_CODE = "CSOD0200"
    }
}
