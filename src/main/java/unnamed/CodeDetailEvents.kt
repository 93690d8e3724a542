package unnamed

/** What the code detail screen (HiltComposeFragment) asks its host to do; EventCollector5 forwards each to the player. */
sealed interface ViewEvent

/** Play the content at [url]. */
data class OpenUrlEvent2(val url: String) : ViewEvent

/** Open the content [code]. */
data class OpenCodeEvent(val code: String) : ViewEvent

/** Close the screen. */
data object CloseEvent : ViewEvent

/** The code detail screen's state before anything has happened. */
data object IdleScreenEvent : ScreenEvent

/** The code detail screen opens the detail page of [code] (null: the screen's CODE argument). */
data class CodeNavigateEvent(val code: String?) : ScreenEvent

/** The player events the code detail screen sends to the player detail view model (PlayerFragment handles them). */
data class PlayPlayerId(val contentCode: String) : PlayerEvent

data class OpenCodeAction(val code: String) : PlayerEvent

data object ClosePlayerAction : PlayerEvent

/** Nothing changes but the player's controls are refreshed. */
data object NoopAction : PlayerEvent

/** A purchase made from the detail screen went through (VodDetailFragment, FloatingWebFragment). */
data object PurchaseCompleted : PlayerEvent

/** The purchase screen closed without a purchase: the player reloads. */
data object ReloadPlayer : PlayerEvent
