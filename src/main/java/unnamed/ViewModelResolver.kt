package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A view model provider over a store, factory and extras, looked up by class and key. */
class ViewModelResolver(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
    ViewModelProvider(store, factory, extras) {
    fun <T : ViewModel> get(modelClass: KClass<T>, key: String): T = get(key, modelClass)
}
