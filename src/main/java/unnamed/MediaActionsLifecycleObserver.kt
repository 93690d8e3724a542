/*
 * Ties a PipManager's remote actions to a lifecycle: stopping delegates to PipManager.handleStop,
 * and destroying cancels the pending intent behind each of the six actions.
 */
package unnamed

import android.app.RemoteAction

class MediaActionsLifecycleObserver(
    val actions: PipManager
) : DestroyObserver {
    override fun onStop(owner: LifecycleSource) {
        PipManager.handleStop(actions)
    }

    override fun onDestroy(owner: LifecycleSource) {
        val manager = this.actions
        val allActions = ListBuilders.listOfAll(
            arrayOf<RemoteAction>(
                manager.actionPlay,
                manager.actionPause,
                manager.actionPrev,
                manager.actionNext,
                manager.actionRew,
                manager.actionFf
            )
        )
        for (action in allActions) {
            (action as RemoteAction).actionIntent.cancel()
        }
    }
}
