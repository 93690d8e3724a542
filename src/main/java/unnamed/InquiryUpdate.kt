/*
 * A suspend function object that sends an inquiry update through the repository's API service and
 * returns whatever updateInquiry returns. The constructor's inquiry fields pass through unchanged.
 * The account and device details come from inquiryInfo: six of them are turned into null when
 * blank, and the rest are sent as they are.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.OperatorV2ApiService

class InquiryUpdate(
    val repository: ApiHolder,
    val no: String,
    val title: String,
    val content: String,
    val category: String,
    val name: String,
    val phone: String,
    val inquiryInfo: InquiryInfo,
    val email: String,
    val token: String,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api: OperatorV2ApiService = repository.apiService
        val info = inquiryInfo
        val accountId = info.accountId
        val accountType = info.accountType
        val accountAuthNo = info.accountAuthNo
        val hidePrivateInfo = info.hidePrivateInfo
        // Blank means empty or only whitespace, so an empty or all-space value becomes null here.
        // The same rule applies to the five device fields below.
        val hidePrivateInfoOrNull = if (hidePrivateInfo.isBlank()) null else hidePrivateInfo
        val deviceId = info.deviceId
        val phoneAuthNo = info.phoneAuthNo
        val phoneAuthNoOrNull = if (phoneAuthNo.isBlank()) null else phoneAuthNo
        val phoneModel = info.phoneModel
        val phoneModelOrNull = if (phoneModel.isBlank()) null else phoneModel
        val osName = info.osName
        val osNameOrNull = if (osName.isBlank()) null else osName
        val deviceName = info.deviceName
        val deviceNameOrNull = if (deviceName.isBlank()) null else deviceName
        val agent = info.agent
        val agentOrNull = if (agent.isBlank()) null else agent
        // Every value is passed by position, so this order must match updateInquiry's parameter
        // list.
        return api.updateInquiry(
            no,
            title,
            content,
            category,
            name,
            phone,
            accountId,
            accountType,
            accountAuthNo,
            hidePrivateInfoOrNull,
            deviceId,
            phoneAuthNoOrNull,
            phoneModelOrNull,
            osNameOrNull,
            deviceNameOrNull,
            agentOrNull,
            email,
            token,
        )
    }
}
