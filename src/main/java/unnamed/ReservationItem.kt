/*
 * Marker interface ReservationItem; it declares no members of its own.
 */
package unnamed

interface ReservationItem
