// Library copy (served: androidx.compose.ui:ui): members R8 merged into RemoteCallContinuation; kept out of the build.
package unnamed

    // cases of RemoteCallContinuation.invoke's when (callKind)
            4 -> {
                val holder = owner as ActionModeController
                val toolbarState = holder.toolbarState
                val view = holder.view
                val session = ActionModeSession()
                val request = argument as TextToolbarRequest
                var callback: TextActionModeCallback = DefaultTextActionModeCallback(
                    session,
                    ActionModeItemCallback(holder, request, 0),
                    ActionModeItemCallback(holder, request, 1),
                    view
                )
                // A decorator may wrap the callback; if there is no decorator or it returns null,
                // the default callback is kept.
                holder.callbackDecorator?.invoke(callback)?.let { callback = it }
                // The action mode has to be started on the view's own thread.
                if (Looper.myLooper() != view.handler?.looper) {
                    // Off the view's thread the show is posted, using a task that is created once
                    // and cached on the holder.
                    val showTask = holder.showActionModeTask
                        ?: ShowActionModeTask(holder, callback, session, 0).also { holder.showActionModeTask = it }
                    view.post(showTask)
                } else {
                    // If the view refuses a floating action mode, the function returns at once and
                    // skips both the wait and the cleanup below.
                    holder.actionMode =
                        view.startActionMode(FloatingActionModeCallback(callback), ActionMode.TYPE_FLOATING)
                            ?: return Unit
                }
                try {
                    // Suspends until the session is dismissed; the finally block still runs if
                    // this coroutine is cancelled.
                    session.dismissed.awaitCompletion()
                } finally {
                    toolbarState.reset()
                    if (Looper.myLooper() != view.handler?.looper) {
                        // Finishing follows the same thread rule as showing and uses its own
                        // cached task.
                        val finishTask = holder.finishActionModeTask
                            ?: ControllerTask(holder, 6).also { holder.finishActionModeTask = it }
                        view.post(finishTask)
                    } else {
                        holder.actionMode?.finish()
                    }
                    // Removes a show task that may still be queued, so a pending post cannot
                    // reopen the mode after cleanup.
                    holder.showActionModeTask?.let { view.removeCallbacks(it) }
                    holder.actionMode = null
                }
                Unit
            }
