package unnamed

/** Reads the device's identifier; a failed read comes back as a failure. */
fun interface IdentifierSource { fun get(): Result<String> }
