/*
 * Function reference object that reads Member.isSynthetic; its signature, name and owner describe
 * that Java method to Kotlin reflection.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object MemberIsSyntheticFunction : FunctionReference(1), Function1<Member, Any?> {
    /**
     * JVM descriptor form: no parameters and a boolean (Z) result.
     */
    override fun getSignature(): String {
        return "isSynthetic()Z"
    }

    override val name: String
        get() = "isSynthetic"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(Member::class.java)
    }

    override fun invoke(member: Member): Boolean {
        return member.isSynthetic
    }
}
