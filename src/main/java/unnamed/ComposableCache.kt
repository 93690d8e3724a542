/*
 * Hands out one composable wrapper per key value and reuses it while the stored group key and
 * child scope still match. On a mismatch, the entry is replaced. Entries live in a KeyedStore, and
 * each entry builds its ComposableLambda the first time it is asked for. lookupValue checks the
 * same store first and falls back to the provider's SlotTable on a miss.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ComposableCache(
    val scope: Scope,
    val slotTableProvider: ActionLambda5
) {
    init {
        val hashes = ArrayHelper.longArray
    }

    val cache = KeyedStore()

    fun getComposable(i: Int, value: Any?, childScope: Any?): Function2<*, *, *> {
        val storedEntry = cache.get(value) as CacheEntry2?
        if (storedEntry != null && storedEntry.groupKey == i && storedEntry.value == childScope) {
            val composableWrapper = storedEntry.composable
            return if (composableWrapper == null) {
                val owner = storedEntry.owner
                val onDispose = SwitchLambda5(20, owner, storedEntry)
                ComposableLambda(818252804, onDispose, true).also { storedEntry.composable = it }
            } else composableWrapper
        }

        // This replaces whatever entry was stored under this value, so a stale wrapper is dropped
        // rather than reused.
        val newEntry = CacheEntry2(this, i, value, childScope)
        cache.set(value, newEntry)
        val existingWrapper = newEntry.composable
        if (existingWrapper == null) {
            val onDispose = SwitchLambda5(20, this, newEntry)
            return ComposableLambda(818252804, onDispose, true).also { newEntry.composable = it }
        }
        return existingWrapper
    }

    /**
     * A null input returns null without touching the store, and a table miss (index -1) also
     * yields null.
     */
    fun lookupValue(value: Any?): Any? {
        if (value != null) {
            val storedEntry = cache.get(value) as CacheEntry2?
            if (storedEntry != null) {
                return storedEntry.value
            } else {
                val table = slotTableProvider.invoke() as SlotTable
                val key = table.indexOf(value)
                if (key != -1) {
                    return table.valueAt(key)
                }
            }
        }
        return null
    }
}
