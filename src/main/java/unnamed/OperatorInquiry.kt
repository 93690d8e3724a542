package unnamed

import com.ralromex.core.account.data.remote.service.DataWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account, device and client values an operator inquiry is sent with (ApiHolder.fetchOperator,
 * InquiryUpdate).
 */
data class InquiryInfo(
    val accountId: String = "",
    val accountType: String = "",
    val accountAuthNo: String = "",
    val hidePrivateInfo: String = "",
    val deviceId: String = "",
    val phoneAuthNo: String = "",
    val phoneModel: String = "",
    val osName: String = "",
    val deviceName: String = "",
    val agent: String = "",
    val apiKey: String = "",
    val screenCode: String = "",
    val networkCode: String = "",
    val osCode: String = "",
    val teleCode: String = "",
    val appVersion: String = "",
)

/**
 * Sends one 1:1 inquiry through [holder]'s operator service: [category] and [inquiryNo] are its
 * category and sub category, [phone] is split at '-' into its three parts, [extra] names the device
 * the inquiry is about, and [token] is the user's auth token.
 */
class FetchOperatorBlock(
    private val holder: ApiHolder,
    private val inquiryNo: String,
    private val title: String,
    private val content: String,
    private val category: String,
    private val phone: String,
    private val email: String,
    private val inquiryInfo: InquiryInfo,
    private val extra: String,
    private val token: String,
) {
    suspend fun run(): LegacyResponse<DataWrapper<Int>> {
        val tel = phone.split("-") + listOf("", "", "")
        val info = inquiryInfo
        return holder.apiService.updateInquiry(
            token, info.apiKey, info.screenCode, info.networkCode, info.osCode, info.teleCode,
            category, title, content, inquiryNo, email, tel[0], tel[1], tel[2],
            extra, info.deviceName, (info.phoneModel + " " + info.osName).trim(), info.appVersion,
        )
    }
}

/** What a block run in the default scope answered. */
class OperatorOutcome(val result: LegacyResponse<DataWrapper<Int>>)

/** Runs [action] on the default dispatcher (ApiHolder.fetchOperator). */
suspend fun ApiCallRunner.runInDefaultScope(action: FetchOperatorBlock): OperatorOutcome =
    OperatorOutcome(withContext(Dispatchers.Default) { action.run() })
