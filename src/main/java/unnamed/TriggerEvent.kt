package unnamed

/** What a trigger reports; only TriggerFired runs the action held for it (UiEventHandler kind 4). */
sealed interface TriggerEvent

data object TriggerFired : TriggerEvent
