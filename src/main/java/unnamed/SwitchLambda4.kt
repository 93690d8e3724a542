/*
 * Applies a payload to a user profile view model: type 0 calls applyProfile with 4, other types
 * call mergeProfile with 15.
 */
package unnamed

class SwitchLambda4 : Function1<Payload, Any?> {
    val arg1: UserProfileViewModel

    val type: Int

    constructor(arg: UserProfileViewModel, type: Int) {
        arg1 = arg
        this.type = type
    }

    override fun invoke(p1: Payload): Any? {
        return when (type) {
            0 -> p1.applyProfile(arg1, 4)
            else -> p1.mergeProfile(arg1, 15)
        }
    }
}
