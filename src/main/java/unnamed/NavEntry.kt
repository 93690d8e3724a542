/*
 * Describes one navigation destination: a key, a content key, metadata, and a composable lambda
 * that Content calls with the entry's key. The second constructor copies another entry's data but
 * uses new content. Equality needs all four fields to match, so an entry with equal data but
 * another lambda instance is a different entry.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class NavEntry<TContentKey : Any>(
    val key: Any,
    val contentKey: TContentKey,
    val metadata: Map<String?, Any?>,
    val content: @Composable (key: Any) -> Unit,
) {
    constructor(entry: NavEntry<TContentKey>, content: @Composable (key: Any) -> Unit) : this(
        key = entry.key,
        contentKey = entry.contentKey,
        metadata = entry.metadata,
        content = content,
    )

    @Composable
    fun Content() {
        content(key)
    }

    // Content lambdas are compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavEntry<*>
        return key == other.key &&
            contentKey == other.contentKey &&
            metadata == other.metadata &&
            content === other.content
    }

    override fun hashCode(): Int {
        // Each part is multiplied by 31 and added rather than chained, so swapping values between
        // fields leaves the sum unchanged.
        var result = key.hashCode() * 31
        result += contentKey.hashCode() * 31
        result += metadata.hashCode() * 31
        result += content.hashCode() * 31
        return result
    }

    override fun toString(): String =
        "NavEntry(key=$key, contentKey=$contentKey, metadata=$metadata, content=$content)"
}
