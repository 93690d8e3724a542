/*
 * Wraps the initial player info as a single event value.
 */
package unnamed

import com.ralromex.core.webkit.js.model.InitialPlayerInfo

data class PageInitializedEvent(val info: InitialPlayerInfo)
