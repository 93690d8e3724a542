package unnamed

/** What a progress section may show below its progress line. */
interface ProgressSlot
