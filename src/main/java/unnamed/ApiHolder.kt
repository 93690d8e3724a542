package unnamed

import com.ralromex.core.account.data.remote.service.OperatorV2ApiService

class ApiHolder(
    apiService: OperatorV2ApiService,
    client: ApiCallRunner
) {

    val apiService: OperatorV2ApiService = apiService
    val client: ApiCallRunner = client

    /**
     * Wraps all arguments in a FetchOperatorBlock, runs it through client in its default scope,
     * and returns the unwrapped result.
     */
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
    ): ApiResponse {

        // Argument order differs from this method's: inquiryInfo goes before extra and token.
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

        return result.result
    }
}
