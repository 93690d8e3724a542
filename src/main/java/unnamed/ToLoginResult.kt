package unnamed

// The token login calls that AuthRepository runs on the account data source's executor; each answers the login result.

/** The token login answer as a login result: its message, the login info, and whether the server answered "0000". */
internal fun TvingResponse<LoginInfoResponse>.toLoginResult(): PlaybackResult = PlaybackResult(message, result, code == "0000")
