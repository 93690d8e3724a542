/*
 * Implements a Condition whose behaviour is chosen by kind. Kind 0 wraps a list of matched
 * elements and uses the ActivityUtils defaults for matching. Kind 1 wraps nested conditions and
 * combines them by first or any match. Kind 2, set by the single-target constructor, matches by
 * equality with one wrapped target.
 */
package unnamed

class CompositeCondition : Condition {
    val kind: Int
    val source: Any

    /**
     * Both branches store the list unchanged, so only kind decides how it is read later.
     */
    constructor(kind: Int, source: List<*>) {
        this.kind = kind
        if (kind != 1) {
            this.source = source
        } else {
            this.source = source
        }
    }

    /**
     * Every method sends kind 2 to its else branch.
     */
    constructor(source: ConditionTarget) {
        this.kind = 2
        this.source = source
    }

    override fun findMatch(target: ConditionTarget): MatchedElement? {
        when (kind) {
            0 -> {
                return ActivityUtils.defaultFindMatch(this, target)
            }
            1 -> {
                // First non-null match among the nested conditions.
                return SequenceUtils.firstOrNull(
                    SequenceUtils.mapNotNull(CollectionMaxUtil.asSequence(source as List<*>), FindMatchMapper(target, 0))
                ) as MatchedElement?
            }
            else -> {
                // A target equal to the wrapped one yields the shared MatchMarker, and any other
                // target yields null.
                return if (target == source as ConditionTarget) MatchMarker else null
            }
        }
    }

    override fun isEmpty(): Boolean {
        when (kind) {
            0 -> {
                return (source as List<*>).isEmpty()
            }
            // Counts as empty only when every nested condition is empty, so an empty list also
            // returns true.
            1 -> {
                val conditions = source as List<Condition>
                if (!conditions.isEmpty()) {
                    for (element in conditions) {
                        if (!(element.isEmpty())) {
                            return false
                        }
                    }
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun iterator(): Iterator<MatchedElement> {
        when (kind) {
            0 -> {
                return (source as List<MatchedElement>).iterator()
            }
            1 -> {
                val sequence = CollectionMaxUtil.asSequence(source as List<*>)
                // Chains iteration over the nested list through FlattenSequence, in list order.
                return FlattenIterator(FlattenSequence(sequence, FlattenMapper, SequenceIterator))
            }
            else -> {
                return NoElementsIterator
            }
        }
    }

    override fun matches(target: ConditionTarget): Boolean {
        when (kind) {
            0 -> {
                return ActivityUtils.defaultMatches(this, target)
            }
            1 -> {
                // Stops at the first nested condition that matches, in list order; an empty list
                // gives false.
                for (element in CollectionMaxUtil.asSequence(source as List<*>).iterable as Iterable<Condition>) {
                    if (element.matches(target)) {
                        return true
                    }
                }
                return false
            }
            else -> {
                return ActivityUtils.defaultMatches(this, target)
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                return source.toString()
            }
            else -> {
                // Only kind 0 prints its contents; the other kinds use the default object string.
                return super.toString()
            }
        }
    }
}
