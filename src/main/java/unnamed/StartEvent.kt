package unnamed

// What the intro does next, as StartupViewModel.startEvent publishes it; its popups are BasePopup events.

interface StartEvent
