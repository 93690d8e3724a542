/*
 * Emits Unit on PlayerSignalChannels chosen by index: 0 signals first then second channel, 1 the
 * third, any other value the fourth.
 */
package unnamed

class ChannelFlowEmitter(val source: PlayerSignalChannels, val index: Int) {
    suspend fun run() {
        when (index) {
            0 -> {
                source.firstChannel.emit(Unit)
                source.secondChannel.emit(Unit)
            }
            1 -> source.thirdChannel.emit(Unit)
            else -> source.fourthChannel.emit(Unit)
        }
    }
}
