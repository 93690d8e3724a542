/*
 * Wraps the account service calls. Most request methods hand a call to the runner and, through
 * legacyBody, turn a failed or bodyless answer into an IOException, so callers get either the body
 * or an exception. requestAuth and fetchOperator hand back the whole response instead, the latter
 * through the runner's default-scope block. The companion lazily builds a separate Retrofit client
 * for the older user API, and its interceptor attaches a stored token as a cookie on each request.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.DataWrapper
import com.ralromex.core.account.data.remote.service.OperatorV2ApiService
import java.io.IOException

class ApiHolder(
    apiService: OperatorV2ApiService,
    client: ApiCallRunner
) {

    val apiService: OperatorV2ApiService = apiService
    val client: ApiCallRunner = client

    /** Runs [call] on the runner and returns the body of a successful answer; a failed or empty one throws. */
    private suspend fun <T : Any> legacyBody(call: suspend () -> LegacyResponse<T>): T {
        // The call is handed to the runner rather than invoked here.
        val response: LegacyResponse<T> = client.execute(call)
        if (!response.isSuccessful) {
            // A missing header prints as null in the message instead of failing.
            throw IOException("operator api failed: ${response.header?.status} ${response.header?.message}")
        }
        return response.body ?: throw IOException("operator api answered no body")
    }

    /** Ongoing events (pocCode POCD0100, osCode CSOD0200). */
    suspend fun requestEvents(
        apiKey: String, pageNo: Int, pageSize: Int, status: String,
        screenCode: String, networkCode: String, teleCode: String,
    ): OngoingEventsResponse = legacyBody {
        // Each request passes its own arguments through and adds the fixed code strings at the
        // positions the service method takes them.
        apiService.fetchOngoingEvents(apiKey, "POCD0100", pageNo, pageSize, status, screenCode, networkCode, "CSOD0200", teleCode)
    }

    /** One inquiry of the user, by its number. */
    suspend fun requestProfile(
        qnaSeq: String, apiKey: String, screenCode: String, networkCode: String, teleCode: String,
    ): QnAsResponse.QnA = legacyBody {
        apiService.fetchQnA(qnaSeq, apiKey, screenCode, networkCode, "CSOD0200", teleCode)
    }

    /** The user's inquiries. */
    suspend fun requestSchedules(
        apiKey: String, screenCode: String, networkCode: String, teleCode: String,
    ): QnAsResponse = legacyBody {
        apiService.fetchQnAs(apiKey, screenCode, networkCode, "CSOD0200", teleCode)
    }

    /** One page of the FAQs of a category. */
    suspend fun requestItems(
        apiKey: String, categoryCode: String, pageNo: Int, pageSize: Int,
        screenCode: String, networkCode: String, teleCode: String,
    ): FAQsResponse = legacyBody {
        apiService.fetchFAQs(apiKey, "POCD0100", categoryCode, pageNo, pageSize, screenCode, networkCode, "CSOD0200", teleCode)
    }

    /** One page of the notices. */
    suspend fun requestRankings(
        apiKey: String, pageNo: Int, pageSize: Int, pageScale: Int,
        screenCode: String, networkCode: String, teleCode: String,
    ): NoticesResponse = legacyBody {
        apiService.fetchNotices(apiKey, "POCD0100", pageNo, pageSize, pageScale, screenCode, networkCode, "CSOD0200", teleCode)
    }

    /** Sends a 1:1 inquiry; the answer is handed back as it came. */
    suspend fun requestAuth(
        authToken: String, apiKey: String, screenCode: String, networkCode: String, osCode: String,
        teleCode: String, deviceInfo: String, appVersion: String, request: AuthCodeRequest,
    ): LegacyResponse<DataWrapper<Int>> = client.execute(suspend {
        // Unlike the other requests, this answer is not checked, so an unsuccessful answer reaches
        // the caller as a response and not as an exception.
        apiService.updateInquiry(
            authToken, apiKey, screenCode, networkCode, osCode, teleCode,
            request.name, request.title, request.content, request.category, request.email,
            request.tel1, request.tel2, request.tel3, request.attachment, request.agreement,
            deviceInfo, appVersion,
        )
    })

    suspend fun fetchOperator(
        inquiryNo: String,
        title: String,
        content: String,
        category: String,
        phone: String,
        email: String,
        extra: String,
        token: String,
        inquiryInfo: InquiryInfo
    ): LegacyResponse<DataWrapper<Int>> {

        // The arguments after holder are positional, with inquiryInfo placed before extra and
        // token, so reordering either parameter list means updating both.
        val result = client.runInDefaultScope(
            action = FetchOperatorBlock(
                holder = this,
                inquiryNo,
                title,
                content,
                category,
                phone,
                email,
                inquiryInfo,
                extra,
                token
                )
            )

        // The block's result field is the response returned to the caller.
        return result.result
    }

    companion object {
        /**
         * Built on first use and then reused. The token is read again for every request, so a
         * changed token takes effect without rebuilding the client.
         */
        private val olderUserApi: OlderUserApi by lazy {
            // The older API knows its user by the _tving_token cookie, as CNHttpClient sends it.
            val client = okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
                val token = net.cj.cjhv.gs.tving.common.util.CNUtilPreference.get("TVING_TOKEN")
                val request = chain.request().newBuilder()
                // The header is added only for a non-null, non-empty token, URL-encoded as UTF-8
                // so separators in the token cannot break the cookie.
                if (!token.isNullOrEmpty()) request.header("Cookie", "_tving_token=" + java.net.URLEncoder.encode(token, "UTF-8") + ";")
                chain.proceed(request.build())
            }.build()
            // Retrofit requires a base URL that ends in a slash, hence the appended one. Gson
            // converts the bodies.
            retrofit2.Retrofit.Builder().baseUrl(ServiceDomain.TVING.baseUrl + "/").client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(OlderUserApi::class.java)
        }

        /** The older user API on the API host. */
        @JvmStatic
        fun apiService(): OlderUserApi = olderUserApi
    }
}
