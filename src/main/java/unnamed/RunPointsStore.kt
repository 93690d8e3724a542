package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The player detail's run-point state (SwitchCallback kind 22 fills it): the [RunPoints] and their label. */
class RunPointsStore {
    val runPoints = MutableStateFlow<Any?>(null)
    val pointLabel = MutableStateFlow<Any?>(null)
}
