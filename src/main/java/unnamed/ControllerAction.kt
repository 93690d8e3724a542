package unnamed

// What the player's controller fragment asks its player fragment to do.

interface ControllerAction
