/*
 * Sends one request under the older user API's /v1/user/ path on the IO dispatcher and turns the
 * reply into an ApiResult. call captures the body type, then send builds the query or form body,
 * adds the token cookie, reads a 200 reply as JSON, and maps any other status or any exception to
 * an Error.
 */
package gb

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference
import unnamed.ServiceDomain
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The account screens' calls to the older user API, sent with the signed-in user's token cookie. */
internal object AccountInfoCalls {
    private val gson = Gson()

    /**
     * Being inline with a reified T, the TypeToken subclass records the caller's real body type,
     * so Gson can build, say, AccountAnswer<UserInfo>.
     */
    suspend inline fun <reified T> call(method: String, path: String, vararg params: Pair<String, String>): ApiResult<AccountAnswer<T>> =
        send(method, path, params.toList(), object : TypeToken<AccountAnswer<T>>() {})

    suspend fun <T> send(method: String, path: String, params: List<Pair<String, String>>, type: TypeToken<AccountAnswer<T>>): ApiResult<AccountAnswer<T>> =
        withContext(Dispatchers.IO) {
            // Only values are encoded: "pw" to "a b&c" gives pw=a+b%26c.
            val query = params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
            val url = ServiceDomain.USER.baseUrl + "/v1/user/" + path
            var connection: HttpURLConnection? = null
            try {
                connection = URL(if (method == "GET" && query.isNotEmpty()) "$url?$query" else url).openConnection() as HttpURLConnection
                connection.requestMethod = method
                // The older login's token, as the older API's cookie.
                val token = CNUtilPreference.get("TVING_TOKEN")
                if (token.isNotEmpty()) connection.setRequestProperty("Cookie", "_tving_token=" + URLEncoder.encode(token, "UTF-8"))
                if (method == "POST") {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(query.toByteArray()) }
                }
                // Any status but 200 becomes an Error such as "HTTP 401: accountInfo", and the
                // body is not read.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return@withContext ApiResult.Error("HTTP ${connection.responseCode}: $path")
                val answer = connection.inputStream.bufferedReader().use { it.readText() }
                ApiResult.Success(gson.fromJson<AccountAnswer<T>>(answer, type.type))
            } catch (e: Exception) {
                // An exception with no message falls back to the path as the Error text.
                ApiResult.Error(e.message ?: path)
            } finally {
                connection?.disconnect()
            }
        }
}
