/*
 * Wraps CygnusApiService calls for posting a user event, reading billing history and refreshing
 * subscription status. Each method reads the server code, locale tag, access key and normalized
 * value from the store holder at call time and passes them along with its own arguments. Billing
 * history results become NpsCampaignItem entries with a reformatted date, and subscription status
 * is saved as the PAY_YN boolean in the user preferences.
 */
package unnamed

import com.ralromex.logger.TvingLog

import java.text.SimpleDateFormat
import java.util.Locale

class SubscriptionRepository(
    val userPrefs: PreferenceHelper,
    val service: CygnusApiService,
    val userInfo: StoreHolder
) {
    /**
     * The access key is sent as the device id and the normalized value as the user id.
     */
    suspend fun postUserEvent(eventType: String, eventValue: String) {
        val newCygnusApiService = service
        val deviceServiceCode = userInfo.rebootModeValue()
        val booleanOrHideSingleItem = userInfo.getLocaleTag()
        val specifiedDeviceId = userInfo.getAccessKey()
        val userId = userInfo.normalizedValue
        newCygnusApiService.postUserEvent(deviceServiceCode, eventType, eventValue, booleanOrHideSingleItem, userId, specifiedDeviceId)
    }

    suspend fun getBillingHistory(paging: Int, contentGroup: Int, searchStartDate: String, searchEndDate: String): NpsCampaignList {
        val newCygnusApiService = service
        val deviceServiceCode = userInfo.rebootModeValue()
        // Empty date strings are sent as null rather than as empty text.
        val finalSearchStart = searchStartDate.takeIf { it.isNotEmpty() }
        val finalSearchEnd = searchEndDate.takeIf { it.isNotEmpty() }
        val fixedUserId = userInfo.getLocaleTag()
        val accessToken = userInfo.normalizedValue
        val deviceId = userInfo.getAccessKey()

        val response = newCygnusApiService.getBillingHistory(
            server = deviceServiceCode, 
            paging = paging, 
            contentGroup = contentGroup, 
            searchStartDate = finalSearchStart, 
            searchEndDate = finalSearchEnd, 
            userId = fixedUserId, 
            deviceId = deviceId, 
            userCredential = accessToken
        ) 

        // A null results list gives an empty item list, and a null title or contents becomes an
        // empty string.
        return NpsCampaignList(
            response.results?.map { npsItem ->
                val title = npsItem.title.orEmpty()
                val contents = npsItem.contents.orEmpty()
                // A missing history or insert date falls back to 0 before formatting is tried.
                val date = npsItem.history?.insertDate ?: 0L
                // yyyyMMddHHmmss -> yyyy.MM.dd; stays empty when parsing fails
                var insertDate = ""
                try {
                    val parseSdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
                    val outputSdf = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
                    val dateObj = parseSdf.parse(date.toString())
                    insertDate = outputSdf.format(dateObj)
                } catch (e: Exception) { }
                NpsCampaignItem(
                    title,
                    contents,
                    insertDate,
                )
            } ?: emptyList()
        )
    }

    suspend fun refreshSubscriptionStatus() {
        val newCygnusApiService = service
        val cygnusDeviceServiceCode = userInfo.rebootModeValue()
        val booleanOrHideSingleItem = userInfo.getLocaleTag()
        val deviceId = userInfo.getAccessKey()
        val apiId = "CSOD0200"
        val userId = userInfo.normalizedValue
        val subscribeResponse = newCygnusApiService.getSubsStatus(
            cygnusDeviceServiceCode, booleanOrHideSingleItem, deviceId, apiId, userId
        )
        
        // Only Y, in either case, counts as subscribed; a null response or any other text saves
        // false.
        val isSubscribed = subscribeResponse?.equals("Y", ignoreCase = true) ?: false
        // This runs only after the call returns, so if getSubsStatus throws, PAY_YN keeps its old
        // value.
        userPrefs.preferences.putValue("PAY_YN", isSubscribed)
        TvingLog.d("save user's subscription Status: $isSubscribed")
    }
}
