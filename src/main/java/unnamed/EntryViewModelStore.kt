package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator

/**
 * The view model stores of one back stack's entries, one store per entry key. They live in a view
 * model of [owner]'s store (keyed by [keyHash], the host's position), so they survive configuration
 * changes and are cleared with that store; a popped entry's store is cleared at once. Each entry's
 * view models are built with [factory] and [extras], the entry getting [defaultArgs] as its
 * arguments.
 */
class EntryViewModelStore(
    owner: ViewModelStoreOwner,
    keyHash: Long?,
    private val defaultArgs: Bundle,
    private val extras: CreationExtras,
    private val factory: ViewModelProvider.Factory?,
) {
    /** The entries' stores, kept as a view model so they outlive the composition. */
    class Stores : ViewModel() {
        val byKey = LinkedHashMap<Any, ViewModelStore>()

        override fun onCleared() {
            byKey.values.forEach { it.clear() }
            byKey.clear()
        }
    }

    private val stores: Stores = ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = Stores() as T
    })["EntryViewModelStore:$keyHash", Stores::class.java]

    /** The owner of [key]'s store, which gives its view models this host's factory and extras. */
    fun ownerFor(key: Any): ViewModelStoreOwner {
        val store = stores.byKey.getOrPut(key) { ViewModelStore() }
        return object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore: ViewModelStore = store
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = factory ?: ViewModelProvider.NewInstanceFactory()
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(extras).apply { set(DEFAULT_ARGS_KEY, defaultArgs) }
        }
    }

    /** Clears and forgets the store of a popped entry. */
    fun clear(key: Any) {
        stores.byKey.remove(key)?.clear()
    }

    /** Clears and forgets every entry's store (the host's activity is finishing). */
    fun clearAll() {
        stores.byKey.values.forEach { it.clear() }
        stores.byKey.clear()
    }

    /** The decorator that gives each entry its own store and clears it when the entry is popped. */
    fun decorator(): NavEntryDecorator<Any> = NavEntryDecorator(
        onPop = { key -> clear(key) },
        decorate = { entry -> ProvideOwner(entry) },
    )

    @Composable
    private fun ProvideOwner(entry: NavEntry<Any>) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides ownerFor(entry.contentKey)) {
            entry.Content()
        }
    }
}
