package unnamed

/** A request to share something (a titled link). */
abstract class ShareRequest
