package unnamed

/** The four signal flows a player screen's owner emits Unit into (see ChannelFlowEmitter). */
interface PlayerSignalChannels {
    val firstChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val secondChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val thirdChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
    val fourthChannel: kotlinx.coroutines.flow.MutableSharedFlow<Unit>
}
