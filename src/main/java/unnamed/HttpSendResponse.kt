package unnamed

import java.net.URL

/** The transport backend's answer to one upload: status, redirect target if any, and the backoff the server asked for. */
data class HttpSendResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
