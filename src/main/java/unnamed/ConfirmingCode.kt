/*
 * Holds one confirmation code string, marked as a Marker9.
 */
package unnamed

data class ConfirmingCode(val code: String) : Marker9
