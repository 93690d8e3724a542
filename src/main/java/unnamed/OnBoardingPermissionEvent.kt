package unnamed

/** What the first-run permission screen sends to its view model. */
sealed interface OnBoardingPermissionEvent

/** The screen's confirm button. */
object ConfirmClicked : OnBoardingPermissionEvent

/** The answer to the notification permission request ([granted] is true before API 33, where none is asked). */
data class PermissionResultEvent(val granted: Boolean) : OnBoardingPermissionEvent
