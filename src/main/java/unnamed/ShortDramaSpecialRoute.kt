/*
 * Navigation destination for the short-drama special screen, with a lazily made serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

/** TvingRoute.ShortDramaSpecial. */
object ShortDramaSpecialRoute : NavigationEvent2 {
    /**
     * PUBLICATION lets racing threads run the factory, but all keep the first stored value.
     */
    private val serializerHolder = lazy(LazyThreadSafetyMode.PUBLICATION) { DependencyFactory(5).invoke() }

    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<ShortDramaSpecialRoute> = serializerHolder.value as KSerializer<ShortDramaSpecialRoute>

    override fun toString(): String = "ShortDramaSpecial"
}
