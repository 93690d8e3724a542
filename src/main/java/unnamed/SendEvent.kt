package unnamed

/**
 * 이벤트 전송 이벤트
 * 
 * @param eventName 이벤트 이름
 * @param keys 키
 * @param values 값
 */
data class SendEvent(
    val eventName: String?,
    val keys: String,
    val values: String
) : BrazeBridgeEvent
