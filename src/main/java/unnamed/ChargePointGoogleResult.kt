package unnamed

/**
 * @param code 응답 코드
 * @param message 응답 메시지
 */
data class ChargePointGoogleResult(
    val code: String,
    val message: String?,
    val data: ChargePointGoogleResponse?
)
