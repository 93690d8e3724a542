package unnamed

import android.view.Choreographer

/**
 * The frame callback of a frame-driven [CommunityApiHolder] (its delegate the [FrameListener], its
 * helper the thread's Choreographer): hands each frame to the listener and asks for the next one
 * while [running].
 */
class FrameTicker(private val owner: CommunityApiHolder) : Choreographer.FrameCallback {
    @JvmField var running: Boolean = false

    fun start() {
        if (running) return
        running = true
        (owner.helper as Choreographer).postFrameCallback(this)
    }

    fun stop() {
        running = false
        (owner.helper as Choreographer).removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) return
        (owner.delegate as FrameListener).onFrame(frameTimeNanos)
        (owner.helper as Choreographer).postFrameCallback(this)
    }
}
