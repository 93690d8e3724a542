/*
 * Shows an event's program above four buttons, each calling its own callback; the screen keeps no
 * state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The event page: the event's program and one button per action. */
@Composable
fun EventDetailScreen(
    content: EventContent?,
    onClickMoveToList: () -> Unit,
    onClickJoinEvent: () -> Unit,
    onClickConfirmSubscribe: () -> Unit,
    onClickDownloadCoupon: () -> Unit,
) {
    Column {
        // Prefers the program title, then the program name, and shows empty text when content is
        // null or both are null.
        Text(content?.programTitle ?: content?.programName ?: "")
        Button(onClick = onClickJoinEvent) { Text("Join event") }
        Button(onClick = onClickConfirmSubscribe) { Text("Subscribe") }
        Button(onClick = onClickDownloadCoupon) { Text("Download coupon") }
        Button(onClick = onClickMoveToList) { Text("Event list") }
    }
}
