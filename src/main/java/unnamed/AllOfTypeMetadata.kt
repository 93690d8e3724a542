/*
 * Collapses a list of type entries into one object type: resolve walks matchAll in order, looks
 * references up in the supplied components map, takes object types as they are, and recurses into
 * nested entries of this same class. Properties and required names accumulate across those steps,
 * so a later entry replaces an earlier property of the same name. Equality and hashing add
 * typeName and matchAll to the base class state.
 */
package unnamed

class AllOfTypeMetadata(
    val typeName: String?,
    description: String?,
    val matchAll: ArrayList<AppFunctionTypeMetadata>,
    isNullable: Boolean
) : AppFunctionTypeMetadata(isNullable, description) {
    // Merges the properties and required names of all matched types into a single object type.
    fun resolve(componentsMetadata: FunctionComponentsMetadata): AppFunctionObjectTypeMetadata? {
        // Insertion order keeps each property at its first-seen position even when a later entry
        // replaces its value.
        val map = LinkedHashMap<String, AppFunctionTypeMetadata>()
        // Required names are deduplicated in first-seen order, e.g. [a, b] then [b, c] give [a, b,
        // c].
        val set = LinkedHashSet<String>()
        val i = matchAll.iterator()
        while (i.hasNext()) {
            val type = i.next()
            if (type is AppFunctionReferenceTypeMetadata) {
                val referenceDataType = type.referenceDataType
                val resolved = componentsMetadata.components.get(referenceDataType)
                if (resolved != null) {
                    // A reference that resolves to a non-object type is skipped and the merge goes
                    // on, unlike a missing reference.
                    if (resolved !is AppFunctionObjectTypeMetadata) {
                        continue
                    }
                    map.putAll(resolved.properties)
                    set.addAll(resolved.required)
                    continue
                }
                // A missing reference reports an error and drops everything merged so far by
                // returning null.
                CoroutineErrors.reportError(HashUtils.concat("Unable to resolve the ", referenceDataType))
                return null
            } else {
                if (type is AppFunctionObjectTypeMetadata) {
                    map.putAll(type.properties)
                    set.addAll(type.required)
                    continue
                } else {
                    if (type is AllOfTypeMetadata) {
                        // A nested allOf that fails to resolve returns null, and this call then
                        // returns null as well.
                        val objectType = type.resolve(componentsMetadata) ?: return null
                        map.putAll(objectType.properties)
                        set.addAll(objectType.required)
                    }
                    // Entries of any other type add nothing to the merged result.
                    continue
                }
            }
        }
        // The merged type is non-nullable with an empty description, whatever this instance holds;
        // only typeName is carried over.
        return AppFunctionObjectTypeMetadata(map, ListUtils2.toList(set), typeName, false, "")
    }

    override fun equals(other: Any?): Boolean {
        if (super.equals(other) && other is AllOfTypeMetadata) {
            return this.typeName == other.typeName &&
                    this.matchAll == other.matchAll
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        val result = super.hashCode() * 31 + matchAll.hashCode()
        // With a null typeName the hash is just result; otherwise it is typeName.hashCode() +
        // result * 31.
        return this.typeName?.let { it.hashCode() + result * 31 } ?: result
    }

    override fun toString(): String =
        HashUtils.appendAndBuild(
            StringBuilder("AppFunctionAllOfTypeMetadata(matchAll=").append(matchAll)
                .append(", isNullable=").append(isNullable).append(", description="),
            description, ')'
        )
}
