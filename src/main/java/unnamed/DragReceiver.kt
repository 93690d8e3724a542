package unnamed

/** Takes the packed offset of a drag. */
fun interface DragReceiver {
    fun onOffset(packedOffset: Long)
}
