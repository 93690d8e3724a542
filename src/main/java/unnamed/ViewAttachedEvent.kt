package unnamed

data object ViewAttachedEvent
