package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** The episode list's nested scroll link: the list takes its own scroll and passes the rest on unchanged. */
class EpisodeNestedScrollConnection : NestedScrollConnection
