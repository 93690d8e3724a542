package unnamed

/** A saved record of a group of contents. */
interface GroupRecord
