/*
 * Pairs a type parameter with its type attributes as a value key; equals, hashCode and toString
 * all use both fields.
 */
package unnamed

class DataToEraseUpperBound(
    val typeParameter: TypeParameter,
    val typeAttribute: TypeAttributes
) {

    override fun equals(other: Any?): Boolean =
        other is DataToEraseUpperBound &&
                other.typeParameter == typeParameter &&
                other.typeAttribute == typeAttribute

    override fun hashCode(): Int {
        val typeParameterHashCode = typeParameter.hashCode()

        // The parameter hash is added twice, giving 32 times it plus the attribute hash; for
        // example, 2 and 5 give 2 + 62 + 5 = 69.
        return typeParameterHashCode +
                31 * typeParameterHashCode +
                typeAttribute.hashCode()
    }

    override fun toString(): String =
        "DataToEraseUpperBound(" +
                "typeParameter=$typeParameter, " +
                "typeAttr=$typeAttribute" +
                ")"
}
