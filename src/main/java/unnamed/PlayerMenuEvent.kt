package unnamed

// The events, effects and log of the player's content menu.

interface PlayerMenuEvent
