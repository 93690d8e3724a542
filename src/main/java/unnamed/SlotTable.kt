/*
 * Pairs a SlotSource with a fixed-length array of SlotGroup objects.
 */
package unnamed

class SlotTable(val source: SlotSource, val groups: Array<SlotGroup>)
