// coreC: names that stand for served library classes.
package unnamed

typealias ImmutableMapHelper<K, V> = com.google.common.collect.ImmutableMap<K, V>
