package unnamed

/** A team of a vote band, by code and title. */
class VoteTeam(val code: String?, val title: String?)
