package unnamed

/**
 * A single method that receives every recomposition event payload.
 */
interface EventListener {
    /**
     * 이벤트 페이로드가 있을 때 호출 됩니다.
     *
     * @param event 발생한 이벤트에 따른 이벤트 페이로드입니다.
     */
    fun onEvent(event: RecompositionEvent)
}
