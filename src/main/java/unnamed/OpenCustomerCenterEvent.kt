/*
 * A NavigationEvent2 singleton that carries no fields or payload.
 */
package unnamed

object OpenCustomerCenterEvent : NavigationEvent2
