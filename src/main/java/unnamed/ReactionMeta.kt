package unnamed

/** Reaction details that a [Reaction] and a [ReactedUserInfo] carry. */
class ReactionMeta
