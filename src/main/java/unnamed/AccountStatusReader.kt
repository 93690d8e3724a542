package unnamed

/** The account's profile status over the profile API (SwitchingProvider case 32, the view-model component's accountStatusReader()). */
class AccountStatusReader(@JvmField val source: ProfileDataSource)
