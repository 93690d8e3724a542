package unnamed

/** The page asked for the screen's current UI type (getChangedUiType). */
data object UiTypeChangedEvent : BrazeEvent, KboEvent
