/*
 * Something that attaches itself to a given callback handle when asked.
 */
package unnamed

interface CallbackSource {
    fun attach(handle: CallbackHandle)
}
