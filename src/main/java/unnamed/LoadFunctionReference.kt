/*
 * A two-argument function reference object that calls loadFunction on the given MemberLoader with
 * a FunctionProto. It also reports the owner class, name and JVM signature of that member for
 * reflection.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object LoadFunctionReference : FunctionReference(2), Function2<MemberLoader, FunctionProto, Any?> {
  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberLoader::class.java)

  override val name: String
    get() = "loadFunction"

  override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

  override fun invoke(p1: MemberLoader, p2: FunctionProto): Any? = p1.loadFunction(p2)
}
