package unnamed

/** Episode list of the player; no caller reads its fields. */
class PlayEpisodeListResponse
