/*
 * Adapts interval content for a lazy layout. a() reads its count from itemProvider.b().b, and
 * b(index) prefers itemsProvider.b(index), falling back to itemProvider.c(index) when that is
 * null. e(key) asks itemsProvider, and d composes each item through Component5 with the state's
 * pinned item list.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class mca(
    val state: LayoutState3,
    intervalContent: ListItemContent,
    val itemsProvider: androidx.compose.foundation.lazy.layout.c
) : o47 {
    val itemProvider: androidx.compose.foundation.lazy.layout.b = intervalContent

    public override fun a(): Int {
        return itemProvider.b().b
    }

    public override fun b(index: Int): Any {
        return this.itemsProvider.b(index) ?: itemProvider.c(index)
    }

    @Composable
    override fun d(index: Int, key: Any) {
        Component5(key, index, state.pinnedItemList, ComposeLambda10(this, index, 5))
    }

    public override fun e(key: Any): Int {
        return itemsProvider.a(key)
    }

    /**
     * Equality and hashCode use only itemProvider; state and itemsProvider are ignored.
     */
    public override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is mca) {
            false
        } else {
            val b1 = other.itemProvider
            itemProvider == b1
        }
    }

    public override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
