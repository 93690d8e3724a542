package unnamed

/** The key under which a back handler is registered. */
abstract class BackHandlerBase
