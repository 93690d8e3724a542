package unnamed

/** One stored configuration value. */
data class HfCfgValue<T>(val value: T)
