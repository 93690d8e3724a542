// What the intro does next, as StartupViewModel.startEvent publishes it; its popups are BasePopup events.
package unnamed

interface StartEvent

object StartIdle : StartEvent

object NavigateHome : StartEvent

object NavigateLogin : StartEvent
