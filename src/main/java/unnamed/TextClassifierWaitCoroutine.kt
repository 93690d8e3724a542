package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * TextClassifier 확보를 시도한 뒤 작업을 수행하는 suspending 함수
 *
 * @param source TextClassifier를 관리하는 객체
 * @param block TextClassifier를 사용하는 작업 (최대 200ms 실행, 300ms 안에 TextClassifier를 얻지 못하면 null 전달)
 * @return 작업 결과, 시간 초과 시 null
 */
suspend fun <T> waitForTextClassifier(
    source: TextClassifierHolder,
    block: suspend (TextClassifier?) -> T
): T? {
    // The classifier is read and, if needed, awaited while holding the mutex, so at most 300 ms of
    // waiting happens under the lock; the block itself runs after the lock is released.
    val textClassifier: TextClassifier?
    source.mutex.withLock {
        val current = source.classifier
        if (current != null && !current.isDestroyed) {
            textClassifier = current
        } else {
            textClassifier = withTimeoutOrNull(300.milliseconds) {
                awaitClassifier(source)
            }
        }
    }

    // The 200 ms limit covers only the block, so the total worst case is about 500 ms, plus any
    // time spent waiting to acquire the mutex.
    return withTimeoutOrNull(200.milliseconds) {
        block(textClassifier)
    }
}
