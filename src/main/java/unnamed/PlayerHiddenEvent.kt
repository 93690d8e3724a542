/*
 * A singleton WebJsEvent with no payload; data object supplies equals and toString.
 */
package unnamed

data object PlayerHiddenEvent : WebJsEvent
