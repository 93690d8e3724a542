/*
 * Supplies the member names and members of a Java class model's scope, and it never has
 * classifiers. Each name set merges the member index from createMemberIndex, a CachedClassFinder
 * filtered by StaticMemberFilter, with what is reachable from ownerScope. For functions that is
 * the parent scope from ComposeUtils3.findParentScope, and for properties it is a depth-first
 * walk. Enum classes also get values, valueOf and entries. Lookups by name run their candidates
 * through OverrideResolver.resolveOverrides against what result already holds.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ScopeMemberScope(
    v: ComponentHolder,
    val classDescriptor: JavaClassModel,
    val ownerScope: LazyClassDescriptor
) : MemberScopeBase(v, null) {
    override fun findClassifier(name: Name, i: Int): ClassifierModel? {
        // Looking up a classifier returns null for any value of i.
        return null
    }

    override fun computeClassifierNames(id: RequestKey, function: Function1<Any, Boolean>?): Set<Any> {
        return EmptySets.EMPTY
    }


    /**
     * Adds, in order, the indexed method names, the parent scope's names (none without a parent),
     * VALUES and VALUE_OF for enums, and the DefaultSyntheticProvider's names; the set drops
     * duplicates.
     */
    override fun computeFunctionNames(id: RequestKey, function: Function1<Any, Boolean>?): Set<Any> {
        val set = CollectionsHelper.toMutableSet((memberIndex.invoke() as MemberIndex).methodNames() as Iterable<*>)
        val nearestNode = ComposeUtils3.findParentScope(ownerScope)
        set.addAll(nearestNode?.names() ?: EmptySets.EMPTY)
        if (classDescriptor.klass.isEnum) {
            set.addAll(CollectionUtils.listOf(arrayOf(EnumMemberNames.VALUES, EnumMemberNames.VALUE_OF)))
        }
        val b = this.componentHolder
        set.addAll(((b.components as ComponentContext).syntheticProvider as DefaultSyntheticProvider).getFunctionNames(b, ownerScope))
        return set
    }

    /**
     * Lets the DefaultSyntheticProvider append generated functions with this name straight into
     * functions.
     */
    override fun computeExtraFunctions(name: Name, functions: ArrayList<Any>) {
        val b = this.componentHolder
        val provider = (b.components as ComponentContext).syntheticProvider
        (provider as DefaultSyntheticProvider).generateFunctions(b, ownerScope, name, functions)
    }

    override fun createMemberIndex(): MemberIndex {
        return CachedClassFinder(classDescriptor, StaticMemberFilter.INSTANCE)
    }

    /**
     * Parent-scope functions with this name, or none when there is no parent, are resolved against
     * result before the enum members are added.
     */
    override fun computeFunctions(result: LinkedHashSet<Any>, name: Name) {
        val nearestNode = ComposeUtils3.findParentScope(ownerScope)
        val resolvedFrom = if (nearestNode == null) {
            EmptySets.EMPTY
        } else {
            CollectionsHelper.toSet(nearestNode.functionsNamed(name, 15) as Iterable<*>)
        }
        val components = this.componentHolder.components as ComponentContext
        result.addAll(
            OverrideResolver.resolveOverrides(
                components.errorReporter,
                ownerScope,
                name,
                (components.checker as TypeCheckerHolder).overridingUtil,
                result,
                resolvedFrom
            )
        )

        if (classDescriptor.klass.isEnum) {
            // The two enum names differ, so returning after values only skips a check that cannot
            // match.
            if (name == EnumMemberNames.VALUES) {
                result.add(ChannelFactory2.createValuesFunction(ownerScope))
                return
            }
            if (name == EnumMemberNames.VALUE_OF) {
                result.add(ChannelFactory2.createValueOfFunction(ownerScope))
            }
        }
    }

    override fun computeProperties(name: Name, result: ArrayList<Any>) {
        val incompleteFromJavaOrKotlin = LinkedHashSet<Any>()
        val matcher = NameFilterLambda(name, 1)
        // Collects the properties with this name found on a depth-first walk from ownerScope into
        // incompleteFromJavaOrKotlin, which both branches below read.
        GraphTraversal.dfs(ListFactory.listOf(ownerScope), NeighborProviders.DEFAULT, CollectingPredicate(ownerScope, incompleteFromJavaOrKotlin, matcher))
        val b2 = this.componentHolder
        if (!result.isEmpty()) {
            val components = b2.components as ComponentContext
            result.addAll(
                OverrideResolver.resolveOverrides(
                    components.errorReporter,
                    ownerScope,
                    name,
                    (components.checker as TypeCheckerHolder).overridingUtil,
                    result,
                    incompleteFromJavaOrKotlin
                )
            )
        } else {
            // With result empty, the collected properties are grouped by the member
            // unwrapSingleChain reaches, and each group is resolved separately. For example, two
            // entries that both unwrap to P form one call, and a third that unwraps to Q forms
            // another.
            val popularVar = incompleteFromJavaOrKotlin
                .groupBy { unwrapSingleChain(it as WrappedType2) }
                .flatMap { en ->
                    val components = b2.components as ComponentContext
                    OverrideResolver.resolveOverrides(
                        components.errorReporter,
                        ownerScope,
                        name,
                        (components.checker as TypeCheckerHolder).overridingUtil,
                        result,
                        en.value
                    )
                }
            result.addAll(popularVar)
        }
        if (classDescriptor.klass.isEnum && name == EnumMemberNames.ENTRIES) {
            // createEntriesProperty may return null, and then no entries property is added.
            ChannelFactory2.createEntriesProperty(ownerScope)?.let { result.add(it) }
        }
    }

    override fun computePropertyNames(id: RequestKey): Set<Any> {
        // Indexed field names, plus every name collected on the walk from ownerScope, plus ENTRIES
        // for enums.
        val set = CollectionsHelper.toMutableSet((memberIndex.invoke() as MemberIndex).fieldNames() as Iterable<*>)
        GraphTraversal.dfs(ListFactory.listOf(ownerScope), NeighborProviders.DEFAULT, CollectingPredicate(ownerScope, set, CollectionSelector.INSTANCE))
        if (classDescriptor.klass.isEnum) {
            set.add(EnumMemberNames.ENTRIES)
        }
        return set
    }

    override fun ownerDeclaration(): DeclarationModel = ownerScope

    companion object {
        @JvmField
        val RESERVED: Int = 0

        // Follows members of kind 2 down through their overridden members to a single one.
        @JvmStatic
        fun unwrapSingleChain(wrapped: WrappedType2): WrappedType2 {
            if (wrapped.kindOrdinal() != 2) {
                return wrapped
            }
            val collection = wrapped.overridden()
            val iterable = collection as Iterable<WrappedType2>
            // Each overridden member is unwrapped recursively, and the set drops repeats, so a
            // member reached along several paths counts once before the single element is taken.
            val list = ArrayList<Any?>(CollectionSizeUtil.collectionSizeOrDefault(iterable, 10))
            for (item in iterable) {
                list.add(unwrapSingleChain(item))
            }
            return CollectionsHelper.singleElement(CollectionsHelper.toList(CollectionsHelper.toMutableSet(list))) as WrappedType2
        }
    }
}
