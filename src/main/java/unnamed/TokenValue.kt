package unnamed

/** A token kept by a token holder. */
interface TokenValue
