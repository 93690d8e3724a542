/*
 * Models an intersection of types as a type constructor whose supertypes are the given types.
 * Duplicates are dropped and the order of first occurrence is kept. Equality uses only that set,
 * and the hash is computed once at construction. Rendering sorts the types with a comparator made
 * from the mapper and joins them in braces.
 */
package unnamed

import java.util.AbstractCollection
import java.util.LinkedHashSet

class IntersectionType(typesToIntersect: AbstractCollection<TypeNode>) : TypeConstructorSpec, IntersectionConstructorMarker {
    var typeConstructor: TypeNode? = null

    init {
        // Emptiness is only queried here, never enforced
        typesToIntersect.isEmpty()
    }

    /**
     * A LinkedHashSet removes duplicate types but keeps their first-seen order, which
     * getSupertypes returns.
     */
    val types = LinkedHashSet(typesToIntersect)
    val hash = types.hashCode()

    fun createMemberScope(): SimpleTypeRef {
        return TypeIndexedList.create(
            TypeAttributeSet.EMPTY,
            this,
            emptyList(),
            false,
            CommonUtils.combineSources(
                "member scope for intersection type",
                types
            ),
            MultiCaseLambda(this, 2)
        )
    }

    override fun getDeclaration(): DirectiveList? {
        return null
    }

    override fun getSupertypes(): Collection<TypeNode> {
        return types
    }

    override fun isInner(): Boolean {
        return false
    }

    override fun getParameters(): List<TypeParameterNode> {
        return emptyList()
    }

    override fun getBuiltIns(): BuiltInsPackageFragment {
        // Built-ins come from the first type only; with an empty set, next() throws
        // NoSuchElementException.
        val builtIns = types.iterator().next().getConstructor().getBuiltIns()
        return builtIns
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Set equality ignores order, so {A, B} equals {B, A}.
        return if (other !is IntersectionType) false else types == other.types
    }

    override fun hashCode(): Int {
        return hash
    }

    override fun toString(): String {
        return render(ToStringMapper)
    }

    fun render(function1: Function1<Any?, Any?>): String {
        // Two types render as "{A & B}", sorted, so the text does not depend on insertion order.
        return types.sortedWith(MapLambda(function1, 2)).joinToString(
            " & ", "{", "}",
            transform = ToStringLambda(function1, 5)
        )
    }
}
