/*
 * Stores a message and error pair in the shared Ref before counting down the latch, so a thread
 * woken by the latch reads the stored pair.
 */
package unnamed

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

internal class ResultWaiter(
        private val result: Ref.ObjectRef<Any?>,
        private val latch: CountDownLatch
) {
    fun complete(message: FileMessage?, error: SessionError?) {
        result.element = Pair(message, error)
        latch.countDown();
    }
}
