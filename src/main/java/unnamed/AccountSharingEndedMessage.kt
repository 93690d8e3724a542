package unnamed

/** Account sharing ended: the app forgets the sharing status and restarts. */
object AccountSharingEndedMessage : AccountMessage
