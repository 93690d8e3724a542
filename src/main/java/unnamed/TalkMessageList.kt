/*
 * Lays the talk room's messages out in a lazy column, one text line per message, with
 * bottomPadding dp of space added below the last item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp

/** The talk room's message list, clear of [bottomPadding] dp at its end. */
object TalkMessageList {
    @JvmStatic fun messages(state: TalkListState, onEvent: Function1<Any?, Unit>, onSend: Function1<Any?, Unit>, bottomPadding: Float, composer: Composer, changed: Int) =
        composeBody(192882183, composer, changed) {
            LazyColumn(contentPadding = PaddingValues(bottom = bottomPadding.dp)) {
                // Each message is shown by its toString, so a null entry shows as the text null.
                items(state.messages) { Text(it.toString()) }
            }
        }
}
