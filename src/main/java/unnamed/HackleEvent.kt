/*
 * Carries a web CustomEvent as both a ContentAction and a WebJsEvent.
 */
package unnamed

import com.ralromex.core.webkit.js.model.CustomEvent

data class SendHackleEvent(val customEvent: CustomEvent) : ContentAction, WebJsEvent {}
