/*
 * Shared predicate that accepts a wrapped reflective member only when its modifiers include
 * static.
 */
package unnamed

import java.lang.reflect.Modifier

class StaticMemberFilter private constructor() : (MemberWrapper) -> Boolean {

    override fun invoke(member: MemberWrapper): Boolean =
        Modifier.isStatic(member.member().modifiers)

    companion object {
        val instance: StaticMemberFilter = StaticMemberFilter()
    }
}
