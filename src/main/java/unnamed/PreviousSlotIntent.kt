package unnamed

data object PreviousSlotIntent
