/*
 * Wraps MemberDeserializer.loadProperty as a two-argument function object. invoke passes the
 * Property to the given deserializer's loadProperty, while name, getOwner and getSignature report
 * that method's name, its declaring class and its JVM descriptor for reflection.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

public final class PropertyLoaderReference public constructor(arity: Int) : FunctionReference(arity), Function2<MemberDeserializer, Property, Any?> {
    public override val name: String
        get() = "loadProperty"

    public override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)

    public override fun getSignature(): String = "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"

    public override fun invoke(p1: MemberDeserializer, p2: Property): Any? = p1.loadProperty(p2)

    public companion object {
        // One shared instance, with arity 2 for the deserializer plus the property.
        @JvmField
        public val INSTANCE: PropertyLoaderReference = PropertyLoaderReference(2)
    }
}
