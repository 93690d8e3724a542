// Library copy (served: androidx.compose.foundation:foundation): members R8 merged into SuspendLambdaDispatch; kept out of the build.
package unnamed

import android.widget.Magnifier

// Members of class SuspendLambdaDispatch, moved here verbatim.
// The `else` case of the `when (caseId)` in invokeSuspend: the magnifier node's update loop (wait for a draw signal,
// then update the platform Magnifier once a frame), which the served MagnifierNode runs itself.
class SuspendLambdaDispatch {
            else -> {
                // Fallback for every caseId without its own branch. It waits for a first signal on
                // updateChannel, if there is one, then loops forever: wait one frame, update the
                // Magnifier if a holder is still set, and wait for the next channel signal.
                val instance = target as SuspendAction
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val ch = instance.updateChannel
                    if (ch != null) {
                        resumeLabel = 1
                        if (Channel.receive(ch, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // 매 프레임 Magnifier 갱신 (무한 루프)
                    while (true) {
                        if (instance.magnifierHolder != null) {
                            val frameTask = TaskRunnerHolder(10)
                            resumeLabel = 2
                            if (CoroutineContextHelper.frameClock(context).withFrame(
                                    FrameCallback(frameTask, 3),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) break
                            instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                        }
                        // 업데이트 간 채널 신호 대기
                        val ch2 = instance.updateChannel
                        if (ch2 != null) {
                            resumeLabel = 1
                            if (Channel.receive(ch2, this) === COROUTINE_SUSPENDED) break
                        }
                    }
                    // Only reached by breaking out on a suspension, because the loop has no other
                    // exit.
                    COROUTINE_SUSPENDED
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    while (true) {
                        if (instance.magnifierHolder != null) {
                            val frameTask = TaskRunnerHolder(10)
                            resumeLabel = 2
                            if (CoroutineContextHelper.frameClock(context).withFrame(
                                    FrameCallback(frameTask, 3),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) break
                            instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                        }
                        val ch2 = instance.updateChannel
                        if (ch2 != null) {
                            resumeLabel = 1
                            if (Channel.receive(ch2, this) === COROUTINE_SUSPENDED) break
                        }
                    }
                    COROUTINE_SUSPENDED
                } else if (resumeLabel == 2) {
                    outcome.getOrThrow()
                    instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                    val ch = instance.updateChannel
                    if (ch != null) {
                        resumeLabel = 1
                        if (Channel.receive(ch, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // 매 프레임 Magnifier 갱신 (무한 루프)
                    while (true) {
                        if (instance.magnifierHolder != null) {
                            val frameTask = TaskRunnerHolder(10)
                            resumeLabel = 2
                            if (CoroutineContextHelper.frameClock(context).withFrame(
                                    FrameCallback(frameTask, 3),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) break
                            instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                        }
                        // 업데이트 간 채널 신호 대기
                        val ch2 = instance.updateChannel
                        if (ch2 != null) {
                            resumeLabel = 1
                            if (Channel.receive(ch2, this) === COROUTINE_SUSPENDED) break
                        }
                    }
                    COROUTINE_SUSPENDED
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
}
