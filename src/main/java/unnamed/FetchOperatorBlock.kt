package unnamed

import com.ralromex.core.account.data.remote.service.DataWrapper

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
