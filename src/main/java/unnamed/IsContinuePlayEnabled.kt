package unnamed

/** Continue-play (playing on into the next episode) is offered while the list has an episode after the first. */
val EpisodeListState.isContinuePlayEnabled: Boolean get() = episodes.size > 1
