package unnamed

/** The user has chosen no KBO team. */
class NoMyTeamException : Exception("no KBO team is set")
