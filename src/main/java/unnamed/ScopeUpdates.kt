// The compiled code hands a restart group its recompose lambda by assigning it; these write-only properties pass it to Compose's updateScope.
package unnamed

import androidx.compose.runtime.ScopeUpdateScope

var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)

var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)

var ScopeUpdateScope.updateScope: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)
