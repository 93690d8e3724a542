/*
 * Runs the remote calls behind the dark-pattern popup and the account steps, and turns their raw
 * responses into domain values. Each method casts remote.primary to ApiCallRunner, runs a call
 * object through execute, and then casts the untyped result to the response type it expects, so a
 * different response type throws ClassCastException. The config holder supplies the device and
 * locale values for requestPolicy, requestAccount and fetchMemberInfo. fetchAgreementInfo also
 * reformats the next pay date from yyyyMMdd to yyyy.MM.dd and splits it into year, month and day.
 */
package unnamed

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp
import java.text.SimpleDateFormat
import java.util.Locale

class DarkPatternRepository(
    val config: StoreHolder,
    val remote: StoreHolder,
) {
    /**
     * 다크패턴 약관 추출
     */
    suspend fun fetchAgreementInfo(): DarkPatternPopUp {
        // The bill data source's call runner runs the popup info call on the IO dispatcher.
        val response = (remote.primary as ApiCallRunner).execute<Any?>(DarkPatternInfoCall(remote, null, 1)) as DarkPatternInfoResponse

        // A missing or non-numeric pay date becomes 0L before parsing. Any exception from parsing
        // or formatting leaves an empty string.
        val nextPayDate =
            try {
                val defaultFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                val formatDate = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
                formatDate.format(defaultFormat.parse((response.agreementInfo?.next?.payDate?.toLongOrNull() ?: 0L).toString()))
            } catch (e: Exception) {
                ""
            }

        // A formatted date splits into three numeric parts. An empty string splits into one empty
        // part, so all three lookups below fall back to 0.
        val parts = nextPayDate.split(".")

        // popupType is matched by code against the DarkPatternType entries and falls back to NONE
        // for an unknown or absent code. Every other absent field becomes an empty string or 0, so
        // the values built here hold no nulls.
        return DarkPatternPopUp(
            popupType = DarkPatternType.entries.find { it.code == response.popupType } ?: DarkPatternType.NONE,
            popupStopMessage = response.popupStopMessage.orEmpty(),
            agreementInfo = DarkPatternPopUp.DarkPatternAgreementInfo(
                productId = response.agreementInfo?.productId?.toString().orEmpty(),
                productName = response.agreementInfo?.productName.orEmpty(),
                durationType = response.agreementInfo?.durationType.orEmpty(),
                current = DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternCurrent(
                    promotion = response.agreementInfo?.current?.promotion.orEmpty(),
                    currentPrice = response.agreementInfo?.current?.currentPrice ?: 0,
                ),
                next = DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext(
                    nextPrice = response.agreementInfo?.next?.nextPrice ?: 0,
                    payDate = response.agreementInfo?.next?.payDate?.toLongOrNull() ?: 0L,
                    payYear = parts.getOrNull(0)?.toIntOrNull() ?: 0,
                    payMonth = parts.getOrNull(1)?.toIntOrNull() ?: 0,
                    payDay = parts.getOrNull(2)?.toIntOrNull() ?: 0,
                    payMethod = response.agreementInfo?.next?.payMethod.orEmpty(),
                ),
            ),
        )
    }

    /**
     * 다크패턴 플래그 요청
     */
    suspend fun fetchAgreementFlag(promotionOfferNo: Int): AgreementFlag {
        // The call result must be a DownloadResolutionResponse, or the cast throws.
        val response =
            (remote.primary as ApiCallRunner).execute<Any?>(
                AgreementFlagCall(remote, promotionOfferNo, null, 0),
            ) as DownloadResolutionResponse
        // The flag is true only for "Y" in either case. A null flag or any other text gives false.
        return AgreementFlag(response.flag.equals("Y", ignoreCase = true))
    }

    /**
     * Reads six values from config and StoreHolder and passes them, with the access token, to the
     * call. The raw result is returned without a cast.
     */
    suspend fun requestPolicy(accessToken: String): Any? {
        val clientId = config.rebootModeValue()
        val redirectUri = config.networkCode()
        val responseType = config.getLocaleTag()
        val state = config.carrierCode()
        val deviceScope = config.pocType()
        val codeChallengeMethod = StoreHolder.encodedDeviceModel()

        val caller = remote.primary as ApiCallRunner
        val call = ContentRequestCoroutine(
            remote,
            accessToken,
            clientId,
            redirectUri,
            responseType,
            state,
            deviceScope,
            codeChallengeMethod,
            0,
        )
        // Runs the call on the caller's own dispatcher instead of the current one.
        return caller.execute<Any?>(call)
    }

    /**
     * Uses the same four config values as requestPolicy, together with the given code. The result
     * is returned uncast.
     */
    suspend fun requestAccount(
        code: String,
    ): Any? {
        val redirectUri = config.networkCode()
        val responseType = config.getLocaleTag()
        val state = config.carrierCode()
        val deviceScope = config.pocType()

        val caller = remote.primary as ApiCallRunner
        val call = SubscriptionStatusCoroutine(
            0,
            remote,
            code,
            redirectUri,
            responseType,
            state,
            deviceScope,
        )
        return caller.execute<Any?>(call)
    }

    /**
     * The member name falls back to an empty string when the response has none.
     */
    suspend fun fetchMemberInfo(): MemberInfo {
        val deviceScope = config.pocType()
        val responseType = config.getLocaleTag()
        val response =
            (remote.primary as ApiCallRunner).execute<Any?>(
                SearchRequestCall(remote, deviceScope, responseType, null, 2),
            ) as DarkPatternAgreementResponse
        val memberName = response.name.orEmpty()

        return MemberInfo(memberName)
    }

    /**
     * 다크패턴 팝업 보지 않기 기간 요청
     */
    suspend fun stopAgreementPopUp() {
        (remote.primary as ApiCallRunner).execute<Any?>(DarkPatternStopCall(remote, null, 3))
    }
}
