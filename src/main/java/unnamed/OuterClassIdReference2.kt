package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * [ClassId]의 `getOuterClassId()` 메서드에 대한 함수 참조입니다.
 *
 * 리플렉션을 통해 `getOuterClassId` 메서드의 이름, 소유 클래스와 시그니처를 제공합니다.
 */
object OuterClassIdReference2 : FunctionReference(1), Function1<Any?, Any?> {
    override val name: String
        get() = "getOuterClassId"

    /**
     * The owner is resolved from ClassId's Java class at each call.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ClassId::class.java)

    override fun getSignature(): String = "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"

    /**
     * Throws ClassCastException when the argument is not a ClassId, null included.
     */
    override fun invoke(
        p1: Any?,
    ): Any? = (p1 as ClassId).getOuterClassId()
}
