/*
 * Gathers the settings and collaborators an HTTP client uses, with the serializer wrapped in
 * ComponentHolder and more state assigned after construction. userAgent is rebuilt on each read
 * from a fixed prefix and the lazily created parts map.
 */
package unnamed

import android.content.Context
import android.os.Build

class HttpClientConfig(
    val context: Context,
    val appId: String,
    val environment: uk9,
    var loggingEnabled: Boolean,
    serializer: z4d,
    networkMonitor: wb1,
    cacheProvider: q8,
) {


    var tracker: e60? = null

    var authHandler: UserInfo? = null

    val networkMonitor: wb1
    val cacheProvider: q8


    var started = false
    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestQueue: SessionState2
    val platformVersion: String = Build.VERSION.SDK_INT.toString()
    val serializer: ComponentHolder<z4d>


    // Extra user-agent components, each rendered as "/<component>"
    val userAgentParts: Lazy<Map<mg4, String>> = lazy {
        // mutableMapOf keeps insertion order, so parts appear in the user agent in the order they
        // were added.
        mutableMapOf<mg4, String>()
    }

    val userAgent: String
        get() = buildString {
            append("Android")
            append("/")
            append(mg4.Core.getValue("1.0.26"))

            for (part in userAgentParts.value) {
                append("/")
                append(part.key.getValue(part.value))
            }
        }

    /**
     * True until authHandler is given a non-null value.
     */
    val isUninitialized: Boolean
        get() = authHandler == null


    var deviceId: String = ""
    var expiryMillis: Long = Long.MAX_VALUE
    var retryPolicy: uc2 = uc2()
    val enabled: Boolean = true
    val threadPool: AppLogger = AppLogger(11)
    val compression: sb2 = sb2.GZIP


    init {
        this.networkMonitor = networkMonitor
        this.cacheProvider = cacheProvider
        this.serializer = ComponentHolder(serializer)
    }

}
