/*
 * Auth gate event that carries the category's API URL.
 */
package unnamed

public data class SelectCategory(val apiUrl: String) : AuthGateEvent
