/*
 * Builds MediaApi with Retrofit on an OkHttp client whose interceptor answers every request with
 * one canned JSON body and never opens a connection. It checks that fetchUrlData requests exactly
 * the URL it is given and that the body parses into bands with their type and next URL.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit

class MediaApiTest {
    @Test
    fun urlDataAnswerIsReadIntoItsBands() = runBlocking {
        var requested = ""
        // The server's answer for a short-drama home URL: no network, one canned body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requested = chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"bands":[{"bandType":"SHORT_DRAMA_GRID","items":[],"nextApiUrl":"/next"}]}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val gson = Gson()
        // A minimal converter factory: each response body is read by Gson into whatever type the
        // API method declares.
        val json = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                Converter<ResponseBody, Any> { body -> gson.fromJson<Any>(body.charStream(), type) }
        }
        // The base URL only satisfies Retrofit's builder; every request is answered by the
        // interceptor.
        val api = Retrofit.Builder().baseUrl("https://api.example.invalid/").client(client)
            .addConverterFactory(json).build().create(MediaApi::class.java)

        val answer = api.fetchUrlData("https://api.example.invalid/v3/shortdrama/home")

        // The request must go to the absolute URL passed in, not to a path resolved against the
        // base URL.
        assertEquals("https://api.example.invalid/v3/shortdrama/home", requested)
        // single() fails unless the parsed answer holds exactly one band.
        val band = answer.bands!!.single()
        assertEquals("SHORT_DRAMA_GRID", band.getBandType())
        assertEquals("/next", band.getNextApiUrl())
    }
}
