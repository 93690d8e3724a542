package membership

import javax.inject.Inject
import unnamed.AppPreference
import unnamed.MembershipType

/**
 * The signed-in user's membership: a subscriber when the login stored the subscription flag
 * (PAY_YN, the answer's packageYn), free otherwise.
 */
class MembershipTypeResolver @Inject constructor(private val preferences: AppPreference) {
    fun resolve(): MembershipType = if (preferences.getBoolean("PAY_YN", false)) MembershipType.PAID else MembershipType.FREE
}
