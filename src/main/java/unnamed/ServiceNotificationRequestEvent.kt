/*
 * A payload-free WebJsEvent; as a data object it has one instance.
 */
package unnamed

data object ServiceNotificationRequestEvent : WebJsEvent
