package unnamed

// What TaskLambda2's cases 0 and 1 call.

/** Takes a step of [delta] and answers how much of it was consumed (a scroll or drag step). */
fun interface FloatStepper {
    fun step(delta: Float): Float
}
