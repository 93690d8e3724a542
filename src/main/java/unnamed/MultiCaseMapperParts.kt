// The types MultiCaseMapper's cases read and build.
package unnamed

/** The frame capture in progress (case 3 logs a cancelled capture only while one exists). */
class FrameCaptureHolder {
    companion object {
        @JvmField
        var instance: FrameCaptureHolder? = null
    }
}

/** A view that reloads what it shows (case 5 refreshes it while it is attached to a window). */
interface RefreshableView {
    val isAttachedToWindow: Boolean
    fun refresh()
}

/** An entry whose payload case 6 hands back. */
interface EntryHolder {
    val payload: Any?
}

/** Property values that a receiver takes over as a whole (case 9 resets a receiver to the defaults). */
class PropertyValues {
    companion object {
        @JvmField
        val DEFAULT = PropertyValues()
    }
}

interface PropertyReceiver {
    var values: PropertyValues
}

object PropertyUtils {
    @JvmStatic
    fun assign(receiver: PropertyReceiver, values: PropertyValues) {
        receiver.values = values
    }
}

/** Case 10's table: 32 groups over a source, each group with four entries and four states and nothing selected. */
interface SlotSource
class SlotEntry
class SlotState
class SlotBuffer

class SlotGroup {
    var entries: List<SlotEntry> = emptyList()
    var entryIndex: Int = -1
    var states: List<SlotState> = emptyList()
    var stateIndex: Int = -1
}

class SlotTable(val source: SlotSource, val groups: Array<SlotGroup>)

/** The sheet settings case 18 receives. */
interface SheetConfig

/** A map as case 19 snapshots it. */
data class MapSnapshot(val map: Map<*, *>)

/** An item of a layout, and its selection at an index (cases 20 and 21 select the first item). */
interface LayoutItem
data class ItemSelection(val item: LayoutItem, val index: Int)
