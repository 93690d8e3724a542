package unnamed

/** An option of a selectable list (DeferredAction kind 4). */
interface SelectableOption
