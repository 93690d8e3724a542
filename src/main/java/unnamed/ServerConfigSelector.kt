package unnamed

/** The environment's server settings: the app runs against production, the first of the four. */
class ServerConfigSelector(
    val deviceInfo: DeviceInfo,
    val first: ServerConfig,
    val second: ServerConfig,
    val third: ServerConfig,
    val fourth: ServerConfig,
) : ServerConfig by first
