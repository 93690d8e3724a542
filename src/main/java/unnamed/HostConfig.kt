package unnamed

/** The configuration that a host is attached with. */
interface HostConfig
