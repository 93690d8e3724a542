/*
 * Login-screen analytics events: entering the mismatch screen, and a click recording confirmation.
 */
package unnamed

sealed class AccountMismatchEvent : AnalyticsTrackEvent(LoginScreen)

object AccountMismatchEnter : AccountMismatchEvent()

class AccountMismatchClick(val confirmed: Boolean) : AccountMismatchEvent()
