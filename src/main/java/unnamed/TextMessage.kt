package unnamed

import com.ralromex.core.ui.model.UiText

/** A message to show the user as text (UiEffectCollector, ScheduleEventCollector; the state dialog shows it). */
data class TextMessage(@JvmField val text: UiText) : ResultState
