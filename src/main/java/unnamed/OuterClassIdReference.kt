/*
 * Function reference object for ClassId's outerClassId. It reports owner, name and JVM signature
 * to reflection, while invoke casts its single argument to ClassId.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class OuterClassIdReference(arity: Int) : FunctionReference(arity), Function1<Any?, Any?> {

    override fun invoke(classId: Any?): Any? {
        // Any argument that is not a ClassId, null included, fails the cast with an exception.
        return (classId as ClassId).outerClassId
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ClassId::class.java)
    }

    override val name: String
        get() = "getOuterClassId"

    override fun getSignature(): String {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"
    }

    companion object {
        @JvmField
        val INSTANCE = OuterClassIdReference(1)
    }
}
