/*
 * Serializes an enum list as only its enum class and rebuilds it on deserialization. readResolve
 * swaps this proxy for an ImmutableEnumList of every constant the class declares, in declaration
 * order.
 */
package unnamed;

import java.io.Serializable;

public final class EnumValuesProxy implements Serializable {
    public final Class enumClass;
    public EnumValuesProxy(Enum[] enumArr) {
        enumArr.getClass();
        Class<?> componentType = enumArr.getClass().getComponentType();
        componentType.getClass();
        this.enumClass = componentType;
    }
    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        enumConstants.getClass();
        return new ImmutableEnumList((Enum[]) enumConstants);
    }
}
