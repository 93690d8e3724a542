/*
 * One singleton stop event that is both a WebJsEvent and a KboEvent.
 */
package unnamed

data object StopPlayerEvent : WebJsEvent, KboEvent
