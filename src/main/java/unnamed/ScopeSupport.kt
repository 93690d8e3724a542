package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

// Coroutine scopes: a view model's own scope, and a scope over a given context.

object ScopeSupport {
    @JvmStatic fun scopeOf(owner: ViewModel): CoroutineScope = owner.viewModelScope
}
