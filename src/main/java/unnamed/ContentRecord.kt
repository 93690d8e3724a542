package unnamed

/** A saved record of one content. */
interface ContentRecord
