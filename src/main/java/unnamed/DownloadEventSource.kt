package unnamed

import kotlinx.coroutines.flow.flow

/** A source of download events (DownloadManagerImpl's events flow). */
interface DownloadEventSource
