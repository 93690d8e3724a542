package unnamed

/** Boot configuration body of the gateway's boot call; no caller reads its fields. */
class BootInfoResponse
