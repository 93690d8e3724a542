package unnamed

import androidx.compose.runtime.key

/** The watch-history list's item key: a content's code (kind 13 of the compiled key lambdas). */
class FilterBase(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as MenuModel).code
}
