package unnamed

/**
 * Implementers receive one boolean flag through triggerExit.
 */
interface LifecycleEventPoster { fun triggerExit(enabled: Boolean) }
