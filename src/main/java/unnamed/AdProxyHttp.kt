package unnamed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * The ad proxy's HTTP calls (ad requests, tracking URLs, error logs): each runs on a background
 * thread; with a body it is a JSON POST, else a GET. The listener gets the response text on a 2xx
 * answer, else an [AdError] of type "request" with the HTTP status (-1 when none came back).
 */
object AdProxyHttp {
    private const val TIMEOUT_MS = 3000
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun send(context: Context, url: String, body: JSONObject?, listener: AdResponseListener) {
        val requestTime = System.currentTimeMillis()
        executor.execute {
            var status = -1
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    if (body != null) {
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                    }
                    status = connection.responseCode
                    if (status in 200..299) {
                        val text = connection.inputStream.bufferedReader().use { it.readText() }
                        listener.onAdResponse(text, null)
                    } else {
                        listener.onAdResponse(null, AdError("request", url, "http status $status", status, requestTime))
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                listener.onAdResponse(null, AdError("request", url, e.toString(), status, requestTime))
            }
        }
    }
}
