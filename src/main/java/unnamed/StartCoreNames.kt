package unnamed

import com.ralromex.core.nav.TvingRoute

/** The screens' navigation events are the serializable route events. */
typealias PendingEvent = TvingRoute

/** A tab's screen route (the key of its back stack). */
interface ScreenRoute : TvingRoute

/** How a bottom sheet's function item is drawn (NONE: the plain row). */
enum class ButtonType { NONE }

/** Takes the navigation events that the screens raise. */
interface EventHandler {
    fun onEvent(event: PendingEvent)
}

/** A shorts player's route: the media it plays and, by its type, whether it plays, waits on an action or was switched away. */
interface ShortsRoute {
    val mediaCode: String
}

/** The home tab's screen route. */
object HomeRoute : ScreenRoute {
    @JvmStatic val INSTANCE get() = HomeRoute

    override fun toString() = "HomeRoute"
}

/** The My tab's top route (the bottom menu MY). */
object MyRoute : ConfigContract {
    override fun toString() = "My"
}

/** The cast button's controller action (the download player takes it and does nothing). */
object CastAction : ControllerAction {
    @JvmStatic val instance get() = CastAction
}

/** What the recently watched widget reads from the app's singleton component: the login state and the source of the recently watched list. */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface LastsWidgetEntryPoint {
    fun loginStateUseCase(): LoginStateUseCase

    fun lastsSource(): BandRepository
}
