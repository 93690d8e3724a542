package unnamed

/** Hands each command of the live channel source to the live menu (reset, or open a channel), as PlayerStateCollector's kind 1 does. */
class ActionCallbackHolder(owner: LiveMenuViewModel) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    private val commands = PlayerStateCollector(owner, 1)

    override suspend fun emit(value: Any?) = commands.emit(value)
}
