/*
 * Callback that releases a thread waiting on latch. An error is stored in errorRef and counts the
 * latch down at once. On success, the received string, the events and a new random client token go
 * to the authorizer's call, and the latch, errorRef and resultRef are handed on to
 * LatchErrorCallback instead.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

class InitCallbackLambda(
    val errorRef: Ref.ObjectRef<Any?>,
    val latch: CountDownLatch,
    val host: KakaoAuthInterceptor2,
    val events: List<Any?>,
    val resultRef: Ref.ObjectRef<Any?>
) : Function2<String?, Throwable?, Unit> {

    override fun invoke(kaExtras: String?, error: Throwable?) {
        if (error != null) {
            this.errorRef.element = error
            this.latch.countDown()
        } else {
            val clientId = ComposeWidgets.generateRandomToken()
            val auth = KakaoAuthorizer.instanceLazy.value
            val context: Context = host.appInfo.e()
            val callback = LatchErrorCallback(this.errorRef, this.latch, clientId, this.resultRef)
            KakaoAuthorizer.a(auth, context, null, events, null, kaExtras, null, null, null, clientId, callback, 746)
        }
    }
}
