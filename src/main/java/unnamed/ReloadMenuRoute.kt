package unnamed

import kotlinx.serialization.KSerializer

// The TvingRoute destinations ReloadMenu and ShortDramaSpecial: stateless routes that kotlinx
// serialization writes as objects (DependencyFactory ids 2 and 5 build their serializers).

/** TvingRoute.ReloadMenu. */
object ReloadMenuRoute : NavigationEvent2 {
    private val serializerHolder = lazy(LazyThreadSafetyMode.PUBLICATION) { DependencyFactory(2).invoke() }

    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<ReloadMenuRoute> = serializerHolder.value as KSerializer<ReloadMenuRoute>

    override fun toString(): String = "ReloadMenu"
}
