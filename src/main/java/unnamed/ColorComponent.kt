package unnamed

/** Type its users hold or pass on without calling into it; it declares no members. */
interface ColorComponent
