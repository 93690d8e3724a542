@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** A talk control's tap (kinds 17 jump to latest, 18 close the overlay). */
class TalkActionLambda(private val onEvent: Function1<Any?, Unit>, private val kind: Int) : () -> Unit {
    override fun invoke() = onEvent(if (kind == 17) TalkScreenAction.JumpToLatest else TalkScreenAction.CloseOverlay)
}
