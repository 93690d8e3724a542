/*
 * Singleton ReplayClickEvent with no data, matched by identity.
 */
package unnamed

data object PreviousSlotIntent : ReplayClickEvent()
