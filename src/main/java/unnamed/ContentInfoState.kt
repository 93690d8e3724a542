package unnamed

/** The state of a content-info load (loaded or failed). */
interface ContentInfoState
