package unnamed

/** Guava's Supplier (what media3 takes for its providers) under the tree's name; Java users import it. */
typealias SupplierBase<T> = com.google.common.base.Supplier<T>
