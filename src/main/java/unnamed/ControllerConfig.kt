package unnamed

/** The options a player controller is built with; the controller reads none of them yet. */
class ControllerConfig
