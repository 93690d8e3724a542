package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.ralromex.core.cast.googlecast.GoogleCastManager

/** Collectors of a state flow: 5 keeps a content's menu in the view model, 8 sets the cast state of the media shown. */
class StateCollectors(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> if (value is MenuInfo) (first as PlayerMenuViewModel).menuRepository.put(value)
            else -> {
                val manager = first as GoogleCastManager
                if (manager.currentMediaCode == second) manager.castState = value as Int
            }
        }
    }
}
