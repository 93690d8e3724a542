/*
 * Suspending handler for a short-drama selection tap. It stores the selection, shows a toast only
 * when the button was not already selected, and sends a playlist event with the API URL and a wait
 * time. It then waits that long and clears the loading flag.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

suspend fun showToast(
    selection: ShortDramaSelectionButton,
    setSelectedButton: MutableState<ShortDramaSelectionButton>,
    context: Context,
    message: String,
    buttonStyleListener: (ShortDramaPlaylistEvent) -> Unit,
    isLoading: MutableState<Boolean>
) {
    // An already selected button waits 0 ms, and any other waits 1700 ms; the event carries the
    // same value.
    val duration = if (selection.isSelected) {
        0L
    } else {
        1700L
    }

    setSelectedButton.value = selection
    // 토스트 메시지 표시

    if (!selection.isSelected) {
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    val event = ShortDramaPlaylistEvent(selection.apiUrl, duration)
    buttonStyleListener.invoke(event)
    delay(duration.milliseconds)
    // 로딩 상태 초기화
    isLoading.value = false
}
