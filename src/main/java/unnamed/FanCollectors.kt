package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The program codes of each fan change, for the screens that keep fan state (no replay: only live collectors hear them). */
object FanCollectors {
    val deleteCollector: MutableSharedFlow<List<FanDeleteProgram>> = MutableSharedFlow()
    val registerCollector: MutableSharedFlow<List<FanRegisterProgram>> = MutableSharedFlow()
}
