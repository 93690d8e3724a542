package unnamed

/**
 * Recomposition 이벤트를 로깅하는 싱글톤 매니저
 */
object LogManager {
    /**
     * Volatile so a logger swapped on one thread is seen by threads calling log.
     */
    @Volatile
    var logger: EventListener = LogcatEventListener()
        private set

    @Volatile
    private var isEnabled: Boolean = true

    /**
     * 로깅 활성화 여부 반환
     */
    fun isEnabled(): Boolean = isEnabled

    /**
     * Recomposition 이벤트 로깅
     */
    fun log(event: RecompositionEvent) {
        // Events are dropped, not queued, while logging is disabled.
        if (isEnabled) {
            logger.onEvent(event)
        }
    }

    /**
     * 커스텀 로거 설정
     */
    fun setLogger(customLogger: EventListener) {
        logger = customLogger
    }

    /**
     * 로깅 활성화/비활성화 설정
     */
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
