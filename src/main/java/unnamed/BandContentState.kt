package unnamed

// Where the live menu's band list stands, and the effects its content actions emit.

interface BandContentState
