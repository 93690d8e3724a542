package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

/**
 * The shorts feed as a top route with its opening arguments (the ShortsFragment's ARG_* bundle that
 * ComposeScreenRenderer builds from it): the feed's query, the media pinned first, the bottom menu
 * it opens under, the screen name and the source page and service types for the logs.
 */
class ShortsTopRouteB(
    @JvmField val shortsParams: String? = null,
    @JvmField val pinnedMediaCode: String? = null,
    @JvmField val screenName: String? = null,
    @JvmField val menuType: MenuType? = null,
    @JvmField val sourcePageType: String? = null,
    @JvmField val serviceType: String? = null,
) : ConfigContract {
    /** A route that opens the feed on [query] (the encoded query of a band's api address). */
    constructor(query: String?) : this(shortsParams = query, pinnedMediaCode = null)

    override fun equals(other: Any?): Boolean =
        other is ShortsTopRouteB && shortsParams == other.shortsParams && pinnedMediaCode == other.pinnedMediaCode &&
            screenName == other.screenName && menuType == other.menuType && sourcePageType == other.sourcePageType &&
            serviceType == other.serviceType

    override fun hashCode(): Int =
        listOf(shortsParams, pinnedMediaCode, screenName, menuType, sourcePageType, serviceType).hashCode()
}
