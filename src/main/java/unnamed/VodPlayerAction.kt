package unnamed

// The VOD player view model's actions, the screen events it sends (VodPlayerEvent is ScreenEvent)
// and its logs.

interface VodPlayerAction
