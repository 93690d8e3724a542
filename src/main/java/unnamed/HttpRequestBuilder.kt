package unnamed

/**
 * The app's HTTP client as the start, main and player meta-info view models take it (SwitchingProvider
 * cases 20 and 46, the view-model component's requestBuilder()). Not the kotlin-reflect copy of the same
 * name in RequestBuilder.java, which leaves the build as a library copy.
 */
class HttpRequestBuilder(@JvmField val httpClientHolder: HttpClientHolder) : IdentifierSource {
    /** The start screen's identifier (its downloadGate slot): the device id, read with the application context. */
    override fun get(): Result<String> = runCatching { DeviceInfo(net.cj.cjhv.gs.tving.CNApplication.getAppContext()).getDeviceId() }
}
