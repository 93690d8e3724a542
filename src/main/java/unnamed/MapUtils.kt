package unnamed

// Small helpers the compiled code calls: a map builder, an index failure, a result read as text.

object MapUtils {
    @JvmStatic fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
