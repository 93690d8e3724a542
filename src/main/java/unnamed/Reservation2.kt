/*
 * Marker interface Reservation2; it declares no members of its own.
 */
package unnamed

interface Reservation2
