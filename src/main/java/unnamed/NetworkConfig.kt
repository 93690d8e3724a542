package unnamed

/** The client's identity the legacy calls send, from the request context (CoreComponent.networkConfig, the pre-release clips' codes). */
class NetworkConfig(@JvmField val requestContext: StoreHolder) : ClientInfo {
    override val apiKey: String get() = requestContext.rebootModeValue()
    override val networkCode: String get() = requestContext.networkCode()
    override val osCode: String get() = "CSOD0200"
    override val deviceId: String get() = requestContext.getAccessKey()
    override val deviceModel: String get() = requestContext.deviceModel()
    override val appVersion: String get() = requestContext.getAppVersion()
}
