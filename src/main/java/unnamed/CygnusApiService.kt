package unnamed

/**
 * The user-event and subscription service that [SubscriptionRepository] and [SuspendCallHandler]
 * call (their `newCygnusApiService`); its members are the calls they make, with their arguments.
 */
interface CygnusApiService {
    suspend fun postUserEvent(
        server: String,
        eventType: String,
        eventValue: String,
        screenCode: String,
        userId: String,
        deviceId: String,
    ): Any?

    suspend fun getBillingHistory(
        server: String,
        paging: Int,
        contentGroup: Int,
        searchStartDate: String?,
        searchEndDate: String?,
        userId: String,
        deviceId: String,
        userCredential: String,
    ): BillingHistoryResponse

    /** The subscription flag ("Y" when subscribed), or null. */
    suspend fun getSubsStatus(server: String, screenCode: String, deviceId: String, apiId: String, userId: String): String?

    suspend fun query(param: String, userId: String, osCode: String): Any?

    suspend fun queryAll(param: String, userId: String, osCode: String): Any?
}
