/*
 * Defines the short-drama analytics events. Screen-wide events carry only the screen.
 * ShortDramaContentEvent subclasses also carry the service type and the episode, plus a duration,
 * favorite flag or move step where the event needs one. shortDramaPlayProperties turns any content
 * event into the UnifiedPlayProperties of its episode.
 */
package unnamed

import java.util.Locale

/** Events of the short-drama screen. */
sealed class ShortDramaEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)

/** Short-drama events about one episode. */
sealed class ShortDramaContentEvent(
    screen: LayoutOwner,
    val serviceType: String?,
    val episode: ShortDramaEventContent,
) : ShortDramaEvent(screen)

class ShortDramaPlay(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)

class ShortDramaEnd(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent, val duration: Long?) :
    ShortDramaContentEvent(screen, serviceType, episode)

class ShortDramaEpisodeListDetailClick(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)

class ShortDramaFavoriteClick(
    screen: LayoutOwner,
    serviceType: String?,
    episode: ShortDramaEventContent,
    val favorite: Boolean,
) : ShortDramaContentEvent(screen, serviceType, episode)

class ShortDramaShareClick(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)

class ShortDramaSubtitleClick(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)

/**
 * moveStep tells whether the user stepped to the previous or the next episode.
 */
class ShortDramaMoveEpisodeClick(
    screen: LayoutOwner,
    serviceType: String?,
    episode: ShortDramaEventContent,
    val moveStep: ShortDramaMoveStep,
) : ShortDramaContentEvent(screen, serviceType, episode)

class ShortDramaEpisodeListClick(screen: LayoutOwner) : ShortDramaEvent(screen)

class ShortDramaEpisodeListEnter(screen: LayoutOwner) : ShortDramaEvent(screen)

class ShortDramaIdentificationEnter(screen: LayoutOwner) : ShortDramaEvent(screen)

class ShortDramaIdentificationComplete(screen: LayoutOwner) : ShortDramaEvent(screen)

class ShortDramaAdultPopupClick(screen: LayoutOwner) : ShortDramaEvent(screen)

class ShortDramaEnter(screen: LayoutOwner) : ShortDramaEvent(screen)

/** The play properties of a short drama's episode. */
fun shortDramaPlayProperties(event: ShortDramaContentEvent): UnifiedPlayProperties {
    val episode = event.episode
    // The home type falls back to the event screen's name upper-cased with Locale.ROOT, so a
    // screen named home gives HOME whatever the device language. The service type is fixed to
    // SHORT_DRAMA, and defaultYn goes through booleanParameterValue.
    return UnifiedPlayProperties(
        episode.homeType ?: event.screen.name.uppercase(Locale.ROOT), "SHORT_DRAMA",
        null, episode.programCode, episode.code, episode.programName, null, episode.position,
        null, null, null, null, null, null, -1, -1,
        episode.bandModel, episode.abTestGroup, booleanParameterValue(episode.defaultYn), null,
        serviceTypeName(event.serviceType), 0)
}
