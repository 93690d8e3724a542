package unnamed

/**
 * 진입 이벤트
 * @param mode 진입 모드
 * @param isUnavailableRegion 사용 불가 지역 여부
 */
data class OnEnter2(
    val mode: Selection,
    val isUnavailableRegion: Boolean
) : ExpiredDeleteEvent {
    /**
     * Prints the name OnEnter rather than the class name OnEnter2.
     */
    override fun toString(): String = "OnEnter(mode=$mode, isUnavailableRegion=$isUnavailableRegion)"
}
