// What DisplayState (the player overlay's view model) is built from and launches.
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The overlay's data: the profile and the player status it combines with the menu, and the reaction update. */
interface DisplayRepository : ReactionRepository {
    val profileFlow: Flow<Boolean>
    val statusFlow: Flow<Boolean>
}

interface IconFactory
interface OutputRegistry
interface PlayerControllerFactory

/** The screen's arguments. */
interface ArgumentSource
class ArgumentSourceImpl(val state: StateFlow<Bundle?>) : ArgumentSource

/** The page a player log is raised on. */
enum class ContentDetailPage { CONTENT_DETAIL, END_SCREEN }

/** The media type a log reports: a movie, or a VOD for every other type. */
enum class MediaKind(val code: String) { VOD("VOD"), MOVIE("MOVIE") }

/** What raised the reaction panel's log. */
interface EventTrigger

/** A controller button click that carries the controller's action. */
data class ControllerActionEvent(val action: ControllerAction) : PlayerClickEvent
