/*
 * One URL event type that is both a WebJsEvent and a KboEvent.
 */
package unnamed

data class OpenUrlEvent(val url: String) : WebJsEvent, KboEvent
