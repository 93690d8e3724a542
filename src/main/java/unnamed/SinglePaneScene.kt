package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry

/**
 * A scene that renders a single [NavEntry] as one pane.
 *
 * @property key the key identifying this scene
 * @property entry the [NavEntry] to render
 * @property previousEntries the entries before [entry]
 */
internal class SinglePaneScene<T : Any>(
    override val key: Any,
    private val entry: NavEntry<T>,
    override val previousEntries: List<NavEntry<T>>,
) : ItemDescriptor<T> {
    /**
     * A single-pane scene always holds exactly one entry, the one it renders.
     */
    override val items: List<NavEntry<T>> = listOf(entry)

    override val content: @Composable (() -> Unit) =
        { entry.items() }

    /**
     * Two scenes are equal only when they are of the same class and key, entry, previous entries
     * and items all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SinglePaneScene<*>

        if (key != other.key) return false
        if (entry != other.entry) return false
        if (previousEntries != other.previousEntries) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the earlier result by 31 and adds the next field's hash, so field
        // order affects the value.
        var result = key.hashCode() * 31
        result = entry.hashCode() * 31 + result
        result = previousEntries.hashCode() * 31 + result
        return items.hashCode() * 31 + result
    }

    override fun toString(): String =
        "SinglePaneScene(key=$key, entry=$entry, previousEntries=$previousEntries, entries=$items)"
}
