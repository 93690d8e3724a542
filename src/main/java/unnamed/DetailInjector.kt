package unnamed

/** The code detail screen's (HiltComposeFragment's) generated injector. */
interface DetailInjector
