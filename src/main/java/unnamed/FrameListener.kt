package unnamed

/** Told of each display frame (Choreographer frame time in nanoseconds). */
fun interface FrameListener {
    fun onFrame(frameTimeNanos: Long)
}
