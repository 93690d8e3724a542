package unnamed

/** What an [ObservedController] applies its observed values to. */
interface ControllerTarget
