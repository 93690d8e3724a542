/*
 * Wraps clip play list info so it can serve as both a content action and a web JS event.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ClipPlayListInfo

data class SetClipPlayConfiguration(val clipPlayListInfo: ClipPlayListInfo) : ContentAction, WebJsEvent
