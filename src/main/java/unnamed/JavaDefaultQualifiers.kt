/*
 * Holds a nullability qualifier, the collection of applicability types it covers and a
 * definitely-not-null flag, and compares instances by value across all three. The two-argument
 * constructor derives the flag from the qualifier's kind, so callers pass it explicitly only to
 * override that default.
 */
package unnamed

class JavaDefaultQualifiers(
    val nullabilityQualifier: NullabilityQualifier,
    val qualifierApplicabilityTypes: Collection<*>,
    val definitelyNotNull: Boolean
) {
    /**
     * For example, a qualifier whose kind is NOT_NULL yields definitelyNotNull = true, and any
     * other kind yields false.
     */
    constructor(
        nullabilityQualifier: NullabilityQualifier,
        qualifierApplicabilityTypes: Collection<*>
    ) : this(
        nullabilityQualifier,
        qualifierApplicabilityTypes,
        nullabilityQualifier.kind == NullabilityKind.NOT_NULL
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JavaDefaultQualifiers) {
            return false
        }
        if (nullabilityQualifier != other.nullabilityQualifier) {
            return false
        }
        if (qualifierApplicabilityTypes != other.qualifierApplicabilityTypes) {
            return false
        }
        return definitelyNotNull == other.definitelyNotNull
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, so equal instances always
        // hash equally.
        val result = (qualifierApplicabilityTypes.hashCode() + nullabilityQualifier.hashCode() * 31) * 31
        return result + if (definitelyNotNull) 1 else 0
    }

    override fun toString(): String {
        return "JavaDefaultQualifiers(nullabilityQualifier=$nullabilityQualifier, " +
            "qualifierApplicabilityTypes=$qualifierApplicabilityTypes, definitelyNotNull=$definitelyNotNull)"
    }
}
