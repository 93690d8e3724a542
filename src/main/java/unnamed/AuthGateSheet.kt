package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The sheet item under the auth gate's content (AuthGateLambda adds it): one row for each gated
 * feature of [state]'s gate that carries an action (its params' values); a tap hands that action
 * to [onResult]. [isDark] picks the text colour.
 */
class AuthGateSheet(
    private val state: AuthGateSheetUiState,
    private val isDark: Boolean,
    private val onResult: Function1<Any?, *>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        restartGroup(85393024, composer, changed) {
            val gate = state.authGate
            val actions = listOf(
                gate.chromecast, gate.bookmark, gate.tvingtalk, gate.tvingtalkReport, gate.tvingtalkLike,
                gate.liveReservation, gate.playContents, gate.playContentsCta, gate.endPreview, gate.like,
                gate.speed, gate.wish, gate.download, gate.quality, gate.progressbar, gate.pip,
            ).filter { it.params.isNotEmpty() }
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                actions.forEach { action ->
                    Text(
                        action.params.values.joinToString(" "),
                        Modifier.fillMaxWidth().clickable { onResult.invoke(action) }.padding(horizontal = 20.dp, vertical = 12.dp),
                        color = if (isDark) Color.White else Color.Black,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
