// coreC: coroutine scopes: a view model's own scope, and a scope over a given context.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeSupport {
    @JvmStatic fun scopeOf(owner: ViewModel): CoroutineScope = owner.viewModelScope
}

object ScopeFactory {
    @JvmStatic fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
