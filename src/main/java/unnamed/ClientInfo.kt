package unnamed

/** The client's identity sent with the API calls: API key, network, OS and device codes, app version. */
interface ClientInfo {
    val apiKey: String
    val networkCode: String
    val osCode: String
    val deviceId: String
    val deviceModel: String
    val appVersion: String

    companion object {
        /** The platform name the APIs take. */
        fun platform(): String = "android"

        fun osVersion(): String = android.os.Build.VERSION.RELEASE
    }
}
