/*
 * A view-attached KboEvent, declared as a single object that carries no data.
 */
package unnamed

data object ViewAttachedEvent : KboEvent
