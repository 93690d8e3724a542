/*
 * Coroutine body that, once run, sets the host fragment's web view player status to ENDED. create
 * copies the block onto a new continuation, and invoke runs that copy at once with Unit. A failed
 * result is passed to throwOnFailure before the web view is touched.
 */
package unnamed

import android.webkit.WebView
import com.ralromex.core.webkit.js.model.PlayerStatus
import com.ralromex.core.webkit.js.onChangePlayerStatus

class PlayerEndedCoroutine(@JvmField val host: KboPlayerFragment, completion: TaskContinuation?) :
    SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation =
        PlayerEndedCoroutine(host, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as TaskContinuation?) as PlayerEndedCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        (host.kboWebBinding.webView as WebView).onChangePlayerStatus(PlayerStatus.ENDED)
        return Unit
    }
}
