package unnamed

/** What a progress state is shown on (id 19); it is handed on to the pair collector. */
interface ProgressHolder
