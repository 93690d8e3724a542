package unnamed

/** An event about a talk room. */
interface TvingTalkRoomEvent
