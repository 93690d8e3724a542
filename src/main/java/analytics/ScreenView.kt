package analytics

import unnamed.EventBase
import unnamed.ScreenName

/** A screen shown, by its name. */
data class ScreenView(val screenName: ScreenName) : EventBase()
