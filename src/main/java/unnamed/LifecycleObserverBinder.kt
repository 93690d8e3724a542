/*
 * Returns a coroutine block that stores a snapshot of the session state in the held holder, waits
 * for the session to finish, then removes the lifecycle observer.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 세션 작업을 실행하고, 작업이 끝나면 라이프사이클 옵저버를 제거한다.
 */
internal fun bindToLifecycle(
    holderRef: Ref.ObjectRef<SessionHolder?>,
    session: PlaybackSession,
    owner: LifecycleHost,
    observer: LifecycleBinding,
): suspend CoroutineScope.() -> Unit = {
    val holder = holderRef.element
    if (holder != null) {
        holder.snapshot = Snapshots.capture(session.state)
    }
    try {
        session.awaitCompletion()
    } finally {
        // This runs in finally, so the observer is removed even when the wait fails or is
        // cancelled.
        owner.lifecycle.removeObserver(observer)
    }
}
