package unnamed

import kotlin.coroutines.CoroutineContext

/** Key of [DensityElement] in a coroutine context. */
object DensityElementKey : CoroutineContext.Key<DensityElement> {
    @JvmField val g: DensityElementKey = this
}
