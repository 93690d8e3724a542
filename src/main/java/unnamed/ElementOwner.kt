package unnamed

/** An owner of keyed elements (DispatchAction 14). */
interface ElementOwner
