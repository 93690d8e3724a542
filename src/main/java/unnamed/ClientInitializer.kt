/*
 * Builds one of two client objects on demand, chosen by the constructor that set kind. The
 * three-argument form makes an API client for the configured app id. The two-argument form makes a
 * holder whose consent state depends on config. Each invoke creates a new object.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ClientInitializer : Lambda<Any>, Function0<Any> {
    // 0 builds the API client, 1 builds the consent wrapper holder
    @JvmField
    val kind: Int

    @JvmField
    val config: Animation2

    @JvmField
    val provider: ConnectionExecutor

    constructor(config: Animation2, provider: ConnectionExecutor) : super(0) {
        this.kind = 1
        this.config = config
        this.provider = provider
    }

    constructor(
        config: Animation2,
        logger: SignatureErrorLogger,
        provider: ConnectionExecutor
    ) : super(0) {
        this.kind = 0
        this.config = config
        this.provider = provider
    }

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Throws ClassCastException if appId is not a String; the id becomes part of the host
            // name.
            val appId = config.appId as String
            val url = "https://api-$appId.sendbird.com"
            val holder = provider.wrapperHolder()
            ApiClient2(provider.apiContext, url, holder, RequestOptions(false))
        }
        else -> {
            val state = if (config.consentSupported) ConsentState.PENDING else ConsentState.NOT_SUPPORTED
            WrapperHolder(
                provider.apiContext,
                state,
                ReceiverEventAdapter(provider, 12)
            )
        }
    }
}
