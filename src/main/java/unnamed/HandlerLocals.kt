package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The message dispatcher that the screen provides to its buttons. */
object HandlerLocals {
    @JvmField val local: ProvidableCompositionLocal<MessageDispatcher> = staticCompositionLocalOf { error("HandlerLocals.local is not provided") }

    /** The schedule items' handler; by default it adds nothing to the item's own action. */
    @JvmField val LOCAL_ITEM_HANDLER: ProvidableCompositionLocal<ScheduleItemHandler> = staticCompositionLocalOf { ScheduleItemHandler { } }
}
