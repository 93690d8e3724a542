package unnamed

/** The fragment's composite service: the primary and secondary dependencies, by kind (16 for the variant-1 fragment). */
class CompositeService(@JvmField val kind: Int, @JvmField val primary: PlainDependency, @JvmField val secondary: PlainDependency)
