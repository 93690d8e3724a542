/*
 * Adapts an ActionLambda to a two-argument function of user info and session error; every
 * caseIndex forwards both arguments unchanged to the receiver.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambdaWrapper(
    val receiver: ActionLambda,
    val caseIndex: Int
) : Lambda<Unit>(2), Function2<UserInfo?, SessionError?, Unit> {
    override fun invoke(p1: UserInfo?, p2: SessionError?) {
        when (caseIndex) {
            0 -> receiver.invoke(p1, p2)
            1 -> receiver.invoke(p1, p2)
            else -> receiver.invoke(p1, p2)
        }
    }
}
