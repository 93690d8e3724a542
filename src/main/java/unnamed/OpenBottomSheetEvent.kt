/*
 * A navigation event singleton in the NavigationEvent2 family that carries no data.
 */
package unnamed

object OpenBottomSheetEvent : NavigationEvent2
