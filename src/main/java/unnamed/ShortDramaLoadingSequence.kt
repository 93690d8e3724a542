package unnamed

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

// Sets the three flags in turn; the last delay grows with the number of choices.
internal suspend fun ShortDramaLoadingSequence(
    feedState: EndingOption,
    stage1Flag: MutableState<Boolean>,
    stage2Flag: MutableState<Boolean>,
    stage3Flag: MutableState<Boolean>,
) {
    // The flags are set strictly in order, about 300 ms apart; cancelling the caller stops the
    // rest.
    delay(300.milliseconds)
    stage1Flag.value = true

    delay(300.milliseconds)
    stage2Flag.value = true

    val totalChoices = feedState.buttons.size
    // Example: 4 choices give 250 + 480 = 730 ms before the third flag is set.
    val typingDurationMs = (250L + totalChoices * 120L)
    delay(typingDurationMs.milliseconds)
    stage3Flag.value = true
}
