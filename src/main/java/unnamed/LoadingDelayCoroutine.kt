package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * 값을 false로 두고 3초 대기 후 결과 값으로 갱신
 */
suspend fun loadingDelay(
    _loading: ValueState<Boolean>,
    result: ModerateResult,
) {
    // Forcing false first means observers see a change even when the result is also true.
    _loading.value = false
    delay(3.seconds)
    _loading.value = result.value
}
