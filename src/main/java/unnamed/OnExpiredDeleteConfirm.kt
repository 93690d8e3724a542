package unnamed

/**
 * 만료 컨텐츠 삭제 확인 시 이벤트
 */
data class OnExpiredDeleteConfirm(
    val item: Media3
) : ExpiredDeleteEvent
