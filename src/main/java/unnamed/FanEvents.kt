package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Fan (favourite program) changes made on the shorts player, told to the screens that list fan
 * content: [channel] names the lists to reload (a change sends PROGRAM, then MOVIE). Unlimited,
 * so a sender never waits for a reader.
 */
object FanEvents {
    val channel: Channel<ContentType2> = Channel(Channel.UNLIMITED)
}
