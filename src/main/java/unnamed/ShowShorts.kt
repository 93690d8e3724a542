/*
 * Event carrying a shorts player for shorts UI and web JS handling.
 */
package unnamed

import com.ralromex.core.webkit.js.model.ShortsKboPlayer

data class ShowShorts(val shortsPlayer: ShortsKboPlayer) : ShortsUiEvent, WebJsEvent
