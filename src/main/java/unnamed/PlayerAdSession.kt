package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer
import java.util.WeakHashMap

/**
 * The ad and Conviva state that the core keeps beside a [TvingExoPlayer] (which is built without
 * the core): its client-side ad manager, its Conviva collector, and the tracker of its inserted ads.
 * The DI attaches one to each player it makes; the player's flow collectors reach it through the
 * extensions below.
 */
class PlayerAdSession(val adManager: PlayerConfig2, val convivaCollector: ConvivaCollectorImpl) {
    val adTracker = AdTracker()

    init {
        convivaCollector.adManager = adManager
    }

    /** Conviva reports ads once its ad analytics session is set up. */
    fun isConvivaEnabled() = convivaCollector.adAnalytics != null

    companion object {
        private val sessions = WeakHashMap<TvingExoPlayer, PlayerAdSession>()

        @JvmStatic
        fun attach(player: TvingExoPlayer, session: PlayerAdSession): TvingExoPlayer {
            synchronized(sessions) { sessions[player] = session }
            player.analyticsListeners += ConvivaAnalyticsListener(player)
            return player
        }

        fun of(player: TvingExoPlayer): PlayerAdSession =
            synchronized(sessions) { checkNotNull(sessions[player]) { "No ad session attached to $player" } }
    }
}

val TvingExoPlayer.adSession: PlayerAdSession get() = PlayerAdSession.of(this)
