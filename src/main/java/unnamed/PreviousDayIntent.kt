package unnamed

/** The live schedule screen's intents that had no class: day steps, reset to now, date change, and a program reservation. */
data object PreviousDayIntent : ReplayClickEvent()
