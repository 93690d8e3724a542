package unnamed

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
