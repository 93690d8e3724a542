package unnamed

/** Values of the boot configuration that the app reads by type. */
enum class BootConfigType { ALLOW_CHANNEL_FILTER, ALLOW_NEW_CHANNEL_FILTER, ALLOW_SMR_CHANNEL_FILTER, ALLOW_BASEBALL_CHANNEL_FILTER }
