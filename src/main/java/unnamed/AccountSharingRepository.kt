/*
 * Holds the local source that keeps the account sharing status in preferences.
 */
package unnamed

class AccountSharingRepository(@JvmField val local: AccountSharingLocalSource)
