/*
 * A no-argument callback that launches a ScrollJob for the captured ScrollController on the
 * captured coroutine scope. It returns Unit without waiting for the job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int classId;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ScrollController controller;

    public LaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope2, ScrollController scrollController, int i) {
        this.classId = i;
        this.scope = coroutineScope2;
        this.controller = scrollController;
    }

    @Override
    public final Object invoke() {
        // classId 0 passes 0 and classId 1 passes 1 as the ScrollJob's third argument; every other
        // classId, 2 included, passes 3.
        switch (this.classId) {
            case 0: {
                // The same controller is used in every case; only the job's third argument
                // differs.
                ScrollJob scrollJob = new ScrollJob(this.controller, null, 0);
                CoroutineLauncher.launch(this.scope, null, null, scrollJob, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollJob scrollJob = new ScrollJob(this.controller, null, 1);
                CoroutineLauncher.launch(this.scope, null, null, scrollJob, 3);
                return Unit.INSTANCE;
            }
            default: {
                ScrollJob scrollJob = new ScrollJob(this.controller, null, 3);
                CoroutineLauncher.launch(this.scope, null, null, scrollJob, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
