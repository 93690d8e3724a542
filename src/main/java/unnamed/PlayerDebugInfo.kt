/*
 * Keeps one debug-info stream per player controller and publishes into it.
 */
package unnamed

object PlayerDebugInfo {
    /**
     * Weak keys let a stream go once its controller is otherwise unreachable.
     */
    private val flows = java.util.WeakHashMap<BasePlayerController, kotlinx.coroutines.flow.MutableSharedFlow<DebugInfo>>()

    /**
     * Synchronized because WeakHashMap is not thread-safe. The stream is created on first use.
     */
    @Synchronized
    fun of(player: BasePlayerController): kotlinx.coroutines.flow.MutableSharedFlow<DebugInfo> =
        flows.getOrPut(player) { kotlinx.coroutines.flow.MutableSharedFlow(replay = 1, extraBufferCapacity = 1) }

    /** Publishes [info] as the current debug info of [player]. */
    fun publish(player: BasePlayerController, info: DebugInfo) {
        // Replay 1 gives late collectors the latest info.
        of(player).tryEmit(info)
    }
}
