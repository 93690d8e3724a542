// Library copy (served: androidx.compose.ui:ui): members R8 merged into DownloadSuspendLambda; kept out of the build.
// Case 4 of invokeSuspend(): ui's pointer-input withTimeout job (fails a pending awaitPointerEvent with PointerEventTimeoutCancellationException).
package unnamed

// case 4 of DownloadSuspendLambda.invokeSuspend()'s when, and (at the end) case 4 of its create()
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        } else {
                            outcome.getOrThrow()
                        }
                    } else {
                        outcome.getOrThrow()
                        label = 2
                        if (Delays.delay(8L, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    outcome.getOrThrow()
                    label = 1
                    // Splits the timeout so that 8 ms stay after the first wait; for example value
                    // 500 waits 492 then 8. A value under 8 gives a negative first delay.
                    if (Delays.delay(value - 8L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    label = 2
                    if (Delays.delay(8L, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val coroutine = target as PointerHandlerCoroutine
                val awaiter = coroutine.pointerAwaiter
                if (awaiter != null) {
                    // Fails a pending pointer wait with a timeout after the full delay; if no wait
                    // is pending it does nothing.
                    awaiter.resumeWith(Result.failure(PointerEventTimeoutException(value)))
                }
                return Unit
            }
            4 -> DownloadSuspendLambda(value, target as PointerHandlerCoroutine, p2, 4)
