package unnamed

data object NextSlotIntent
