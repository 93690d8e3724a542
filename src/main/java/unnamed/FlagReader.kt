package unnamed

/** Reads a stored flag; a failed read comes back as a failure. */
fun interface FlagReader { suspend fun read(): Result<Boolean> }
