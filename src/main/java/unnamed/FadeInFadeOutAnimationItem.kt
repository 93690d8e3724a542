package unnamed

/**
 * Fade In/Out 애니메이션 상태를 관리하는 데이터 클래스
 *
 * @param T 키 타입
 * @param key 현재 애니메이션 키
 */
data class FadeInFadeOutAnimationItem<T>(
    val key: T?,
    val transition: androidx.compose.runtime.internal.ComposableLambda
)
