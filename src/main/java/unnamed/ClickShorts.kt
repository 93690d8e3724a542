/*
 * Click data for a shorts item: code, program name, optional API URL.
 */
package unnamed

data class ClickShorts(
    val code: String,
    val programName: String,
    val apiUrl: String?
) : Marker7
