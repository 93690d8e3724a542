/*
 * Configures the Json instance that decodes an encoded route back into a TvingRoute subtype,
 * chosen by the polymorphic class discriminator. Plain route classes use their generated
 * serializers, while the singleton routes and the web and player routes are registered with
 * explicitly given serializers.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** Decodes the EXTRA_TVING_ROUTE payload into its route event. */
val routeJson = Json {
    // Keys in the payload that a route class does not declare are skipped instead of failing the
    // decode.
    ignoreUnknownKeys = true
    serializersModule = SerializersModule {
        // Decoding as TvingRoute fails for any type name that is not registered in this block.
        polymorphic(TvingRoute::class) {
            subclass(PlayerRoute::class); subclass(ShortsOpenRoute::class); subclass(DownloadListRoute::class); subclass(HomeSectionRoute::class)
            subclass(LiveRoute::class); subclass(HomeContentRoute::class); subclass(ClearRoute::class); subclass(MenuRoute::class)
            subclass(WebMenuRoute::class); subclass(WebRoute::class)
            // The singletons' serializers are cast to the subclass type that subclass() requires;
            // the cast is unchecked at runtime.
            @Suppress("UNCHECKED_CAST")
            subclass(LiveType2::class, LiveType2.INSTANCE.serializer() as kotlinx.serialization.KSerializer<LiveType2>)
            @Suppress("UNCHECKED_CAST")
            subclass(ShortsType3::class, ShortsType3.INSTANCE.serializer() as kotlinx.serialization.KSerializer<ShortsType3>)
            // The routes that start a web page, under their TvingRoute names.
            subclass(OpenLegacyWebEvent::class, AuthWebViewRouteSerializer)
            subclass(TvingWeb::class, TvingWebSerializer)
            subclass(AuthWebViewWithCheckEvent::class, AuthWebViewWithCheckSerializer)
            @Suppress("UNCHECKED_CAST")
            subclass(OpenEventEvent::class, EventPageSerializer.INSTANCE as kotlinx.serialization.KSerializer<OpenEventEvent>)
            // The player route with its sports page and source.
            subclass(PlaybackRoute::class, PlayerRouteSerializer)
        }
    }
}
