package unnamed

// The events and effects of the home, genre and tab screens' view models.

interface HomeEvent
