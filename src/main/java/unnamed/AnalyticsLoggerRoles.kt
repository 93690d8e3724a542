// The targets of AnalyticsLogger's roles that no other class of the tree is: each role casts its
// target to one of these (AnalyticsLogger's constructors and methods).
package unnamed

/** Type 19's own target: the adapter that hands the callbacks it receives back to [logger]. */
class LoggerCallbackAdapter(@JvmField val logger: AnalyticsLogger)

/** Type 8's target: the definition of a tracking request. */
interface TrackingRequestDefinition

/** Type 7's target: the builder of a tracking request. */
interface TrackingRequestBuilder

/** Type 21's target: the loader of the preloaded config. */
interface PreloadConfigLoader

/** Type 9's target: builds and sends the Omniture request of a query (AnalyticsLogger.requestOmniture). */
interface OmnitureRequestBuilder {
    fun request(query: String): Any?
}

/** A band that AnalyticsLogger.loadPersonalizedBand builds: its type and the personalized items behind it. */
data class BandContent(val bandType: BandType, val items: List<*>)

/** The personalized items of a band and its title, if any, before they become a [BandContent]. */
class PersonalizedBandBuilder(@JvmField val items: List<*>, @JvmField val title: String?)

/** Builds a band from its personalized items. */
object BandResolver {
    /** The band of [bandType] holding the builder's items; a band without items is a failure. */
    @JvmStatic
    fun resolve(bandType: BandType, builder: PersonalizedBandBuilder): Result<BandContent> = runCatching {
        check(builder.items.isNotEmpty()) { "personalized band is empty" }
        BandContent(bandType, builder.items)
    }
}

/** A URL to check against the web view whitelist (AnalyticsLogger.checkWhiteList). */
data class WhiteListQuery(val url: String)
