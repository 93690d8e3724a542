/*
 * Computes one common type for a set of types. commonSupertype flattens intersection types, strips
 * nullability when the nullability fold ends at NOT_NULL, deduplicates, then returns the lone
 * survivor, a combined integer-literal type, a single distinct type or an intersection.
 * removeSubsumed prunes list entries by a given relation and serves both pruning steps. Attributes
 * of the inputs are intersected separately and applied to the result.
 */
package unnamed

object CommonTypeCalculator {
    /**
     * Works on a copy and drops current when another remaining element, compared by reference,
     * satisfies equal(other, current); removed elements no longer count. With equality, of two
     * equal types the earlier goes and the later stays.
     */
    fun removeSubsumed(types: Collection<KotlinType>, equal: (KotlinType, KotlinType) -> Boolean): java.util.ArrayList<KotlinType> {
        val resultTypes = java.util.ArrayList(types)
        val iterator = resultTypes.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (resultTypes.isEmpty()) {
                continue
            }
            val others = resultTypes.iterator()
            while (true) {
                if (!others.hasNext()) {
                    break
                }
                val other = others.next()
                if (other === current) {
                    continue
                }
                if (equal(other, current)) {
                    iterator.remove()
                    break
                }
            }
        }
        return resultTypes
    }

    fun commonSupertype(types: java.util.ArrayList<KotlinType>): KotlinType {
        val flatTypes = java.util.ArrayList<KotlinType>()
        for (type in types) {
            // An intersection is replaced by its supertypes, each made nullable when the
            // intersection is marked nullable.
            if (type.getConstructor() is IntersectionType) {
                val supertypes = type.getConstructor().getSupertypes()

                val flattened = supertypes.map { supertype ->
                    var rightDelegate = ScrollModifiers.getRightDelegate(supertype)
                    if (type.isMarkedNullable()) rightDelegate = rightDelegate.withNullability(true)
                    rightDelegate
                }
                flatTypes.addAll(flattened)
            } else flatTypes.add(type)
        }
        // Only a NOT_NULL result of this fold makes the loop below strip nullability.
        var commonSuperTypeForAllSuperTypes = NullabilityState.START
        for (type in flatTypes) {
            commonSuperTypeForAllSuperTypes = commonSuperTypeForAllSuperTypes.combine(type)
        }
        val typesWithFlexibleAndNullabilityFlexibilityWithErrorTypes = LinkedHashSet<KotlinType>()
        for (type in flatTypes) {
            var adjusted = type
            if (commonSuperTypeForAllSuperTypes == NullabilityState.NOT_NULL) {
                // TypeWithFlag is rebuilt with its last flag true; then the first non-null result
                // of asFlexibleTypeOrNull, definitelyNotNullOrNull or withNullability(false) is
                // used.
                if (adjusted is TypeWithFlag) {
                    adjusted = TypeWithFlag(
                        adjusted.status,
                        adjusted.capturedConstructor,
                        adjusted.lowerType,
                        adjusted.typeAttributes,
                        adjusted.markedNullable,
                        true
                    )
                }
                adjusted = TypeSystemBridge.asFlexibleTypeOrNull(adjusted, false)
                    ?: ScopeFactory.definitelyNotNullOrNull(adjusted)
                    ?: adjusted.withNullability(false)
            }
            typesWithFlexibleAndNullabilityFlexibilityWithErrorTypes.add(adjusted)
        }
        // Attributes come from the original types, not the flattened ones; reduce throws on an
        // empty list, so types must not be empty.
        val typeFiltered = types.map { it.getAttributes() }

        // Keeps only the attributes that both sides carry with equal values.
        val commonAttributes = typeFiltered.reduce { acc, next ->
            if (acc.isEmpty() && next.isEmpty()) {
                acc
            } else {
                val shared = java.util.ArrayList<AttributeEntry>()
                for (index in TypeIndexedList.registry.indices.values) {
                    val mine = acc.arrayMap[index]
                    val theirs = next.arrayMap[index]
                    // When mine is null the result is null whatever theirs is.
                    val common = if (mine == null) {
                        if (theirs == null || mine != theirs) null else theirs
                    } else {
                        if (theirs != mine) null else mine
                    }
                    if (common != null) {
                        shared.add(common)
                    }
                }
                AttributeRegistry.create(shared)
            }
        }

        val result: KotlinType
        if (typesWithFlexibleAndNullabilityFlexibilityWithErrorTypes.size == 1) {
            result = typesWithFlexibleAndNullabilityFlexibilityWithErrorTypes.single()
        } else {
            // Here an element is removed when another remaining one is its strict subtype: for a
            // type A and a strict subtype B, only B remains.
            val filtered = removeSubsumed(typesWithFlexibleAndNullabilityFlexibilityWithErrorTypes, ::isStrictSupertype)
            var common: KotlinType? = null
            if (filtered.isNotEmpty()) {
                // Any null stays null for the rest of the fold. Two integer-literal types give a
                // literal over their shared possible types, e.g. {A, B} and {B, C} give {B}; a
                // literal paired with one of its possible types gives that type; anything else
                // gives null.
                common = filtered.reduce { left: KotlinType?, right: KotlinType? ->
                    if (left == null || right == null) {
                        null
                    } else {
                        val leftConstructor = left.getConstructor()
                        val rightConstructor = right.getConstructor()
                        when {
                            leftConstructor is IntegerLiteralConstructor && rightConstructor is IntegerLiteralConstructor -> {
                                val possibleTypes = leftConstructor.possibleTypes.toMutableSet()
                                possibleTypes.retainAll(rightConstructor.possibleTypes)
                                val constructor = IntegerLiteralConstructor(possibleTypes)
                                TypeFactory.simpleType(
                                    ErrorScopes.create(2, true, "unknown integer literal type"),
                                    TypeIndexedList.EMPTY,
                                    constructor,
                                    emptyList(),
                                    false
                                )
                            }
                            leftConstructor is IntegerLiteralConstructor ->
                                if (leftConstructor.possibleTypes.contains(right)) right else null
                            rightConstructor is IntegerLiteralConstructor && rightConstructor.possibleTypes.contains(left) -> left
                            else -> null
                        }
                    }
                }
            }
            // Fewer than two distinct types yield that single type; otherwise the intersection is
            // built from the whole adjusted set, not from distinctTypes.
            if (common == null) {
                val checker = TypeCheckers.DEFAULT
                val distinctTypes = removeSubsumed(filtered) { left, right -> checker.equalTypes(left, right) }
                common = if (distinctTypes.size < 2) {
                    distinctTypes.single()
                } else {
                    IntersectionType(typesWithFlexibleAndNullabilityFlexibilityWithErrorTypes).createType()
                }
            }
            result = common
        }
        return result.withAttributes(commonAttributes)
    }

    /**
     * Equal types never count, since each is a subtype of the other.
     */
    private fun isStrictSupertype(subtype: KotlinType, supertype: KotlinType): Boolean {
        val checker = TypeCheckers.DEFAULT
        return checker.isSubtypeOf(subtype, supertype) && !checker.isSubtypeOf(supertype, subtype)
    }
}
