package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * A shared flow's sending side over a coroutines channel; SwitchLambda case 11 closes it when the
 * collector completes.
 */
class SharedFlowSender(capacity: Int = Channel.BUFFERED) {
    val channel = SenderChannel(Channel(capacity))
}
