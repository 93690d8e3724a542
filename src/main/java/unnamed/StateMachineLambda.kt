package unnamed

class StateMachineLambda(val variant: Int, val source: Job) {

    // Runs the suspend operation of the source selected by variant
    suspend fun invokeSuspend() {
        when (variant) {
            // Variant 0 toggles between start and stop; every unlisted variant falls through to
            // start.
            0 -> if (!source.isRunning) source.start() else source.stop()
            1, 3, 10, 12 -> source.refresh()
            2, 8, 11 -> source.reload()
            4, 6, 13 -> source.stop()
            5, 7, 9 -> source.start()
            else -> source.start()
        }
    }
}
