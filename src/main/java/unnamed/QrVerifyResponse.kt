/*
 * Holds the session, device model and device type read under the keys named in the g6d
 * annotations. Each of these may be null.
 */
package unnamed

data class QrVerifyResponse(
    @g6d("session") private var session: String?,
    @g6d("deviceModel") private var deviceModel: String?,
    @g6d("deviceType") private var deviceType: String?
) {
    fun getSession() = session
    fun getDeviceModel() = deviceModel
    fun getDeviceType() = deviceType
}
