/*
 * Lets one mutation run at a time, ranked by priority. tryMutate swaps a new MutationRequest into
 * currentMutator and cancels the request it replaced. mutate starts a MutateBlock with the default
 * InputSource through ClipModifiers.runSuspend.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class MutatorMutex {

    /**
     * Holds the running MutationRequest, or null when none has been installed.
     */
    public final AtomicReference currentMutator = new AtomicReference((Object) null);

    public final Mutex mutex = MutexFactory.create();

    // Installs the request as the current mutation, cancelling the previous one unless it has a higher priority.
    public static final void tryMutate(MutatorMutex mutatorMutex, MutationRequest mutationRequest) {
        AtomicReference atomicReference = mutatorMutex.currentMutator;
        while (true) {
            MutationRequest mutationRequest2 = (MutationRequest) atomicReference.get();
            // Equal priority counts as winning, so a new request of the same priority replaces and
            // cancels the current one.
            if (mutationRequest2 == null || mutationRequest.priority.compareTo(mutationRequest2.priority) >= 0) {
                do {
                    // The inner loop retries the swap only while the slot still holds the request
                    // just read. If another thread changed it, the outer loop rereads the slot and
                    // re-checks priority against the newcomer.
                    if (atomicReference.compareAndSet(mutationRequest2, mutationRequest)) {
                        if (mutationRequest2 == null) {
                            return;
                        }
                        // The replaced request is cancelled only after the swap succeeds, so at
                        // most one request is installed at a time.
                        mutationRequest2.handle.cancel(new MutationInterruptedException("Mutation interrupted", 0));
                        return;
                    }
                } while (atomicReference.get() == mutationRequest2);
            } else {
                // The running mutation is left untouched and the caller's request is rejected.
                throw new CancellationException("Current mutation had a higher priority");
            }
        }
    }

    public static Object mutate(MutatorMutex mutatorMutex, Function1 function1, SuspendLambda continuation) {
        // Every call through mutate uses InputSource.Default.
        InputSource inputSource = InputSource.Default;
        mutatorMutex.getClass();
        return ClipModifiers.runSuspend(new MutateBlock(inputSource, mutatorMutex, function1, null, 4), continuation);
    }
}
