package unnamed

/** Whether the short-drama overlay is shown, and how a hidden one leaves the screen. */
sealed class OverlayState

/** A hidden overlay; [shouldFadeOut] asks for the fade before the overlay view is hidden. */
data class HideOverlay(val shouldFadeOut: Boolean) : OverlayState()

/** A shown overlay: the shorts screen draws it in place of its filter panel. */
object ShownOverlay : OverlayState()
