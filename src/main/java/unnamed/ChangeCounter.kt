package unnamed

/** A shorts button's type; ChannelCards draws a play, watch or chip button by it. */
interface ChangeCounter
