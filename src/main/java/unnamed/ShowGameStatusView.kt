/*
 * Data-class action implementing AuthGateAction2 that carries one GameStatusViewInfo value.
 */
package unnamed

import com.ralromex.sports.common.model.GameStatusViewInfo

data class ShowGameStatusView(val gameStatusViewInfo: GameStatusViewInfo) : AuthGateAction2
