/*
 * Declares one dispatch callback taking an item and an integer code.
 */
package unnamed

interface ViewTagger {
    fun dispatch(item: DispatchItem, code: Int)
}
