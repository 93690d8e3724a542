package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads band content and hands board requests to the authentication gate.
 */
class AuthGateLoader(
    private val repository: LastsWidgetContent,
    private val context: Context,
    private val options: BandContentOptions
) {

    /**
     * Loads band content asynchronously.
     *
     * @param scope The scope the board action is run in
     */
    suspend fun loadBoard(scope: BoardScope) {
        // Starts empty; the runner holds the board job slot, which is swapped atomically rather
        // than guarded by a lock.
        val boardJob = AtomicReference<Any?>(null)
        val switchJob = SwitchJobRunner(boardJob, scope)

        val fetchBoardAction = FetchBoardAction(
            repository = repository,
            context = context,
            options = options
        )

        // The fetch runs through the switch runner instead of directly, so it shares that job
        // slot.
        runWithSwitchJob(switchJob, fetchBoardAction)
    }

    /**
     * Checks the authentication gate for the band content.
     * When the check returns false, a new board request is passed to the gate;
     * otherwise the request already held by the gate is notified.
     *
     * @param gate The authentication gate handler
     */
    suspend fun checkGate(gate: AuthGateHandler) {
        val id = options.id

        // The same key is used for the closed check and the request lookup, so a gate found closed
        // must already hold a request under that key or the lookup throws.
        val isGateClosed = gate.isGateClosed(context, bandContentGateKey(id))

        when {
            // A gate that is not closed gets a fresh request; only a closed gate reuses the one it
            // holds.
            !isGateClosed -> {
                gate.showGate(
                    context,
                    BoardRequest(
                        repository = repository,
                        options = options
                    )
                )
            }

            else -> gate.requests[bandContentGateKey(id)]!!
                .handle(GateOpened)
        }
    }
}
