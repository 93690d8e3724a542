package unnamed

/** Whether the played content is a series episode or a movie, as the Braze events name it. */
sealed interface PlayedContentKind

data object SeriesMedia : PlayedContentKind

data object MovieMedia : PlayedContentKind
