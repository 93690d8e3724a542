/*
 * Device details that come with a session verified by QR.
 */
package unnamed

data class QrVerifiedSession(
    val session: String,
    val deviceModel: String,
    val deviceType: String,
)
