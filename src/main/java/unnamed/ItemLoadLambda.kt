/*
 * Runs and then clears storeHolder's pending callbacks against a DataUpdater that shares the lock,
 * completion flag and result reference. It sets the flag under that lock, then returns the store
 * with its hash and a fetched count.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun ContinuationRunner2.loadItems(storeHolder: StoreHolder): IndexedValue2 {
    val holder = LockFactory.createDefaultConfig()
    val isComplete = Ref.BooleanRef()
    val resultRef = Ref.ObjectRef<InternalStoreRef?>()
    val ref = fetchSnapshot(true)
    resultRef.element = ref.value
    
    val dataUpdater = DataUpdater(holder, isComplete, resultRef, this)
    
    // Pending callbacks run once against the updater and are then dropped
    storeHolder.quaternary?.let { cleaners ->
        for (cleaner in cleaners) {
            cleaner(dataUpdater)
        }
    }
    storeHolder.quaternary = null
    
    holder.lock()
    try {
        isComplete.element = true
    } finally {
        holder.unlock(null)
    }
    
    val store = resultRef.element
    
    // A null store gives a hash of 0.
    return IndexedValue2(store, store?.hashCode() ?: 0, countProvider().fetchCount())
}
