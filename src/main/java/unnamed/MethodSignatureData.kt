/*
 * Holds a method's return type, value parameters, type parameters and errors as a value whose
 * equality compares all four fields.
 */
package unnamed

class MethodSignatureData(
    val returnType: ContentType,
    val valueParameters: List<*>,
    val typeParameters: ArrayList<*>,
    val errors: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is MethodSignatureData) {
                if (returnType == other.returnType && valueParameters == other.valueParameters
                    && typeParameters == other.typeParameters && errors == other.errors
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val combined = HashHelpers.combine(returnType.hashCode() * 961, 31, valueParameters)
        val withTypeParameters = (typeParameters.hashCode() + combined) * 961
        return errors.hashCode() + withTypeParameters
    }

    /**
     * receiverType and hasStableParameterNames are printed as the fixed text null and false, since
     * the class has no fields for them.
     */
    override fun toString(): String {
        return "MethodSignatureData(returnType=" + returnType + ", receiverType=null, valueParameters=" + valueParameters +
            ", typeParameters=" + typeParameters + ", hasStableParameterNames=false, errors=" + errors + ")"
    }
}
