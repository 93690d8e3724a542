/*
 * A zero-argument function whose variant picks what to compute from owner. Variant 0 gathers every
 * classifier, function and property the owner finds by name into one de-duplicated list. Variants
 * 1 to 4 return a single name set or the member index. Any other variant reads the component cache
 * and returns null. The three-argument constructor ignores its context and source and always takes
 * that last branch.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DerivedSetSupplier(
    val owner: DerivedSetOwner,
    val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(owner: DerivedSetOwner, context: ScopeContext, source: ScopeSource) : this(owner, 5)

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val filter = IdSet.all
                val nameFilter = DefaultOptions.nameFilter
                // LinkedHashSet drops duplicate descriptors while keeping lookup order:
                // classifiers first, then functions, then properties.
                val set = LinkedHashSet<Any?>()
                val acceptsClassifiers = filter.accepts(IdSet.classifierMask)
                val excludes = filter.excludes
                if (acceptsClassifiers) {
                    for (name in owner.classNames(filter, nameFilter) as Set<Name>) {
                        nameFilter.invoke(name)
                        val classifier = owner.findClassifier(name, 13)
                        if (classifier != null) {
                            set.add(classifier)
                        }
                    }
                }
                // Functions and properties are skipped when the filter's exclusions contain
                // KindExclusion.instance. Classifiers are not checked against it.
                if (filter.accepts(IdSet.functionMask) && !excludes.contains(KindExclusion.instance)) {
                    for (name in owner.functionNames(filter, nameFilter) as Set<Name>) {
                        nameFilter.invoke(name)
                        set.addAll(owner.findFunctions(name, 13))
                    }
                }
                if (filter.accepts(IdSet.variableMask) && !excludes.contains(KindExclusion.instance)) {
                    for (name in owner.propertyNames(filter) as Set<Name>) {
                        nameFilter.invoke(name)
                        set.addAll(owner.findProperties(name, 13))
                    }
                }
                return CollectionMaxUtil.toList(set)
            }
            1 -> return owner.classNames(IdSet.classifiers, null)
            2 -> return owner.memberIndex()
            3 -> return owner.functionNames(IdSet.functions, null)
            4 -> return owner.propertyNames(IdSet.variables)
            else -> {
                val components = owner.context.components as ComponentHolder
                components.cache
                return null
            }
        }
    }
}
