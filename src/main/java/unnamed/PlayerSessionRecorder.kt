package unnamed

/**
 * The singleton that the DI hands to the player's controller event handler
 * ([PlaybackControllerEventHandler], DependencyProvider case 13, read from the component's
 * `sessionRecorderProvider`). The handler holds it; no member of it is called there.
 */
class PlayerSessionRecorder
