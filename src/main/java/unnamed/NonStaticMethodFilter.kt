/*
 * Accepts a wrapped member only when its method is not static.
 */
package unnamed

import java.lang.reflect.Modifier

object NonStaticMethodFilter : (MemberWrapper) -> Boolean {
    override fun invoke(member: MemberWrapper): Boolean =
        !Modifier.isStatic(member.method().modifiers)
}
