package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers of the download work: disk and network on [io], state and media3 on [main]. */
class TvingDispatchers(val io: CoroutineDispatcher, val main: CoroutineDispatcher)
