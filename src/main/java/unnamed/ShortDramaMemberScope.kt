/*
 * Exposes a lazily loaded set of functions and properties, each list computed once through the
 * storage manager, and answers lookups by name against them.
 */
package unnamed

internal class ShortDramaMemberScope(
    storageManager: ModuleName,
    val scope: DataSource
) : AbstractSetProvider() {
    private val functions: List<FunctionMember> by storageManager.createLazyValue(ScopeMembersLoader(this, 0))
    private val properties: List<PropertyMember> by storageManager.createLazyValue(ScopeMembersLoader(this, 1))

    override fun getContributedDescriptors(
        kindFilter: RequestKey,
        nameFilter: (Name) -> Boolean
    ): Collection<Any> {
        // Returns every member, ignoring both filters.
        return functions + properties
    }

    override fun getContributedVariables(
        name: Name,
        location: Int
    ): Collection<Any> {
        // A location of 0 throws before any lookup; otherwise members are matched by exact name.
        if (location == 0) throw NullPointerException()
        return properties.filterTo(CompactList()) { it.getName() == name }
    }

    override fun getContributedClassifier(
        name: Name,
        location: Int
    ): Any? {
        if (location == 0) throw NullPointerException()
        // Classifiers are never contributed.
        return null
    }

    override fun getContributedFunctions(
        name: Name,
        location: Int
    ): Collection<Any> {
        if (location == 0) throw NullPointerException()
        return functions.filterTo(CompactList()) { it.getName() == name }
    }
}
