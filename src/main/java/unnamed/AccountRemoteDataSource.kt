package unnamed

import com.ralromex.core.account.data.remote.service.AffiliationApiService
import com.ralromex.core.account.data.remote.service.AuthV1ApiService
import com.ralromex.core.account.data.remote.service.QrLoginV1ApiService
import com.ralromex.core.data.remote.source.service.CommonApiService

/**
 * The account APIs (sign-in and terms, QR login, affiliate OTP, token expiry) and the executor
 * that runs their calls.
 */
internal class AccountRemoteDataSource(
    @JvmField val callExecutor: Any,
    @JvmField val authApi: AuthV1ApiService,
    @JvmField val qrLoginApi: QrLoginV1ApiService,
    @JvmField val affiliationApi: AffiliationApiService,
    @JvmField val commonApi: CommonApiService,
) {
    /** Runs one of the account calls on the executor ([flags] is the compiled default-argument mask and selects nothing). */
    suspend fun runApiCall(flags: Int, block: suspend () -> Any?): Any? = (callExecutor as ApiCallRunner).execute<Any?>(block)
}
