package unnamed

/** The talk's close request, which the detail screen answers by closing the talk. */
data object TvingTalkEvent : AuthGateAction2
