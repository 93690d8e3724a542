package unnamed

/** A result that a screen contract hands back to its caller. */
interface ContractResult
