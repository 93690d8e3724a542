package unnamed

/** A popup that the app's notice check asks the screen to show. */
abstract class BasePopup : StartEvent
