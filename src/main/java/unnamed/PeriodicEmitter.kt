/*
 * Uses a stored int value to decide which sharing signals to emit and when.
 */
package unnamed

class PeriodicEmitter(private val value: Int) {
    /**
     * A null function is skipped; otherwise it gets the value before the call suspends until the
     * wrapper has stopped.
     */
    suspend fun awaitAndNotify(
        wrapper: DensityWrapper,
        function: ((Int) -> Unit)?,
    ) {
        function?.invoke(value)
        wrapper.awaitStopped()
    }

    suspend fun emitPeriodic(
        timing: SubscriptionTimeouts,
        collector: FlowCollector2,
    ) {
        val ecsId = timing.replayExpirationMillis
        // A positive value emits only START and returns. Example: with value 0, a stop timeout of
        // 5000 and a replay expiration of 0, the method waits 5000 ms and then emits only
        // STOP_AND_RESET_REPLAY_CACHE.
        if (value > 0) {
            collector.emit(SharingSignal.START)
            return
        }

        val intervalMillis = timing.stopTimeoutMillis
        Delay.delay(intervalMillis)
        if (ecsId > 0) {
            collector.emit(SharingSignal.STOP)
            Delay.delay(ecsId)
        }
        collector.emit(SharingSignal.STOP_AND_RESET_REPLAY_CACHE)
    }
}
