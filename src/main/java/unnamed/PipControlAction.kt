package unnamed

/** A media control sent by a button of the picture-in-picture window (PlayAction is the play one). */
interface PipControlAction
