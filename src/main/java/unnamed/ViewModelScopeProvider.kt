package unnamed

import androidx.lifecycle.viewModelScope

/** A view model's coroutine scope, as the compiled callers reach it. */
object ViewModelScopeProvider {
    @JvmStatic fun scopeOf(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
    @JvmStatic fun viewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
