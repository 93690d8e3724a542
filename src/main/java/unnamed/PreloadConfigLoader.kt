package unnamed

/** Type 21's target: the loader of the preloaded config. */
interface PreloadConfigLoader
