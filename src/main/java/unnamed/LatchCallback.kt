/*
 * Passes one session result to a waiting thread. invoke stores the response in the shared ref
 * before counting down, so a caller returning from latch.await reads the value.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class LatchCallback : ChangeListener2 {
    @JvmField
    val result: Ref.ObjectRef<SessionError?>

    @JvmField
    val latch: CountDownLatch

    constructor(result: Ref.ObjectRef<SessionError?>, ref: CountDownLatch) {
        this.result = result
        this.latch = ref
    }

    override fun invoke(response: SessionError?) {
        val ref = result
        ref.element = response
        latch.countDown()
    }
}
