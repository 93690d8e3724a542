/*
 * A predicate that returns true exactly when a reflected Member reports isSynthetic.
 */
package unnamed

import java.lang.reflect.Member

object SyntheticMemberCheck : Function1<Member, Boolean> {

    override fun invoke(obj: Member): Boolean =
        obj.isSynthetic

}
