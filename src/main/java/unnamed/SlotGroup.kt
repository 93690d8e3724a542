/*
 * Holds mutable lists of SlotEntry and SlotState, each with an index that starts at -1.
 */
package unnamed

class SlotGroup {
    var entries: List<SlotEntry> = emptyList()
    var entryIndex: Int = -1
    var states: List<SlotState> = emptyList()
    var stateIndex: Int = -1
}
