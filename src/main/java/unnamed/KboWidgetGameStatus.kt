/*
 * A game's status as kept in the widget's serialized game data.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
enum class KboWidgetGameStatus { PREV, NOW, END, CANCEL, SUSPENDED }
