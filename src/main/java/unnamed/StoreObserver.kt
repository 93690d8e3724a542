/*
 * Registers a lifecycle observer while the effect is active and removes it on dispose; the store
 * is cleared on the destroy of a finishing activity.
 */
package unnamed

/** The entry stores' lifecycle observer (kind 27): the stores are cleared when their activity finishes. */
class StoreObserver(
    private val kind: Int,
    private val store: EntryViewModelStore,
    private val lifecycle: androidx.lifecycle.Lifecycle,
) : Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        // A destroy for a configuration change leaves isFinishing false, so the store is kept; a
        // source that is not an Activity casts to null and never clears it.
        val observer = androidx.lifecycle.LifecycleEventObserver { source, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && (source as? android.app.Activity)?.isFinishing == true) {
                store.clearAll()
            }
        }
        lifecycle.addObserver(observer)
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
