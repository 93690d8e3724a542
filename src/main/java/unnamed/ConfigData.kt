/*
 * Snapshot of config values keyed by string, paired with a timestamp.
 */
package unnamed

internal data class ConfigData(
    val config: Map<String, HfCfgValue<*>>,
    val timestamp: Long
)
