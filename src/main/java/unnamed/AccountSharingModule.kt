package unnamed

/** The account messages' module: [repository] keeps the account sharing status. */
class AccountSharingModule(@JvmField val repository: AccountSharingRepository)
