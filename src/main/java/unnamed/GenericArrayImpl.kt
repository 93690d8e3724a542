package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayImpl(componentType: Type) : GenericArrayType, Type {

    val componentType: Type = componentType

    override fun equals(other: Any?): Boolean {
        // Any GenericArrayType with an equal component type matches, including JDK
        // implementations, consistent with hashCode using only the component.
        return other is GenericArrayType &&
                componentType == (other as GenericArrayType).genericComponentType
    }

    override fun getGenericComponentType(): Type {
        return componentType
    }

    override fun getTypeName(): String {
        // A component of String gives "java.lang.String[]".
        return TypeNames.render(componentType) + "[]"
    }

    override fun hashCode(): Int {
        return componentType.hashCode()
    }

    override fun toString(): String {
        return getTypeName()
    }
}
