package unnamed

import com.ralromex.core.domain.analytics.model.EntryEventProperty

/** Asks the screen to open the login entry, with the entry event's [property] (the page and service it came from). */
data class EntryEventEffect(val property: EntryEventProperty)
