package unnamed

/** A saved record of one item of a content. */
interface ItemRecord
