package unnamed

/** Answer of a device removal; no caller reads its fields. */
class StatusResponse
