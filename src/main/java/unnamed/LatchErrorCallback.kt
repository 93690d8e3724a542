/*
 * Completion callback that takes an event name and an optional error. An error is stored in
 * errorRef and releases the latch at once. Otherwise a request goes to FirebaseLogger with a
 * LatchResultCallback that shares the same refs and latch.
 */
package unnamed

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class LatchErrorCallback<T>(
    val errorRef: Ref.ObjectRef<Throwable?>,
    val latch: CountDownLatch,
    val tag: String,
    val resultRef: Ref.ObjectRef<T>
) : (String?, Throwable?) -> Unit {

    override fun invoke(eventName: String?, throwable: Throwable?) {
        val countDownLatch = latch
        val objectRef = errorRef
        if (throwable != null) {
            objectRef.element = throwable
            countDownLatch.countDown()
        } else {
            // With no error, eventName must be non-null, or the !! throws.
            FirebaseLogger.instance.value.request(eventName!!, tag, LatchResultCallback(resultRef, errorRef, latch))
        }
    }
}
