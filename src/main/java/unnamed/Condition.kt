package unnamed

/** A condition that a [Wrapper] holds and compares by. */
interface Condition
