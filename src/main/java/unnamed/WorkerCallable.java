/*
 * Callable over a WorkLauncher chosen by kind: kind 0 checks the in-memory work spec and returns
 * true when the work should not run now; any other kind moves the stored work from ENQUEUED to
 * RUNNING and returns whether it did.
 */
package unnamed;

import java.util.concurrent.Callable;
import androidx.work.WorkInfo;

public final class WorkerCallable implements Callable {
    public final int kind;
    public final WorkLauncher worker;

    public WorkerCallable(WorkLauncher worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object call() {
        int currentKind = kind;
        WorkLauncher thisWorker = worker;
        switch(currentKind) {
            case 0 -> {
                RequestKey workSpec = thisWorker.workSpec;
                WorkInfo.State state = workSpec.state;
                String workSpecId = workSpec.id;
                Boolean onExecute;
                // Anything not ENQUEUED is finished with: it is logged and reported as true.
                if (state != WorkInfo.State.ENQUEUED) {
                    String tag = ForegroundInfoKt.TAG;
                    Logger2 logger = Logger2.get();
                    logger.debug(tag, workSpecId + " is not in ENQUEUED state. Nothing more to do");
                    onExecute = true;
                } else {
                    // A one-time spec with no prior attempts runs at once; periodic work or a
                    // retry is checked against its next run time. Example: periodic work due 10000
                    // ms from now gives true.
                    if (!workSpec.isPeriodic() && (workSpec.state != WorkInfo.State.ENQUEUED || workSpec.attemptCount <= 0)) {
                        onExecute = false;
                    } else {
                        thisWorker.clock.getClass();
                        if (System.currentTimeMillis() < workSpec.nextRunTime()) {
                            Logger2 logger = Logger2.get();
                            logger.debug(ForegroundInfoKt.TAG, "Delaying execution for " +
                                    workSpecId + " because it is being executed before schedule.");
                            onExecute = true;
                        } else {
                            onExecute = false;
                        }
                    }
                }
                return onExecute;
            }
            default -> {
                WorkSpecDao workDatabase = thisWorker.workSpecDao;
                String workSpecId = thisWorker.workSpecId;
                // The state is read from the database rather than the in-memory spec, so only work
                // still stored as enqueued is claimed.
                WorkInfo.State currentState = workDatabase.getState(workSpecId);
                WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
                boolean isEnqueued = false;
                // The RUNNING state, the query and the stop reason are written only when the
                // stored state was ENQUEUED.
                if (currentState == enqueued) {
                    workDatabase.setState(WorkInfo.State.RUNNING, workSpecId);
                    ((Number) ChannelHelper.runQuery(workDatabase.database, false, true, new IdStatement(workSpecId, 0))).intValue();
                    workDatabase.setStopReason(-256, workSpecId);
                    isEnqueued = true;
                }
                return isEnqueued;
            }
        }
    }
}
