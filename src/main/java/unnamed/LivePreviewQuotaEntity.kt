package unnamed

/**
 *@param userNo : 사용자 번호
 *@param mediaCode : 실시간 미디어 코드
 *@param totalQuotaSeconds : 제한된 실시간 시청 시간(초)
 *@param remainingSeconds : 남은 실시간 시청 시간(초)
 *@param resetAt : 다음 리셋 시각
 *@param createdAt : 레코드 생성 시각
 *@param updatedAt : 레코드 업데이트 시각
 */
data class LivePreviewQuotaEntity(
    val userNo: Long,
    val mediaCode: String,
    val totalQuotaSeconds: Int,
    val remainingSeconds: Int,
    val resetAt: Long,
    val createdAt: Long,
    val updatedAt: Long
)
