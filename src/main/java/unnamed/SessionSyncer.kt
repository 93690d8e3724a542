package unnamed

import kotlin.coroutines.Continuation

/** Syncs a session once per run: [syncSession] is the sync itself. */
class SessionSyncer(private val syncSession: suspend () -> Unit) {
    companion object {
        @JvmStatic
        fun sync(syncer: SessionSyncer, completion: Continuation<*>): Any? =
            runSuspendStep(completion) { syncer.syncSession() }
    }
}
