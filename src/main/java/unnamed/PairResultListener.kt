/*
 * Stores one completion's value and error as a pair, then releases whoever waits on the shared
 * latch.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 결과 쌍을 저장하고 대기 중인 래치를 해제하는 리스너
 */
class PairResultListener(
    private val result: Ref.ObjectRef<Pair<CompletionValue?, SessionError?>?>,
    private val latch: CountDownLatch
) : CompletionCallback {
    override fun onComplete(value: CompletionValue?, error: SessionError?) {
        result.element = Pair(value, error)
        // Counting down after the store lets the waiting side read the pair.
        latch.countDown()
    }
}
