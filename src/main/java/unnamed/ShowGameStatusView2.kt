/*
 * A TalkRoomKey that carries the GameStatusViewInfo for a game status view.
 */
package unnamed

import com.ralromex.sports.common.model.GameStatusViewInfo

data class ShowGameStatusView2(
    val gameStatusViewInfo: GameStatusViewInfo
) : TalkRoomKey
