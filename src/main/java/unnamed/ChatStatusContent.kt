/*
 * A composable lambda over scope, composer and changed flags: inside composeBody it shows the
 * player state's media code as text in a box, and a tap on the box calls onAction.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The chat status's content: a tap asks for the chat (true). */
class ChatStatusContent(private val state: PlayerState4, private val onAction: Function1<Boolean, Unit>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeBody(1742352792, composer, changed) {
        Box(Modifier.clickable { onAction(true) }) { Text(state.mediaCode) }
    }
}
