package unnamed

/** Where the app's resolver loads stream info from the server (ProviderFactory3 case 63 builds it). */
class RemoteStreamSource(
    @JvmField val serverConfig: ServerConfig,
    @JvmField val streamRequestFactory: StreamRequestFactory,
    @JvmField val streamUrlSigner: StreamUrlSigner,
)
