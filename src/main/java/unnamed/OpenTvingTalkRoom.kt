/*
 * An event that carries the ID of the talk room to open.
 */
package unnamed

data class OpenTvingTalkRoom(
    val roomId: String,
) : TvingTalkRoomEvent
