package so

import com.google.gson.JsonParser
import gb.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The profile PIN calls of the older API (POST forms under v1/profile/), sent with the signed-in user's token cookie. */
internal object ProfileCalls {
    /** Posts the form; Success holds whether the answer's action succeeded (Y). */
    suspend fun post(path: String, vararg params: Pair<String, String>): ApiResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            val answer = answer(path, *params)
            ApiResult.Success(answer.getAsJsonObject("action")?.get("success")?.asString == "Y")
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: path)
        }
    }

    /** Posts the form and answers the whole JSON answer; throws on a failed connection or an HTTP error. */
    fun answer(path: String, vararg params: Pair<String, String>): com.google.gson.JsonObject {
        val connection = URL(CNAPI.api(path)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            val token = CNUtilPreference.get("TVING_TOKEN")
            if (token.isNotEmpty()) connection.setRequestProperty("Cookie", "_tving_token=" + URLEncoder.encode(token, "UTF-8"))
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val form = params.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
            connection.outputStream.use { it.write(form.toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw java.io.IOException("HTTP ${connection.responseCode}: $path")
            return JsonParser.parseString(connection.inputStream.bufferedReader().use { it.readText() }).asJsonObject
        } finally {
            connection.errorStream?.close()
            connection.disconnect()
        }
    }
}
