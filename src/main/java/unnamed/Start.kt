package unnamed

/**
 * @property mediaCode 미디어 코드
 */
data class Start(
    val mediaCode: String,
    val quotaSeconds: Int,
): QuotaEvent()
