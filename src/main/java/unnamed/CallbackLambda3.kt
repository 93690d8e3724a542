/*
 * Callback for one argument that, whatever the mode, casts the argument to EventTarget and the
 * member to MemberWithRole, then returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CallbackLambda3(
    owner: CallbackOwner,
    val member: Member,
    val mode : Int
): Lambda<Unit>(1), Function1<Any?, Unit> {
    // Both modes only check the argument and member types.
    override fun invoke(p1: Any?) {
        when (this.mode) {
        0 -> {
            // If the argument is not an EventTarget, ClassCastException is thrown here, before the
            // member is checked.
            p1 as EventTarget
            this.member as MemberWithRole
        }
        else -> {
            p1 as EventTarget
            this.member as MemberWithRole
        }
    }

    }
}
