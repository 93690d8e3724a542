package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The sports screen's external data: its title and its download info. */
class SportsExternalDataManager {
    val externalTitle = MutableStateFlow("")
    val downloadInfoMap = MutableStateFlow<String?>(null)
}
